/*
 * Copies the date shown in a DatePickerDialog into EditInfosActivity's birthday fields and label
 * when a dialog click is reported.
 */
package com.telnemex.baike.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

class DateSetConfirmListener implements DialogInterface.OnClickListener {
    final EditInfosActivity activity;
    final DatePickerDialog dialog;

    DateSetConfirmListener(EditInfosActivity activity, DatePickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatePicker pickerView = this.dialog.getDatePicker();
        activity.birthYear = pickerView.getYear();
        // DatePicker months run 0 to 11, hence the +1, so year 1990, month 2, day 5 becomes
        // "1990-3-5" with no zero padding.
        activity.birthMonth = pickerView.getMonth() + 1;
        activity.birthDay = pickerView.getDayOfMonth();

        activity.birthday = activity.birthYear + "-" + activity.birthMonth + "-" + activity.birthDay;
        activity.birthdayView.setText(activity.birthday);
    }
}
