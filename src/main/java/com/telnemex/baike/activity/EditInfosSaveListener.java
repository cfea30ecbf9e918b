/*
 * Save button handler, leaving the sending of the edited profile to the activity's uploadInfos.
 */
package com.telnemex.baike.activity;

import android.view.View;

class EditInfosSaveListener implements View.OnClickListener {

	final EditInfosActivity activity;

	EditInfosSaveListener(EditInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.uploadInfos();

	}
}
