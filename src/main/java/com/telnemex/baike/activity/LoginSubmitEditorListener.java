package com.telnemex.baike.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Submits the login form from the password field's keyboard action.
 */
class LoginSubmitEditorListener implements TextView.OnEditorActionListener {

    final LoginActivity activity;

    LoginSubmitEditorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A hardware Enter key also counts as submit, once on its key down; the event is null for
        // IME actions.
        boolean enterAction = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_GO || enterAction) {
            activity.submit();
        }
        // The action is always consumed, even when it does not match.
        return true;
    }

}
