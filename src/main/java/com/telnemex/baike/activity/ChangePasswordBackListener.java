/*
 * Back button handler for the change-password screen, which closes it by finishing the activity
 * without setting a result.
 */
package com.telnemex.baike.activity;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {

	final ChangePasswordActivity activity;

	ChangePasswordBackListener(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
