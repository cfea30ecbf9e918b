/*
 * Hides the home category view whenever the list scrolls in either direction; scrolling never
 * shows it.
 */
package com.telnemex.baike.fragment;

class HomeFabScrollListener implements com.melnykov.fab.ScrollDirectionListener {
    final VPHomeFragment fragment;

    HomeFabScrollListener(VPHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollDown() {
        // Checking isShown first skips the setShown call when the view is already hidden.
        if (fragment.categoryView.isShown()) {
            fragment.categoryView.setShown(false);
        }
    }

    @Override
    public void onScrollUp() {
        if (fragment.categoryView.isShown()) {
            fragment.categoryView.setShown(false);
        }
    }
}
