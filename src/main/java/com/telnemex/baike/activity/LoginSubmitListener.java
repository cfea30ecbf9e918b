/*
 * Sends the login form on click through submit, the same method LoginSubmitEditorListener calls
 * for the keyboard's Go action.
 */
package com.telnemex.baike.activity;

import android.view.View;

class LoginSubmitListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginSubmitListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }

}
