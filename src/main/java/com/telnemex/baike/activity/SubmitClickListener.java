package com.telnemex.baike.activity;

import android.view.View;

/**
 * Despite its name, this listener opens the date picker.
 */
class SubmitClickListener implements View.OnClickListener {

    final EditInfosActivity activity;

    SubmitClickListener(EditInfosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDatePicker();
    }
}
