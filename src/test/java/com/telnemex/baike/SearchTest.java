/*
 * Types keywords into the search screen's title-bar box and fires the IME search action. A blank
 * keyword must only warn, with no dialog. A padded one-character keyword gives two results in did
 * order, and a further page past the end must leave them unchanged and show no toast. Tapping a
 * result opens it by did, and a keyword with no matches must empty the list with its own toast.
 * dids() reads the adapter and skips rows whose item is null.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.waitForToast;
import static com.telnemex.baike.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.SearchActivity;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.model.SearchInfos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Test
    public void keywordFindsMatchingTitlesAndBlankOnlyWarns() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = search.findViewById(R.id.et_titlebar_search);
        PullToRefreshListView pull = search.findViewById(R.id.ptrlv_search);
        ListView list = pull.getRefreshableView();

        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入想要搜索的关键词", ShadowToast.getTextOfLatestToast());
        // No dialog at all means the blank keyword was rejected before any loading dialog was
        // shown.
        assertNull(ShadowDialog.getLatestDialog());

        // Spaces around the single character still give the same two results, dids 1 and 7, in
        // that order.
        box.setText(" 长 ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> dids(list).size() == 2);
        assertEquals(Arrays.asList(1, 7), dids(list));

        // the next page is past the end: the results stay, without the "no data" toast
        int[] answers = new int[1];
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        search.onPullUpToRefresh(pull);
        waitUntil(() -> answers[0] == 1);
        assertEquals(Arrays.asList(1, 7), dids(list));
        // The latest toast is still the blank-keyword warning, so the empty second page showed no
        // toast of its own.
        assertEquals("请输入想要搜索的关键词", ShadowToast.getTextOfLatestToast());

        ListAdapter rows = list.getAdapter();
        // Position 2 opens did 7, the second result, so positions 1 and 2 hold the two results,
        // with a non-result row at 0.
        list.performItemClick(rows.getView(2, null, list), 2, rows.getItemId(2));
        assertEquals(7, shadowOf(search).getNextStartedActivity().getIntExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, 0));

        // a keyword without matches empties the list and says so
        box.setText("火星");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForToast("该关键词暂时没有更多数据，请换个关键词试试");
        assertEquals(0, dids(list).size());
    }

    private static List<Integer> dids(ListView list) {
        List<Integer> dids = new ArrayList<>();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Items that are null are not results and are skipped, so both the size and the order
            // cover results only.
            if (rows.getItem(i) != null) {
                dids.add(((SearchInfos.SearchList) rows.getItem(i)).did);
            }
        }
        return dids;
    }
}
