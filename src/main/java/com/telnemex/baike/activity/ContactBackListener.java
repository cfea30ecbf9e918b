/*
 * Back button handler for the contact screen, where a click finishes the activity.
 */
package com.telnemex.baike.activity;

import android.view.View;

class ContactBackListener implements View.OnClickListener {

	final ContactActivity activity;

	ContactBackListener(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
