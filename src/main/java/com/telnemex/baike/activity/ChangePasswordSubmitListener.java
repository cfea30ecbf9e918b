/*
 * Submit button handler, leaving all checking and sending of the new password to the activity's
 * validateInput.
 */
package com.telnemex.baike.activity;

import android.view.View;

class ChangePasswordSubmitListener implements View.OnClickListener {

	final ChangePasswordActivity activity;

	ChangePasswordSubmitListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.validateInput();

	}
}
