/*
 * Starts registration on click through attemptRegister, the same method
 * RegisterEditorActionListener calls for the keyboard's Go action.
 */
package com.telnemex.baike.activity;

import android.view.View;

class RegisterSubmitListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.attemptRegister();
    }

}
