/*
 * Opens the change-password screen for a result with request code 2000, and that screen sets
 * result 1000 after a successful change.
 */
package com.telnemex.baike.activity;

import android.content.Intent;
import android.view.View;

class EditInfosChangePasswordListener implements View.OnClickListener {

	final EditInfosActivity activity;

	EditInfosChangePasswordListener(EditInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChangePasswordActivity.class);
		activity.startActivityForResult(intent, 2000);
	}
}
