/*
 * Dismisses the registration screen on click the same way the close view does: it finishes the
 * activity, then hides the soft keyboard.
 */
package com.telnemex.baike.activity;

import android.view.View;

class RegisterDismissListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterDismissListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.hideKeyboard();
    }

}
