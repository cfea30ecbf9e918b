/*
 * Click handler that closes the about screen by finishing the AboutActivity it holds.
 */
package com.telnemex.baike.activity;

import android.view.View;

class AboutBackListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutBackListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
