/*
 * Checks the launcher splash's routing and the guide pages. The stored version name decides the
 * route: missing or different goes to the guide, equal to the app's own version goes to the main
 * screen. In the guide, pages 0 to 2 show pictures and the last keeps the plain background. The
 * arrow shows and pulses only on the first page. Resting on the last page stores the version and
 * starts the main screen once. routeWith() writes the preference before launching, and prefs()
 * reads the default shared preferences both tests use.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.activity.SplashActivity;
import com.telnemex.baike.activity.SplashBeforeActivity;
import com.telnemex.baike.base.AppConstants;
import com.verticalviewpager.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashRouteTest {

    /**
     * The default-preferences key under which the guide stores the version and the splash reads it
     * back.
     */
    private static final String KEY_VERSION = AppConstants.SpKey.KEY_VERSION_NAME;

    /** Missing or other stored version: the guide; the app's own version: straight to the main screen. */
    @Test
    public void storedVersionDecidesTheRoute() {
        assertEquals(SplashActivity.class.getName(), routeWith(null));
        assertEquals(SplashActivity.class.getName(), routeWith("1.0.3"));
        assertEquals(MainActivity.class.getName(), routeWith("1.0.4"));
    }

    @Test
    public void guideShowsThreePicturesThenBlankPulsesArrowOnFirstPageAndStoresVersion() {
        SplashActivity guide = Robolectric.buildActivity(SplashActivity.class).setup().get();
        VerticalViewPager pages = guide.findViewById(R.id.vvp_splash);
        for (int i = 0; i < 4; i++) {
            // Each page is instantiated into a throwaway FrameLayout, so its view can be inspected
            // without paging to it; i runs over pages 0 to 3.
            View page = (View) pages.getAdapter().instantiateItem(new FrameLayout(guide), i);
            ImageView image = page.findViewById(R.id.iv_splash_image);
            // the pictures replace the layout's plain white background; the last page keeps it
            assertEquals("page " + i, i == 3, image.getBackground() instanceof ColorDrawable);
        }
        ImageView arrow = guide.findViewById(R.id.iv_splash_arrow);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertNotNull(arrow.getAnimation());
        // Away from page 0 the arrow is hidden and its animation removed; returning to page 0
        // restores both.
        pages.setCurrentItem(1, false);
        assertEquals(View.INVISIBLE, arrow.getVisibility());
        assertNull(arrow.getAnimation());
        pages.setCurrentItem(0, false);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertNotNull(arrow.getAnimation());
        pages.setCurrentItem(2, false);
        assertEquals(View.INVISIBLE, arrow.getVisibility());
        // Pages before the last start nothing and store no version.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertNull(prefs().getString(KEY_VERSION, null));

        // resting on the blank page stores the version and opens the main screen once
        pages.setCurrentItem(3, false);
        // Idling runs the work posted when page 3 became current, before the stored value and
        // started intent are read.
        shadowOf(guide.getMainLooper()).idle();
        assertEquals("1.0.4", prefs().getString(KEY_VERSION, null));
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // A second read finds nothing, so the main screen was started exactly once.
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    private static String routeWith(String storedVersion) {
        // In SharedPreferences, putString with null removes the key, so routeWith(null) tests a
        // missing version. commit writes it before the splash is built.
        prefs().edit().putString(KEY_VERSION, storedVersion).commit();
        // A MAIN/LAUNCHER intent, as when the app is opened from the home screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashBeforeActivity splash = Robolectric.buildActivity(SplashBeforeActivity.class, launcher).setup().get();
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, since each
        // getNextStartedActivity call takes that intent off the recorded list.
        waitUntil(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertTrue(splash.isFinishing());
        return started[0].getComponent().getClassName();
    }

    private static android.content.SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
