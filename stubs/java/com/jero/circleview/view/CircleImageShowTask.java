// Plain stand-in (own code), part of the circle view stand-in (CircleView) for the library
// com.jero.circleview, which no registry serves.
package com.jero.circleview.view;

import android.graphics.Bitmap;

/**
 * Shows a loaded picture on the main thread, unless the view has since been given another URL or
 * a resource.
 */
class CircleImageShowTask implements Runnable {

    final CircleView view;
    final String url;
    final Bitmap bitmap;

    CircleImageShowTask(CircleView view, String url, Bitmap bitmap) {
        this.view = view;
        this.url = url;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (url.equals(view.url)) {
            view.setImageBitmap(bitmap);
        }
    }
}
