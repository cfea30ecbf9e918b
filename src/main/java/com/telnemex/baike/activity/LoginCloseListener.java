/*
 * Closes the login screen on click by finishing the activity and then asking it to hide the soft
 * keyboard.
 */
package com.telnemex.baike.activity;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginCloseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.hideKeyboard();
    }

}
