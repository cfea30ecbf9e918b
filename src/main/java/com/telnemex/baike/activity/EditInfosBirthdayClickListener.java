/*
 * Forwards each click on the view it is attached to into EditInfosActivity.showDatePicker and
 * keeps no state of its own.
 */
package com.telnemex.baike.activity;

import android.view.View;

/**
 * Opens the date picker for the birthday.
 */
class EditInfosBirthdayClickListener implements View.OnClickListener {

    final EditInfosActivity activity;

    EditInfosBirthdayClickListener(EditInfosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker();
    }
}
