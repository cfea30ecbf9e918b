/*
 * Collapses the category view on any list scroll, up or down, if it is showing. A hidden view
 * stays hidden until RecommendFabToggleListener opens it again.
 */
package com.telnemex.baike.activity;

import com.melnykov.fab.ScrollDirectionListener;

class RecommendFabScrollListener implements ScrollDirectionListener {

    final RecommendActivity activity;

    RecommendFabScrollListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollDown() {
        if (activity.categoryView.isShown()) {
            activity.categoryView.setShown(false);
        }
    }

    @Override
    public void onScrollUp() {
        if (activity.categoryView.isShown()) {
            activity.categoryView.setShown(false);
        }
    }

}
