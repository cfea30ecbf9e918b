/*
 * Handles the reply after a comment is posted, where success opens the comment list, clears the
 * input, broadcasts CommentBusInfo(true) and closes the popup.
 */
package com.telnemex.baike.activity;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.CommentBusInfo;
import com.telnemex.model.PublishCommentInfos;
import com.telnemex.util.AndroidUtils;

import de.greenrobot.event.EventBus;

class DetailDocCommentCallback implements StringCallback {

	final DetailDocActivity activity;

	DetailDocCommentCallback(DetailDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String str) {
		PublishCommentInfos result = activity.gson.fromJson(str,
				PublishCommentInfos.class);

		// A null parse or a publishComment of 0 counts as failure, and the popup stays open with
		// the typed text kept.
		if (result == null || result.datas.publishComment == 0) {
			AndroidUtils.showToast("评论出现问题，请稍后重试");
			return;
		} else {
			AndroidUtils.showToast("评论成功");
			activity.openCommentList();
			activity.commentEdit.setText("");
			EventBus.getDefault().post(new CommentBusInfo(true));
			activity.commentPopup.dismiss();
		}
	}

	@Override
	public void onError(Throwable t) {
		t.printStackTrace();
		AndroidUtils.showNetworkErrorToast();
	}

	@Override
	public void onFinish() {
		// The progress dialog is closed here rather than in onSuccess or onError.
		activity.dismissProgressDialog();
	}
}
