/*
 * Flips the home category view between shown and hidden on each click of the view it is attached
 * to.
 */
package com.telnemex.baike.fragment;

import android.view.View;

class HomeFabToggleListener implements View.OnClickListener {
    final VPHomeFragment fragment;

    HomeFabToggleListener(VPHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.categoryView.isShown()) {
            fragment.categoryView.setShown(false);
        } else {
            fragment.categoryView.setShown(true);
        }
    }
}
