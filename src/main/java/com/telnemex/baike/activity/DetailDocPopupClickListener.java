/*
 * Opens the comment popup on the detail screen by calling the activity's showCommentPopup.
 */
package com.telnemex.baike.activity;

import android.view.View;

class DetailDocPopupClickListener implements View.OnClickListener {

	final DetailDocActivity activity;

	DetailDocPopupClickListener(DetailDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showCommentPopup();
	}
}
