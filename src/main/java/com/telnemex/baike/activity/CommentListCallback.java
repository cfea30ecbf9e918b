/*
 * Appends each fetched page of comments to the activity's list, refreshes the adapter and advances
 * the page counter, ending the pull-to-refresh on success and on error alike.
 */
package com.telnemex.baike.activity;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.CommentInfos;
import com.telnemex.util.AndroidUtils;

class CommentListCallback implements StringCallback {

	final CommentActiivty activity;

	CommentListCallback(CommentActiivty activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String str) {
		CommentInfos result = activity.gson.fromJson(str, CommentInfos.class);
		activity.comments.addAll(result.datas.commentList.list);

		// The check is on the accumulated list rather than this page, so after 10 comments an
		// empty next page still passes and page still increments.
		if (activity.comments.size() > 0) {
			activity.adapter.setComments(activity.comments);
			activity.page += 1;

		} else {
			AndroidUtils.showToast("暂时没有评论数据");
		}
		activity.finishRefreshDelayed();
	}

	@Override
	public void onError(Throwable t) {
		t.printStackTrace();
		AndroidUtils.showNetworkErrorToast();
		activity.finishRefreshDelayed();
	}

	@Override
	public void onFinish() {

	}
}
