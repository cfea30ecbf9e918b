/*
 * Bitmap callback for one banner page that puts a successful load into that page's ImageView.
 * Start, finish and error are ignored, so a failed load leaves the view as inflated. Unlike the
 * list icon callbacks, it needs no tag check, because every banner page inflates its own view and
 * never reuses one.
 */
package com.telnemex.baike.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.telnemex.api.callback.BitmapCallback;

class BannerImageCallback implements BitmapCallback {

    final BannerPagerAdapter adapter;
    final ImageView imageView;

    BannerImageCallback(BannerPagerAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(Bitmap result) {
        imageView.setImageBitmap(result);
    }

    @Override
    public void onError(Throwable ex) {

    }
}
