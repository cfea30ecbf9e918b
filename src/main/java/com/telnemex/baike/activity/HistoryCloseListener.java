/*
 * Closes the history screen on click by finishing the activity.
 */
package com.telnemex.baike.activity;

import android.view.View;

class HistoryCloseListener implements View.OnClickListener {

    final HistoryActivity activity;

    HistoryCloseListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
