// Plain stand-in (own code), part of the circle view stand-in (CircleView) for the library
// com.jero.circleview, which no registry serves.
package com.jero.circleview.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads the picture of a URL and hands it to the main thread.
 */
class CircleImageLoadThread extends Thread {

    final CircleView view;
    final String url;

    CircleImageLoadThread(CircleView view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            Bitmap bitmap;
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap != null) {
                view.post(new CircleImageShowTask(view, url, bitmap));
            }
        } catch (IOException e) {
            Log.w("CircleView", "cannot load " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
