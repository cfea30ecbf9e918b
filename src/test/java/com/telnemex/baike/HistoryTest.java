/*
 * Tests of the browsing history, with rows written either by opening entry pages against the
 * server or directly through HistoryDao. The history screen lists rows newest first, twenty at a
 * time. Pull up appends the next page, and pull down reloads only the first. The titles helper
 * unwraps the header adapter so that indices count entries only.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.next;
import static com.telnemex.baike.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.DetailDocActivity;
import com.telnemex.baike.activity.HistoryActivity;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.history.HistoryDao;
import com.telnemex.model.HistoryInfos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    /** Entries opened on the entry page (against the server) list newest first; re-opening one moves it up. */
    @Test
    public void openedEntriesShowNewestFirstAndReopeningMovesToTop() throws Exception {
        // Entries 1, 2 and 3 are opened in turn, then 1 again. The expected order is 1, 3, 2,
        // because re-opening moves an entry to the top.
        String first = open(1);
        String second = open(2);
        String third = open(3);
        open(1);

        // The history screen is built after all opens, so it reads every row written so far.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        PullToRefreshListView list = history.findViewById(R.id.ptrlv_history);
        assertEquals(Arrays.asList(first, third, second), titles(list));

        ListView rows = list.getRefreshableView();
        // Skipping the header rows, the second entry sits at index 1 of [1, 3, 2], which is entry
        // 3.
        int position = rows.getHeaderViewsCount() + 1;
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        // The started intent is turned into the entry page, whose extra must carry did 3.
        DetailDocActivity entry = next(history, DetailDocActivity.class);
        assertEquals(3, entry.getIntent().getIntExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, 0));
    }

    /** More rows than the server's 12 entries: written as the entry page writes them. */
    @Test
    public void twentyAPagePullUpAppendsPullDownReloadsClearEmpties() {
        HistoryDao dao = new HistoryDao(RuntimeEnvironment.getApplication());
        // Row i is stored with time 1000 + i, so entry 25 is the newest and entry 1 the oldest.
        for (int i = 1; i <= 25; i++) {
            dao.insertHistory(i, "词条" + i, 1000L + i);
        }
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        PullToRefreshListView list = history.findViewById(R.id.ptrlv_history);
        // Only the first twenty rows show, from 词条25 down to 词条6.
        assertEquals(20, titles(list).size());
        assertEquals("词条25", titles(list).get(0));

        history.onPullUpToRefresh(list);
        // The pull up appends the remaining five rows, ending with the oldest, 词条1.
        assertEquals(25, titles(list).size());
        assertEquals("词条1", titles(list).get(24));
        history.onPullUpToRefresh(list);
        // A second pull up past the last row adds nothing.
        assertEquals(25, titles(list).size());

        dao.insertHistory(26, "词条26", 2000L);
        // Time 2000 makes row 26 the newest. A pull down reloads just the first page, twenty rows,
        // instead of keeping all 26.
        history.onPullDownToRefresh(list);
        assertEquals(20, titles(list).size());
        assertEquals("词条26", titles(list).get(0));

        TextView tip = history.findViewById(R.id.tv_history_tip);
        assertEquals(View.INVISIBLE, tip.getVisibility());
        // The title bar's right button clears the history. The empty tip then shows and the list
        // is hidden.
        history.findViewById(R.id.btn_titlebar_right).performClick();
        assertEquals(0, titles(list).size());
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    /** Opens the entry page of the did as the app does and waits until it shows the entry. */
    private static String open(int did) throws InterruptedException {
        // Waits a few milliseconds before each open so that consecutive opens happen at distinct
        // times.
        Thread.sleep(5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailDocActivity.class)
                .putExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, did);
        DetailDocActivity entry = Robolectric.buildActivity(DetailDocActivity.class, intent).setup().get();
        TextView title = entry.findViewById(R.id.tv_detail_doc_title);
        // Returns only once the entry has loaded and its title is shown.
        waitUntil(() -> title.getText().length() > 0);
        return title.getText().toString();
    }

    private static List<String> titles(PullToRefreshListView list) {
        // Unwraps the HeaderViewListAdapter so that index 0 is the first history entry rather than
        // a header row.
        ListAdapter adapter = ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((HistoryInfos) adapter.getItem(i)).title);
        }
        return titles;
    }
}
