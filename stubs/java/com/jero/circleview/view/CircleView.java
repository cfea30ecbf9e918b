// Plain stand-in (own code) for the circle view library com.jero.circleview, which no registry
// serves: it hands on to de.hdodenhof's CircleImageView.
package com.jero.circleview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A round picture with a border, shown from a resource or loaded from a URL.
 */
public class CircleView extends CircleImageView {

    /**
     * The URL of the latest setUrl call, or null after setResId; only its picture is shown.
     */
    String url;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets both the width and the height, in pixels.
     */
    public void setWidthAndHeight(int size) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(size, size);
        } else {
            params.width = size;
            params.height = size;
        }
        setLayoutParams(params);
    }

    public void setCircleBorder(int width) {
        setBorderWidth(width);
    }

    public void setCircleColor(int color) {
        setBorderColor(color);
    }

    public void setResId(int resId) {
        url = null;
        setImageResource(resId);
    }

    /**
     * Shows the resource at once, then loads the picture from the URL off the main thread and
     * shows it in its place. When the picture cannot be loaded, the resource stays.
     */
    public void setUrl(String url, int defaultResId) {
        setImageResource(defaultResId);
        this.url = url;
        new CircleImageLoadThread(this, url).start();
    }
}
