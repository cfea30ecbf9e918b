/*
 * Comment send button handler, leaving the building and posting of the comment to the activity's
 * submitComment.
 */
package com.telnemex.baike.activity;

import android.view.View;

class DetailDocCommentClickListener implements View.OnClickListener {

	final DetailDocActivity activity;

	DetailDocCommentClickListener(DetailDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitComment();
	}
}
