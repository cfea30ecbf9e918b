/*
 * Opens the registration screen on click through ActivityLauncher, without finishing the login
 * screen.
 */
package com.telnemex.baike.activity;

import android.view.View;

import com.telnemex.baike.engine.ActivityLauncher;

class LoginRegisterListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.launch(activity, RegisterActivity.class);
    }

}
