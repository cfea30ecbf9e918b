/*
 * Specialises the generic load callback for loads whose successful result is a decoded Bitmap.
 */
package com.telnemex.api.callback;

import android.graphics.Bitmap;

public interface BitmapCallback extends LoadCallback<Bitmap> {
    public void onSuccess(Bitmap result);
}
