/*
 * Back button handler for the detail document screen, where a click finishes the activity.
 */
package com.telnemex.baike.activity;

import android.view.View;

class DetailDocBackListener implements View.OnClickListener {

	final DetailDocActivity activity;

	DetailDocBackListener(DetailDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
