/*
 * Back button handler for the profile editing screen, where a click finishes the activity.
 */
package com.telnemex.baike.activity;

import android.view.View;

class EditInfosBackClickListener implements View.OnClickListener {

	final EditInfosActivity activity;

	EditInfosBackClickListener(EditInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
