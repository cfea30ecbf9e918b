/*
 * Opens the comment list from the detail screen only when docId is nonzero and title is non-empty,
 * and otherwise asks the user to wait.
 */
package com.telnemex.baike.activity;

import android.text.TextUtils;
import android.view.View;

import com.telnemex.util.AndroidUtils;

class DetailDocCommentListClickListener implements View.OnClickListener {

	final DetailDocActivity activity;

	DetailDocCommentListClickListener(DetailDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.docId != 0 && !TextUtils.isEmpty(activity.title)) {
			activity.openCommentList();
		} else {
			AndroidUtils.showToast("正在获取数据，请稍候");
		}
	}
}
