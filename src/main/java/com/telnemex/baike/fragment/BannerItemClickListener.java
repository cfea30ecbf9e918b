/*
 * Opens the detail document for a clicked banner. The fragment and its activity are reached
 * through the banner callback that created this listener when the data arrived.
 */
package com.telnemex.baike.fragment;

import android.view.View;

import com.telnemex.baike.adapter.BannerPagerAdapter;
import com.telnemex.baike.engine.DetailDocNavigator;

class BannerItemClickListener implements BannerPagerAdapter.OnBannerClickListener {
    final BannerDataCallback callback;

    BannerItemClickListener(BannerDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBannerClick(View view, int did) {
        // BannerClickListener passes the clicked banner's did.
        DetailDocNavigator.openDetailDoc(callback.fragment.getActivity(), did);
    }
}
