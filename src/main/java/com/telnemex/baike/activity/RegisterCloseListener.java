/*
 * Closes the registration screen on click by finishing the activity and then asking it to hide the
 * soft keyboard.
 */
package com.telnemex.baike.activity;

import android.view.View;

class RegisterCloseListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterCloseListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.hideKeyboard();
    }

}
