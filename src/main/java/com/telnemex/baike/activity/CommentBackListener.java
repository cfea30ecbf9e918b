/*
 * Back button handler for the comment list screen, which just finishes the activity.
 */
package com.telnemex.baike.activity;

import android.view.View;

class CommentBackListener implements View.OnClickListener {

	final CommentActiivty activity;

	CommentBackListener(CommentActiivty activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
