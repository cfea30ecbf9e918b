/*
 * Opens the More tab and taps its rows, found by their left label. It checks the version row, the
 * About and Contact screens and their back buttons, History, and the store link. It also checks
 * the toast shown when no installed activity can take the store intent. A second test builds a
 * MoreItemView with a background attribute and shows a right icon on the tab's title bar. row()
 * searches both row groups; tap() clicks a row's root view.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.next;
import static com.telnemex.baike.AppHost.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnemex.baike.activity.AboutActivity;
import com.telnemex.baike.activity.ContactActivity;
import com.telnemex.baike.activity.HistoryActivity;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.fragment.VPFragmentFactory;
import com.telnemex.baike.view.MoreItemView;
import com.telnemex.baike.view.TitleBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Before
    public void forgetCachedTabs() throws Exception {
        AppHost.forgetCachedTabs();
    }

    @Test
    public void moreTabRowsOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_tab_more).performClick();
        // Idling the main looper lets the work posted by the tab click run before the pager
        // position is read.
        shadowOf(main.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(VPFragmentFactory.TAB_MORE, pager.getCurrentItem());

        View versionRow = row(main, "版本号");
        // "1.0.4" is the app's version name here; About shows the same value, and the splash route
        // stores it.
        assertEquals("1.0.4", ((TextView) versionRow.findViewById(R.id.tv_item_more_view_right)).getText().toString());

        tap(row(main, "关于示例应用"));
        AboutActivity about = next(main, AboutActivity.class);
        assertEquals("示例应用", ((TextView) about.findViewById(R.id.tv_about_name)).getText().toString());
        assertEquals("版本号：1.0.4", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        about.findViewById(R.id.ib_titlebar_left).performClick();
        assertTrue(about.isFinishing());

        tap(row(main, "联系我们"));
        ContactActivity contact = next(main, ContactActivity.class);
        assertTrue(((TextView) contact.findViewById(R.id.tv_contact)).getText().toString().contains("联系"));
        contact.findViewById(R.id.ib_titlebar_left).performClick();
        assertTrue(contact.isFinishing());

        tap(row(main, "浏览历史"));
        assertNotNull(next(main, HistoryActivity.class));

        // By default Robolectric records a started intent without resolving it, so this first tap
        // yields a recorded ACTION_VIEW intent for the market URI.
        tap(row(main, "去应用商店评价"));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.telnemex.baike", store.getDataString());

        // With activity checks on, an intent no installed activity can handle fails to start.
        // Nothing is recorded, and the app falls back to its "没有找到应用市场" toast.
        shadowOf(main.getApplication()).checkActivities(true);
        tap(row(main, "去应用商店评价"));
        assertNull(shadowOf(main).getNextStartedActivity());
        waitForToast("没有找到应用市场");
    }

    @Test
    public void rowsAndTitleBarsShowWhatTheyAreGiven() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a row declared with a background keeps it
        MoreItemView row = new MoreItemView(main, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "#ff2b5d88").build());
        assertEquals(0xff2b5d88, ((ColorDrawable) row.getBackground()).getColor());

        // a right icon shows in place of the right text
        main.findViewById(R.id.rb_tab_more).performClick();
        shadowOf(main.getMainLooper()).idle();
        TitleBar titleBar = main.findViewById(R.id.tb_vp_ft_more);
        // Any drawable serves here, since the check is only that the icon button shows and the
        // text button hides.
        titleBar.showRightIcon(R.drawable.st_titlebar_left);
        assertTrue(titleBar.getRightImageButton().isShown());
        assertFalse(titleBar.getRightButton().isShown());
    }

    private static void tap(View row) {
        row.findViewById(R.id.rl_item_more_view_root).performClick();
    }

    /** The More tab's row whose left text is the label. */
    private static View row(MainActivity main, String label) {
        // Searches the two groups in order and returns the first row whose left text equals the
        // label. Children without that TextView id give null and are skipped.
        for (int group : new int[] {R.id.mv_vp_ft_more1, R.id.mv_vp_ft_more2}) {
            ViewGroup rows = main.findViewById(group);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView left = rows.getChildAt(i).findViewById(R.id.tv_item_more_view_left);
                if (left != null && label.equals(left.getText().toString())) {
                    return rows.getChildAt(i);
                }
            }
        }
        // An AssertionError names the missing label, so a renamed row fails with that text rather
        // than with a null pointer in the caller.
        throw new AssertionError("no row " + label);
    }
}
