/*
 * Click handler tied to one banner page position. On a click it looks up the banner at that
 * position in the adapter's list and passes the clicked view and that banner's did to the
 * adapter's listener.
 */
package com.telnemex.baike.adapter;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

    final BannerPagerAdapter adapter;
    final int position;

    BannerClickListener(BannerPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onBannerClick(v,adapter.banners.get(position).did);
    }
}
