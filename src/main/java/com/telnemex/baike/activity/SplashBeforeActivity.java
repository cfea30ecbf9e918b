/*
 * Reads the stored version name, then zooms the root view with an animation reported to
 * SplashAnimationListener, which holds this activity. startRouteTask runs a SplashRouteTask for
 * this activity in the background.
 */
package com.telnemex.baike.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;

import com.telnemex.baike.R;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.util.PrefsUtils;

/**
 * 进入该Activity后，加载布局，读取偏好设置中app版本号，并播放缩放动画。
 *
 */
public class SplashBeforeActivity extends BaseActivity {

    String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_before);
        loadVersionName();
        startSplashAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 读取偏好设置的版本号
     */
    private void loadVersionName() {
        // When no version has been stored yet, the fixed default text is returned instead.
        versionName = PrefsUtils.getString(AppConstants.SpKey.KEY_VERSION_NAME, "没有信息");
    }

    /**
     * 设置入场动画：缩放
     */
    private void startSplashAnimation() {
        View rootForegroundView = findViewById(R.id.rl_splash_before_root);
        // Scales from 100% to 115% on both axes around the view's centre (pivot 0.5 of its own
        // size), so a 400 px wide view grows to 460 px.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.15f, 1f, 1.15f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
            ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(2500);
        // fillAfter keeps the enlarged state after the 2.5 s run instead of snapping back to full
        // size.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new SplashAnimationListener(this));
        rootForegroundView.startAnimation(scaleAnimation);
    }

    /**
     * 开启后台任务
     */
    protected void startRouteTask() {
        new SplashRouteTask(this).execute();
    }
}
