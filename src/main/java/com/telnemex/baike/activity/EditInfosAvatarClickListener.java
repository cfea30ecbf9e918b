/*
 * A click on the avatar starts the Crop library's image picker, so the chosen image comes back
 * through the activity's onActivityResult.
 */
package com.telnemex.baike.activity;

import android.view.View;

import com.soundcloud.android.crop.Crop;

class EditInfosAvatarClickListener implements View.OnClickListener {

	final EditInfosActivity activity;

	EditInfosAvatarClickListener(EditInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Crop.pickImage(activity);
	}
}
