/*
 * Drives the main screen through Robolectric to check three things. The bottom radio tabs and the
 * view pager must follow each other in both directions. The update check must end in its
 * "当前已是最新版本" toast whether the storage and camera permissions were granted up front or refused
 * after the prompt. Two Back presses within a second must exit and clear the current user. Each
 * test builds its own MainActivity after the per-test reset. The hotList helper unwraps the Home
 * list's header adapter, so counts and positions refer to hot entries only.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.waitForToast;
import static com.telnemex.baike.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.fragment.VPFragmentFactory;
import com.telnemex.model.HomeListDataInfos;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The three permissions two tests grant before building the activity, so that at startup it
     * finds nothing to ask for.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    /**
     * JUnit runs this before every test here, so the reset happens before any MainActivity is
     * built.
     */
    @Before
    public void forgetCachedTabs() throws Exception {
        AppHost.forgetCachedTabs();
    }

    @Test
    public void pagerAndTabsStayInStepAndUpdateCheckRunsWhenGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All three were granted before setup, so the activity records no request, and the toast
        // below must come without any permission result.
        assertNull(shadowOf(main).getLastRequestedPermission());
        waitForToast("当前已是最新版本");

        ViewPager pager = main.findViewById(R.id.vp_main);
        RadioButton home = main.findViewById(R.id.rb_tab_home);
        RadioButton mine = main.findViewById(R.id.rb_tab_mine);
        RadioButton more = main.findViewById(R.id.rb_tab_more);
        assertTrue(home.isChecked());
        // Moving the pager directly, with no click, checks the pager-to-tab direction; the clicks
        // on more and home below check the tab-to-pager direction.
        pager.setCurrentItem(VPFragmentFactory.TAB_MINE, false);
        assertTrue(mine.isChecked());
        assertFalse(home.isChecked());
        more.performClick();
        assertEquals(VPFragmentFactory.TAB_MORE, pager.getCurrentItem());
        assertTrue(more.isChecked());
        assertFalse(mine.isChecked());
        home.performClick();
        assertEquals(VPFragmentFactory.TAB_HOME, pager.getCurrentItem());
    }

    @Test
    public void updateCheckStillRunsWhenPermissionsAreRefused() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        // Clearing earlier toasts means the wait below can only be satisfied by a toast posted
        // after the refusal.
        ShadowToast.reset();
        // One denial for each of the three permissions this activity asks for, passed back with
        // the request's own code and permission list so it reads as the answer to its prompt.
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        waitForToast("当前已是最新版本");
    }

    /**
     * A Back after the second has passed only shows the hint again; one within the second exits.
     * Opened again, the app lists each hot entry once.
     */
    @Test
    public void backTwiceWithinASecondExitsAndForgetsTheUser() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitForToast("当前已是最新版本");
        // The first load of ten hot entries must finish before Back, so the relaunch below starts
        // after a complete first list.
        waitUntil(() -> hotList(main).getCount() == 10);
        // A non-null user is set so that the assertNull after exiting shows the exit cleared it.
        UserManager.setCurrentUser(new UserManager().new TokenInfos());

        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 1300 ms is past the one-second window, so the next press counts as a first press again
        // and only repeats the hint.
        Thread.sleep(1300);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Pressed right after the previous one, well inside the second, so this press finishes the
        // activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(UserManager.getCurrentUser());

        // The first activity goes through pause, stop and destroy before the relaunch, as on a
        // real exit.
        controller.pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait uses >= 10 rather than == 10 so that a list loaded twice (for example 20 rows)
        // ends the wait and fails the uniqueness check below instead of timing out.
        waitUntil(() -> hotList(again).getCount() >= 10);
        ListAdapter rows = hotList(again);
        Set<Integer> dids = new HashSet<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // Set.add returns false for a did already seen, so the first repeated entry fails
            // here; the size check then pins exactly ten distinct entries.
            assertTrue(dids.add(((HomeListDataInfos.DataInfos) rows.getItem(i)).did));
        }
        assertEquals(10, dids.size());
    }

    /** The Home tab's hot entries list, without its header rows. */
    private static ListAdapter hotList(MainActivity main) {
        PullToRefreshListView pull = main.findViewById(R.id.lv_vp_ft_home);
        // The ListView inside the pull-to-refresh view wraps its adapter in a
        // HeaderViewListAdapter for its header rows; the wrapped adapter numbers the entries from
        // 0 with no header offset.
        return ((HeaderViewListAdapter) pull.getRefreshableView().getAdapter()).getWrappedAdapter();
    }
}
