package com.telnemex.baike.activity;

import android.view.View;

/**
 * Starts picking a new avatar image.
 */
class EditInfosAvatarClickListener implements View.OnClickListener {

	final EditInfosActivity activity;

	EditInfosAvatarClickListener(EditInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		com.soundcloud.android.crop.Crop.pickImage(activity);
	}
}
