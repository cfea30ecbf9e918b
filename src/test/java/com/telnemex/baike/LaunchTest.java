/*
 * Checks the first launch, from the launcher intent through the splash and guide to the main
 * screen with its four tabs. next takes the activity each screen started, and each earlier screen
 * must already be finishing.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.activity.SplashActivity;
import com.telnemex.baike.activity.SplashBeforeActivity;
import com.telnemex.baike.fragment.VPFragmentFactory;
import com.verticalviewpager.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstStartGoesThroughTheGuideToTheFourTabs() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashBeforeActivity splash = Robolectric.buildActivity(SplashBeforeActivity.class, launcher).setup().get();
        // The splash starts the guide at once during setup and finishes itself.
        SplashActivity guide = next(splash, SplashActivity.class);
        assertTrue(splash.isFinishing());

        VerticalViewPager pages = guide.findViewById(R.id.vvp_splash);
        assertEquals(4, pages.getAdapter().getCount());
        // Moving to the last of the four guide pages starts the main screen.
        pages.setCurrentItem(3, false);
        MainActivity main = next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());

        ViewPager tabs = main.findViewById(R.id.vp_main);
        assertEquals(4, tabs.getAdapter().getCount());
        // Tab titles are looked up by the factory's tab indices, first and last.
        assertEquals("首页", tabs.getAdapter().getPageTitle(VPFragmentFactory.TAB_HOME));
        assertEquals("更多", tabs.getAdapter().getPageTitle(VPFragmentFactory.TAB_MORE));
    }
}
