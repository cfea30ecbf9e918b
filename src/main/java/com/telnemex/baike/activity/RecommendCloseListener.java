/*
 * Closes the recommend screen on click by finishing the activity.
 */
package com.telnemex.baike.activity;

import android.view.View;

class RecommendCloseListener implements View.OnClickListener {

    final RecommendActivity activity;

    RecommendCloseListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
