/*
 * Guide screen that pages vertically through three splash images while a pulsing arrow is shown.
 * The pager gets a SplashPagerAdapter over the image array and a SplashPageListener that holds
 * this activity. enterMain stores the current app version name in preferences, launches
 * MainActivity and finishes this screen, so back navigation does not return to the guide.
 */
package com.telnemex.baike.activity;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.telnemex.baike.R;
import com.telnemex.baike.adapter.SplashPagerAdapter;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.ActivityLauncher;
import com.telnemex.util.AppUtils;
import com.telnemex.util.PrefsUtils;
import com.verticalviewpager.VerticalViewPager;

/**
 * 引导界面，进入MainActivity时储存app版本号到偏好设置中.
 *
 */
public class SplashActivity extends BaseActivity {

    /**
     * 存放引导界面图片的数组
     */
    int[] splashImages = {
        R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3,
    };

    private VerticalViewPager viewPager;
    private SplashPagerAdapter adapter;
    ImageView arrowView;
    private AlphaAnimation arrowAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        initArrow();
        initViewPager();
    }

    /**
     * 初始化箭头
     */
    private void initArrow() {
        arrowView = (ImageView) findViewById(R.id.iv_splash_arrow);
        startArrowAnimation();
    }

    /**
     * 给引导箭头设置透明度动画
     */
    final void startArrowAnimation() {
        // Alpha runs from 0.2 to 1.0 over 1000 ms, and REVERSE with INFINITE repeats makes the
        // arrow fade in and out continuously, one full pulse every 2 seconds.
        arrowAnimation = new AlphaAnimation(0.2f, 1.0f);
        arrowAnimation.setRepeatMode(Animation.REVERSE);
        arrowAnimation.setRepeatCount(Animation.INFINITE);
        arrowAnimation.setDuration(1000);
        arrowView.setAnimation(arrowAnimation);
    }

    /**
     * 初始化viewpager，绑定视图，设置适配器，监听器
     */
    private void initViewPager() {
        viewPager = (VerticalViewPager) findViewById(R.id.vvp_splash);
        adapter = new SplashPagerAdapter(splashImages);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new SplashPageListener(this));
    }

    /**
     * 进入MainActivity.在偏好设置中储存版本号
     */
    protected void enterMain() {
        // The version is saved before launching; SplashBeforeActivity reads this same key back.
        PrefsUtils.putString(AppConstants.SpKey.KEY_VERSION_NAME, AppUtils.getVersionName());
        ActivityLauncher.launch(this, MainActivity.class);
        finish();
    }
}
