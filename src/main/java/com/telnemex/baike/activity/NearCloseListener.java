/*
 * Closes the nearby screen on click by finishing the activity.
 */
package com.telnemex.baike.activity;

import android.view.View;

class NearCloseListener implements View.OnClickListener {

    final NearActivity activity;

    NearCloseListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
