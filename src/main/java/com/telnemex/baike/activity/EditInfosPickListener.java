/*
 * Dialog click handler that joins the activity's province, city and zone strings with no
 * separators and passes the result to setLocation.
 */
package com.telnemex.baike.activity;

import android.content.DialogInterface;

class EditInfosPickListener implements DialogInterface.OnClickListener {

    final EditInfosActivity activity;

    EditInfosPickListener(EditInfosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setLocation(activity.province + activity.city + activity.zone);
    }
}
