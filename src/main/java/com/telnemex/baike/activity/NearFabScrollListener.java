package com.telnemex.baike.activity;

import com.melnykov.fab.ScrollDirectionListener;

/**
 * Collapses the category view when the list scrolls in either direction.
 */
class NearFabScrollListener implements ScrollDirectionListener {

    final NearActivity activity;

    NearFabScrollListener(NearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        if (activity.categoryView.isShown()) {
            activity.categoryView.setShown(false);
        }
    }

    @Override
    public void b() {
        if (activity.categoryView.isShown()) {
            activity.categoryView.setShown(false);
        }
    }

}
