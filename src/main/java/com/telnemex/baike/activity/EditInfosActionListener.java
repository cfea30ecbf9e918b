/*
 * Click handler that asks EditInfosActivity to show its location picker and keeps no state of its
 * own.
 */
package com.telnemex.baike.activity;

import android.view.View;

class EditInfosActionListener implements View.OnClickListener {

    final EditInfosActivity activity;

    EditInfosActionListener(EditInfosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLocationPicker();
    }
}
