/*
 * Tests of the home tab of MainActivity against the AppHost.Server rule. They cover the banner
 * pager and its timed auto-advance, the hot-entry list with paging and taps, the category strip
 * toggled by the floating button, and the placeholder icon of a reused row. Before each test,
 * AppHost.forgetCachedTabs is run. Row positions count the list's header rows, and the dids helper
 * skips those rows by their null items.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.activity.NearActivity;
import com.telnemex.baike.activity.RecommendActivity;
import com.telnemex.baike.adapter.HomeListAdapter;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.fragment.VPFragmentFactory;
import com.telnemex.baike.view.CategoryView;
import com.telnemex.baike.view.HomeHeaderViewPager;
import com.telnemex.model.BannerInfos;
import com.telnemex.model.HomeListDataInfos;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Before
    public void forgetCachedTabs() throws Exception {
        AppHost.forgetCachedTabs();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeTabShowsBannersAndHotEntriesAndOpensThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // banners: titles follow the page, a tap opens that page's entry (banners are dids 1, 2, 4, 8)
        ViewPager banners = main.findViewById(R.id.vp_home_viewpager);
        TextView bannerTitle = main.findViewById(R.id.tv_home_viewpager_title);
        // Banners arrive from the server, so the test waits for all four pages.
        waitUntil(() -> banners.getAdapter().getCount() == 4);
        banners.setCurrentItem(2, false);
        // Page 2 holds banner did 4, whose title is 大熊猫. The title is read without idling the
        // looper.
        assertEquals("大熊猫", bannerTitle.getText().toString());
        // currentPage finds the page on screen, and tapping its image starts the entry page for
        // did 4.
        View page = currentPage(banners);
        page.findViewById(R.id.iv_item_viewpager_home).performClick();
        assertEquals(4, openedDid(main));

        // hot list: page 1, pull up appends page 2, pull down reloads page 1
        PullToRefreshListView pull = main.findViewById(R.id.lv_vp_ft_home);
        ListView list = pull.getRefreshableView();
        // The home fragment is found by the tag FragmentPagerAdapter gives its pages,
        // "android:switcher:<pager id>:<position>". It is then used as the pull listener.
        PullToRefreshBase.OnRefreshListener2<ListView> refresh = (PullToRefreshBase.OnRefreshListener2<ListView>)
                main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + VPFragmentFactory.TAB_HOME);
        List<Integer> page1 = Arrays.asList(4, 1, 2, 7, 12, 8, 3, 9, 6, 10);
        waitUntil(() -> dids(list).size() == 10);
        assertEquals(page1, dids(list));
        refresh.onPullUpToRefresh(pull);
        waitUntil(() -> dids(list).size() == 12);
        // The pull up appends page 2, whose two rows are dids 5 and 11.
        assertEquals(Arrays.asList(5, 11), dids(list).subList(10, 12));
        refresh.onPullDownToRefresh(pull);
        waitUntil(() -> dids(list).size() == 10);
        // A pull down replaces the list with page 1 alone, back to ten rows.
        assertEquals(page1, dids(list));

        // rows sit below the list's own header, the banner and the "热门词条" header
        tapRow(list, 3);
        assertEquals(4, openedDid(main));
        tapRow(list, 7);
        assertEquals(12, openedDid(main));

        // the fab shows and hides the category strip, whose items open Recommend and Recent
        CategoryView strip = main.findViewById(R.id.cv_vp_ft_home_category);
        View fab = main.findViewById(R.id.fab_vp_ft_home);
        assertFalse(strip.isShown());
        fab.performClick();
        assertTrue(strip.isShown());
        RadioGroup items = strip.findViewById(R.id.rg_category);
        // Child 1 of the strip's group opens Recommend and child 2 opens Recent. Each tap's intent
        // is taken from the queue before the next.
        items.getChildAt(1).performClick();
        assertEquals(RecommendActivity.class.getName(), started(main).getComponent().getClassName());
        items.getChildAt(2).performClick();
        assertEquals(NearActivity.class.getName(), started(main).getComponent().getClassName());
        fab.performClick();
        assertFalse(strip.isShown());
    }

    @Test
    public void bannersAdvanceOnePagePerIntervalAndOnlyWhileShown() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager banners = main.findViewById(R.id.vp_home_viewpager);
        waitUntil(() -> banners.getAdapter().getCount() == 4);

        // paging to the last banner keeps only the pages beside it
        banners.setCurrentItem(3, false);
        // Idling lets the pager lay out its pages. At the last page only it and the page before it
        // remain, two children.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, banners.getChildCount());

        // new data starts one loop: a page a three-second interval
        BannerInfos infos = new BannerInfos();
        List<BannerInfos.Banner> four = Arrays.asList(infos.new Banner(), infos.new Banner(), infos.new Banner(),
                infos.new Banner());
        HomeHeaderViewPager header = main.findViewById(R.id.hhvp_home);
        // New data restarts the loop; the four empty banners only give the pager a count of four.
        header.setData(four, (view, did) -> { });
        shadowOf(Looper.getMainLooper()).idle();
        int first = banners.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // After one three-second interval the pager has moved one page on, wrapping past the last.
        // From page 3, for example, it goes to 0.
        assertEquals((first + 1) % 4, banners.getCurrentItem());

        // a closed screen's banner stops
        controller.pause().stop().destroy();
        int last = banners.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
        assertEquals(last, banners.getCurrentItem());
    }

    @Test
    public void aRowShowsTheIconOfItsNewestEntry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.lv_vp_ft_home)).getRefreshableView();
        waitUntil(() -> dids(list).size() == 10);
        // Adapter index 3 is the first row after the three headers.
        HomeListDataInfos.DataInfos withPicture = (HomeListDataInfos.DataInfos) list.getAdapter().getItem(3);
        HomeListDataInfos.DataInfos withoutPicture = new HomeListDataInfos().new DataInfos();
        withoutPicture.image = "http://wiki.example/";

        // a row reused before its picture has loaded keeps the placeholder of its new entry
        HomeListAdapter rows = new HomeListAdapter();
        rows.setDataInfos(Arrays.asList(withPicture, withoutPicture));
        // Row 0's view is passed back as the convertView for row 1, so one view is reused for an
        // entry with a different image.
        View row = rows.getView(1, rows.getView(0, null, list), list);
        ImageView icon = row.findViewById(R.id.iv_home_list_item_icon);
        // Busy-waits 1.5 seconds of wall-clock time. The icon must still show the placeholder
        // after that.
        long loaded = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > loaded);
        assertEquals(R.drawable.ic_identifypic, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /**
     * Idles the main looper so pages are laid out. The page on screen is the child whose left edge
     * equals the pager's scroll offset.
     */
    private static View currentPage(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on screen");
    }

    /**
     * Takes the next started intent off the queue and fails the test if none was started.
     */
    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * Returns 0 when the intent has no did extra.
     */
    private static int openedDid(Activity activity) {
        return started(activity).getIntExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, 0);
    }

    /**
     * Clicks the row at a raw adapter position, counting header rows, with the adapter's own id
     * for it.
     */
    private static void tapRow(ListView list, int position) {
        ListAdapter rows = list.getAdapter();
        list.performItemClick(rows.getView(position, null, list), position, rows.getItemId(position));
    }

    /**
     * Collects the dids of the hot rows in order. Header rows, whose items are null, are skipped.
     */
    private static List<Integer> dids(ListView list) {
        List<Integer> dids = new ArrayList<>();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) != null) {
                dids.add(((HomeListDataInfos.DataInfos) rows.getItem(i)).did);
            }
        }
        return dids;
    }
}
