package com.telnemex.baike.fragment;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.baike.R;
import com.telnemex.model.MineCommentInfos;
import com.telnemex.util.AndroidUtils;

/**
 * Parses the comment page JSON and appends it to the fragment's list.
 */
class MineCommentLoadCallback implements StringCallback {
	final VPMineCommentFragment fragment;

	MineCommentLoadCallback(VPMineCommentFragment f) {
		fragment = f;
	}
	@Override
	public void onSuccess(String t) {
		MineCommentInfos infos = fragment.gson.fromJson(t,
				MineCommentInfos.class);
		fragment.commentGroups = infos.datas.myComment.myComments;
		// Flattens each comment group into one list. Appending, not replacing, lets later pages
		// add to earlier ones.
		for (int i = 0; i < fragment.commentGroups.size(); i++) {
			fragment.comments.addAll(fragment.commentGroups.get(i));
		}
		if (fragment.comments != null && fragment.comments.size() > 0) {
			fragment.adapter.setComments(fragment.comments);
			// The page advances only when the combined list is not empty, so while nothing has
			// loaded, an empty result asks for the same page again.
			fragment.page++;
		} else {
			fragment.showEmptyTip();
			fragment.setTipText(fragment.getActivity().getString(R.string.mine_no_comment));
		}
		// Runs on both success and error, so the refresh state always ends after a response.
		fragment.finishRefreshDelayed();
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onError(Throwable t) {
		t.printStackTrace();
		AndroidUtils.showNetworkErrorToast();
		// Ends the refresh state even after a failed request.
		fragment.finishRefreshDelayed();
	}

	@Override
	public void onFinish() {

	}

}
