package com.telnemex.baike.adapter;

import android.graphics.Bitmap;

import com.telnemex.api.callback.BitmapCallback;

/**
 * Puts a loaded icon into the home row holder captured at request time.
 */
class HomeIconCallback implements BitmapCallback {

    final HomeListAdapter adapter;
    final HomeListAdapter.HomeViewHolder holder;

    HomeIconCallback(HomeListAdapter adapter, HomeListAdapter.HomeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Bitmap result) {
        // A row rebound since this load began has a newer tag, so its own picture stays.
        if (holder.icon.getTag() == this) {
            holder.icon.setImageBitmap(result);
        }
    }

    @Override
    public void onError(Throwable ex) {

    }
}
