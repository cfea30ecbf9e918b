package com.telnemex.baike.activity;

import android.support.v4.view.ViewPager;

import com.telnemex.baike.fragment.VPFragmentFactory;

/**
 * Keeps the tab bar in sync with the pager and hides the keyboard away from the category page.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabView.check(position);
        // The category page, with its search box, is the only page that keeps the keyboard open.
        if (position != VPFragmentFactory.TAB_CATEGORY) {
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
