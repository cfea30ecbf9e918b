/*
 * Holds the EditInfosActivity it is built with, serving as the date-set callback of a date picker
 * dialog.
 */
package com.telnemex.baike.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    final EditInfosActivity activity;

    DatePickerListener(EditInfosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }
}
