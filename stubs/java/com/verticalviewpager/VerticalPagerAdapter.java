// Plain stand-in (own code) for the adapter of the vertical view pager library com.verticalviewpager,
// which no registry serves: the castorflex pager it hands on to takes a support PagerAdapter.
package com.verticalviewpager;

import android.support.v4.view.PagerAdapter;

/**
 * Base of the vertical pager's adapters.
 */
public abstract class VerticalPagerAdapter extends PagerAdapter {
}
