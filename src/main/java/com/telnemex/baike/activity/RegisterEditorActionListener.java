package com.telnemex.baike.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Submits registration from the keyboard Go action or a hardware Enter key.
 */
class RegisterEditorActionListener implements TextView.OnEditorActionListener {

    final RegisterActivity activity;

    RegisterEditorActionListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The event is null for IME actions, so it is checked before use. Enter counts on its key
        // down only, as its key up reaches this listener too.
        boolean enterAction = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_GO || enterAction) {
            activity.attemptRegister();
        }
        return true;
    }

}
