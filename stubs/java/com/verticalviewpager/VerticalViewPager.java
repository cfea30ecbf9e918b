// Plain stand-in (own code) for the vertical view pager library com.verticalviewpager, which no
// registry serves: it hands on to castorflex's served vertical pager.
package com.verticalviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Vertical pager used from layout XML; setAdapter and setOnPageChangeListener come from the
 * castorflex pager.
 */
public class VerticalViewPager extends fr.castorflex.android.verticalviewpager.VerticalViewPager {

    /**
     * The page listener the app implements; the castorflex pager takes it as a support
     * ViewPager.OnPageChangeListener.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
