package com.telnemex.baike.activity;

import android.view.View;

import com.verticalviewpager.VerticalViewPager;

/**
 * Shows the arrow only on the first splash page and opens the main screen past the last page.
 */
class SplashPageListener implements VerticalViewPager.OnPageChangeListener {

    final SplashActivity activity;

    SplashPageListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position != 0) {
            // The animation is cleared before hiding, so it stops running on the hidden arrow.
            activity.arrowView.clearAnimation();
            activity.arrowView.setVisibility(View.INVISIBLE);
        } else {
            activity.arrowView.setVisibility(View.VISIBLE);
            // The animation restarts each time the user comes back to page 0.
            activity.startArrowAnimation();
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // Opens the main screen once the pager rests on the blank page after the last image
        // (position equals the image count, offset 0).
        if (position == activity.splashImages.length && offset == 0) {
            activity.enterMain();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
