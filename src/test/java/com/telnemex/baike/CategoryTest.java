/*
 * Drives MainActivity's categories tab first with no server, where the load fails and a tip
 * replaces the list. With a server up, tapping the tip loads four categories. A category opens
 * CategoryListActivity, whose entries are checked in order and through one further page request,
 * and an entry opens its document by did. Focusing the search box starts SearchActivity.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.CategoryListActivity;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.activity.SearchActivity;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.model.CategoryListInfos;
import com.telnemex.stubserver.BaikeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /**
     * Stays null until partway through the test, so the tab's first load meets no server.
     */
    private BaikeServer server;

    @After
    public void stopServer() {
        // The check covers a failure before the server was started.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void categoriesTabRetriesThenOpensACategoryAndSearch() throws Exception {
        // the server is down: the tip shows instead of the list
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView categories = main.findViewById(R.id.lv_category);
        TextView tip = main.findViewById(R.id.tv_category_tip);
        waitUntil(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, categories.getVisibility());

        // with the server up, tapping the tip loads the categories with their icons
        server = AppHost.startServer();
        // The tip acts as the retry control.
        tip.performClick();
        ListAdapter rows = categories.getAdapter();
        waitUntil(() -> rows.getCount() == 4);
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.GONE, tip.getVisibility());
        // With no view to reuse, getView inflates a fresh row for position 1 so its title and icon
        // can be read.
        View row = rows.getView(1, null, categories);
        assertEquals("动物", ((TextView) row.findViewById(R.id.tv_category_item_title)).getText().toString());
        ImageView icon = row.findViewById(R.id.iv_category_item_icon);
        // The icon is loaded asynchronously, so it is waited for on its own.
        waitUntil(() -> icon.getDrawable() != null);

        // a tap opens that category's entries, newest edit first, paged; a row opens its entry
        categories.performItemClick(row, 1, rows.getItemId(1));
        // The item click starts the activity synchronously, so the intent is read without waiting.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), opened.getComponent().getClassName());
        CategoryListActivity category = Robolectric.buildActivity(CategoryListActivity.class, opened).setup().get();
        assertEquals("动物", ((TextView) category.findViewById(R.id.tv_title_bar_title)).getText().toString());
        PullToRefreshListView pull = category.findViewById(R.id.ptrlv_search);
        ListView entries = pull.getRefreshableView();
        waitUntil(() -> dids(entries).size() == 3);
        assertEquals(Arrays.asList(4, 6, 5), dids(entries));
        // A one-element array, so the anonymous observer can count onChanged calls.
        int[] answers = new int[1];
        entries.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        category.onPullUpToRefresh(pull);
        // Exactly one change means the page request has been answered; the unchanged list below
        // shows it brought no further entries.
        waitUntil(() -> answers[0] == 1);
        assertEquals(Arrays.asList(4, 6, 5), dids(entries));
        ListAdapter entryRows = entries.getAdapter();
        // Position 2 opens did 6, the second of [4, 6, 5]: the view's positions count one leading
        // row whose item is null, which dids skips.
        entries.performItemClick(entryRows.getView(2, null, entries), 2, entryRows.getItemId(2));
        Intent doc = shadowOf(category).getNextStartedActivity();
        // Zero is the default when the extra is missing.
        assertEquals(6, doc.getIntExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, 0));

        // focusing the search box opens Search
        main.findViewById(R.id.et_category).requestFocus();
        // Focus alone, with no click, starts the activity.
        Intent search = shadowOf(main).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    }

    /**
     * Collects each non-null item's did in list order.
     */
    private static List<Integer> dids(ListView list) {
        List<Integer> dids = new ArrayList<>();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) != null) {
                dids.add(((CategoryListInfos.CategoryTypeList) rows.getItem(i)).did);
            }
        }
        return dids;
    }
}
