package com.telnemex.baike.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab bar in sync with the pager and hides the keyboard away from page 1.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabView.check(position);
        // Page 1 is the only page that keeps the keyboard open.
        if (position != 1) {
            activity.hideKeyboard();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
