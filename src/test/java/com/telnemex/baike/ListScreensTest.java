/*
 * Tests of the Recommend and Recent list screens against the AppHost.Server rule. They cover
 * ordering, paging, taps on rows and the category strip that switches between screens. Row
 * positions count one header row before the entries. pullUp waits on a DataSetObserver because an
 * empty next page changes no row count.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.NearActivity;
import com.telnemex.baike.activity.RecommendActivity;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.view.CategoryView;
import com.telnemex.model.HomeListDataInfos;
import com.telnemex.model.NearInfos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Test
    public void recommendListsTheRecommendedEntriesNewestFirst() {
        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        CategoryView strip = screen.findViewById(R.id.cv_recommend);
        // The strip on the Recommend screen starts with its recommend item checked.
        assertTrue(((RadioButton) strip.findViewById(R.id.rb_category_recommend)).isChecked());
        PullToRefreshListView pull = screen.findViewById(R.id.ptrlv_recommend);
        ListView list = pull.getRefreshableView();
        List<Integer> recommended = Arrays.asList(4, 7, 2, 10, 1);
        waitUntil(() -> dids(list).size() == 5);
        assertEquals(recommended, dids(list));

        // past the last page nothing is added and no error shows; a pull down reloads page 1
        pullUp(screen, pull);
        assertEquals(recommended, dids(list));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        screen.onPullDownToRefresh(pull);
        waitUntil(() -> dids(list).size() == 5);
        assertEquals(recommended, dids(list));

        // Position 3, after the one header row, is the third entry, did 2.
        tapRow(list, 3);
        assertEquals(2, started(screen).getIntExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, 0));

        // "最近更新" on the strip swaps the screen for Recent
        ((RadioGroup) strip.findViewById(R.id.rg_category)).getChildAt(2).performClick();
        // Switching on the strip starts Recent and finishes this screen, so the two do not stack.
        assertEquals(NearActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void recentListsEntriesByLastEditPageByPage() {
        NearActivity screen = Robolectric.buildActivity(NearActivity.class).setup().get();
        PullToRefreshListView pull = screen.findViewById(R.id.ptrlv_near);
        ListView list = pull.getRefreshableView();
        waitUntil(() -> dids(list).size() == 10);
        assertEquals(Arrays.asList(4, 7, 2, 10, 1, 12, 6, 8, 3, 11), dids(list));
        screen.onPullUpToRefresh(pull);
        waitUntil(() -> dids(list).size() == 12);
        // The second page adds dids 5 and 9 after the first ten.
        assertEquals(Arrays.asList(5, 9), dids(list).subList(10, 12));
        screen.onPullDownToRefresh(pull);
        waitUntil(() -> dids(list).size() == 10);

        // Position 6 is the sixth entry, did 12.
        tapRow(list, 6);
        assertEquals(12, started(screen).getIntExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, 0));

        RadioGroup items = ((CategoryView) screen.findViewById(R.id.cv_near)).findViewById(R.id.rg_category);
        items.getChildAt(1).performClick();
        assertEquals(RecommendActivity.class.getName(), started(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // "首页" only closes the screen, back to the home tab
        NearActivity again = Robolectric.buildActivity(NearActivity.class).setup().get();
        ((RadioGroup) again.findViewById(R.id.rg_category)).getChildAt(0).performClick();
        // Tapping child 0, 首页, above only finishes the screen: no intent is queued.
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /** Pulls up and waits until the answer has reached the list. */
    private static void pullUp(PullToRefreshBase.OnRefreshListener2<ListView> screen, PullToRefreshListView pull) {
        // A one-slot array lets the anonymous observer count changes.
        int[] changes = new int[1];
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        pull.getRefreshableView().getAdapter().registerDataSetObserver(observer);
        screen.onPullUpToRefresh(pull);
        // Any onChanged call counts, even one that left the rows the same.
        waitUntil(() -> changes[0] > 0);
        // The observer is removed so later notifications of the same adapter do not reach it.
        pull.getRefreshableView().getAdapter().unregisterDataSetObserver(observer);
    }

    /**
     * Takes the next started intent off the queue and fails if there is none.
     */
    private static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static void tapRow(ListView list, int position) {
        ListAdapter rows = list.getAdapter();
        View row = rows.getView(position, null, list);
        list.performItemClick(row, position, rows.getItemId(position));
    }

    /**
     * Reads dids from either screen's row type, Recommend or Recent. Header rows and any other
     * items are skipped.
     */
    private static List<Integer> dids(ListView list) {
        List<Integer> dids = new ArrayList<>();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItem(i);
            if (row instanceof HomeListDataInfos.DataInfos) {
                dids.add(((HomeListDataInfos.DataInfos) row).did);
            } else if (row instanceof NearInfos.NearFreshs) {
                dids.add(((NearInfos.NearFreshs) row).did);
            }
        }
        return dids;
    }
}
