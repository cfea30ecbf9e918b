/*
 * Stores the chosen gender as the localized male or female string in activity.gender whenever the
 * radio selection changes.
 */
package com.telnemex.baike.activity;

import android.widget.RadioGroup;

import com.telnemex.baike.R;

class EditInfosGenderChangeListener implements RadioGroup.OnCheckedChangeListener {

	final EditInfosActivity activity;

	EditInfosGenderChangeListener(EditInfosActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_edit_infos_gender_male:
			activity.gender = activity.getString(R.string.male);
			break;
		case R.id.rb_edit_infos_gender_female:
			activity.gender = activity.getString(R.string.female);
			break;

		// Any other checked id, including -1 when the group is cleared, leaves the previous gender
		// unchanged.
		default:
			break;
		}
	}
}
