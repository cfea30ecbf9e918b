/*
 * Moves input focus to the activity's password field when the keyboard's Next action or an Enter
 * key event arrives.
 */
package com.telnemex.baike.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class LoginFocusEditorListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    LoginFocusEditorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for IME actions, so it is checked before its key code is read.
        boolean enterAction = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (actionId == EditorInfo.IME_ACTION_NEXT || enterAction) {
            activity.passwordEdit.requestFocus();
        }
        // Returning true marks every action as handled, whether or not it moved the focus.
        return true;
    }

}
