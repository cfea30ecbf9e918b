/*
 * Flips the category view between shown and hidden on each click. A later scroll closes it again
 * through RecommendFabScrollListener.
 */
package com.telnemex.baike.activity;

import android.view.View;

class RecommendFabToggleListener implements View.OnClickListener {

    final RecommendActivity activity;

    RecommendFabToggleListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.categoryView.isShown()) {
            activity.categoryView.setShown(false);
        } else {
            activity.categoryView.setShown(true);
        }
    }

}
