package com.telnemex.baike.activity;

import android.view.animation.Animation;

/**
 * Starts the route check once the splash scale animation has ended.
 */
class SplashAnimationListener implements Animation.AnimationListener {

    final SplashBeforeActivity activity;

    SplashAnimationListener(SplashBeforeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.startRouteTask();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
