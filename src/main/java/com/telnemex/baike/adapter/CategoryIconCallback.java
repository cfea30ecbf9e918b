package com.telnemex.baike.adapter;

import android.graphics.Bitmap;

import com.telnemex.api.callback.BitmapCallback;

/**
 * Puts a loaded icon into the holder captured when the load began.
 */
class CategoryIconCallback implements BitmapCallback {

    final CategoryAdapter adapter;
    final CategoryAdapter.CategoryViewHolder holder;

    CategoryIconCallback(CategoryAdapter adapter, CategoryAdapter.CategoryViewHolder holder) {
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
        // The holder may have been rebound to another row by now; only its newest load sets the
        // image.
        if (holder.icon.getTag() == this) {
            holder.icon.setImageBitmap(result);
        }
    }

    @Override
    public void onError(Throwable ex) {

    }
}
