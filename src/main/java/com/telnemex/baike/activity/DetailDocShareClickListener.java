/*
 * Shares the current document as its title plus a page address built from docId, so docId 42 gives
 * an address ending in doc-view-42.html, but only once the title and id are set.
 */
package com.telnemex.baike.activity;

import android.text.TextUtils;
import android.view.View;

import com.telnemex.util.AndroidUtils;

class DetailDocShareClickListener implements View.OnClickListener {

	final DetailDocActivity activity;

	DetailDocShareClickListener(DetailDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.docId != 0 && !TextUtils.isEmpty(activity.title)) {
			activity.shareService.setShareContent("正在示例知识库查看："
					+ activity.title
					+ "\nhttp://encyclopedia.example/doc-view-"
					+ activity.docId + ".html");
			activity.shareService.openShare(activity, false);
		} else {
			AndroidUtils.showToast("请等待数据获取完毕");
		}
	}
}
