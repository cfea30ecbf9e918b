/*
 * Passes the More page's host activity to AppStoreUtils.openAppStore when the rate item is
 * clicked.
 */
package com.telnemex.baike.fragment;

import android.view.View;

import com.telnemex.util.AppStoreUtils;

class MoreRateClickListener implements View.OnClickListener {
    final VPMoreFragment fragment;

    MoreRateClickListener(VPMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppStoreUtils.openAppStore(fragment.getActivity());
    }
}
