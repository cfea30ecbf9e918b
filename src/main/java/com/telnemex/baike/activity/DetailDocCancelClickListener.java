/*
 * Cancel control for the detail screen's comment popup, which hands the closing to the activity's
 * dismissPopup.
 */
package com.telnemex.baike.activity;

import android.view.View;

/**
 * Dismisses the comment popup.
 */
class DetailDocCancelClickListener implements View.OnClickListener {
	final DetailDocActivity activity;

	DetailDocCancelClickListener(DetailDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPopup();
	}
}
