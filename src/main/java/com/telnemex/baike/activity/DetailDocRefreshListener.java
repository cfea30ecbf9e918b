package com.telnemex.baike.activity;

import android.view.View;

/**
 * Despite the name, a click only dismisses the popup.
 */
class DetailDocRefreshListener implements View.OnClickListener {
	final DetailDocActivity activity;

	DetailDocRefreshListener(DetailDocActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPopup();
	}
}
