/*
 * Robolectric tests of the entry page, the history list and the comment screen, each run against
 * the AppHost.Server rule. Screens are opened with an int did extra through open, and the tests
 * wait with waitUntil or waitForToast because data arrives asynchronously. They then read view
 * text, adapter items and the shadow's queue of started activities. In that queue,
 * getNextStartedActivity removes each intent it returns, so each click is checked against the
 * intent it produced.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.waitForToast;
import static com.telnemex.baike.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DataSetObserver;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.CommentActiivty;
import com.telnemex.baike.activity.DetailDocActivity;
import com.telnemex.baike.activity.HistoryActivity;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.model.CommentInfos;
import com.telnemex.model.HistoryInfos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EntryPageTest {

    /**
     * JUnit 4 makes a new test instance for every test method, so each test gets its own server
     * rule.
     */
    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Test
    public void entryPageShowsTheEntryRecordsItAndSharesIt() {
        DetailDocActivity entry = open(DetailDocActivity.class, AppConstants.LocalKey.KEY_WORDITEM_DID, 1);
        TextView title = entry.findViewById(R.id.tv_detail_doc_title);
        // The title is filled in only after the entry has loaded, so every later check waits for
        // it.
        waitUntil(() -> "长城".equals(title.getText().toString()));
        WebView content = entry.findViewById(R.id.wv_detail_doc);
        // The body goes into the WebView through loadDataWithBaseURL, so the shadow's last call is
        // searched for the bold title.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("<b>长城</b>是中国古代修筑"));

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView historyList = ((PullToRefreshListView) history.findViewById(R.id.ptrlv_history)).getRefreshableView();
        // Opening the entry has already written a history row. Index 1 skips the pull-to-refresh
        // list's own header row, which leaves the newest entry.
        assertEquals("长城", ((HistoryInfos) historyList.getAdapter().getItem(1)).title);

        entry.findViewById(R.id.btn_titlebar_right).performClick();
        Intent comments = shadowOf(entry).getNextStartedActivity();
        assertEquals(CommentActiivty.class.getName(), comments.getComponent().getClassName());
        // The comment screen gets the entry's did, 1 here, under the comment key rather than the
        // entry key.
        assertEquals(1, comments.getIntExtra(AppConstants.LocalKey.KEY_COMMENT_DID, 0));

        entry.findViewById(R.id.ib_detail_doc_share_comment_def).performClick();
        Intent chooser = shadowOf(entry).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title and the page link built from the did: did 1 gives
        // doc-view-1.html.
        assertEquals("正在示例知识库查看：长城\nhttp://encyclopedia.example/doc-view-1.html",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unknownEntryNeverLoadsSoCommentsAndShareOnlyWarn() {
        // The server has no entry 999, so the load fails with the network error toast.
        DetailDocActivity entry = open(DetailDocActivity.class, AppConstants.LocalKey.KEY_WORDITEM_DID, 999);
        waitForToast("网络异常，请稍后重试");
        entry.findViewById(R.id.btn_titlebar_right).performClick();
        assertEquals("正在获取数据，请稍候", ShadowToast.getTextOfLatestToast());
        entry.findViewById(R.id.ib_detail_doc_share_comment_def).performClick();
        assertEquals("请等待数据获取完毕", ShadowToast.getTextOfLatestToast());
        // Neither click started anything, since the queue of started activities is empty.
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void commentsShowNewestFirstPageByPage() {
        CommentActiivty screen = open(CommentActiivty.class, AppConstants.LocalKey.KEY_COMMENT_DID, 1);
        PullToRefreshListView pull = screen.findViewById(R.id.ptrlv_comment);
        ListView list = pull.getRefreshableView();
        List<String> newestFirst = Arrays.asList("补充一下：金山岭长城很适合拍日出。", "慕田峪那一段人少景美，推荐。",
                "不到长城非好汉，今年一定要去八达岭看看。");
        // Comments load asynchronously, so the test waits for all three before checking their
        // order.
        waitUntil(() -> comments(list).size() == 3);
        assertEquals(newestFirst, comments(list));
        // A one-slot array lets the anonymous observer count onChanged calls; a captured local int
        // could not be changed.
        int[] answers = new int[1];
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        screen.onPullUpToRefresh(pull);
        // Waiting for one change notification shows the pull-up answer has been handled. The list
        // staying at the same three comments shows the next page adds nothing.
        waitUntil(() -> answers[0] == 1);
        assertEquals(newestFirst, comments(list));

        open(CommentActiivty.class, AppConstants.LocalKey.KEY_COMMENT_DID, 2);
        // Entry 2 has no comments, so the screen answers with the no-comments toast.
        waitForToast("暂时没有评论数据");
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, String key, int did) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, did);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Reads the comment text of every row in adapter order. Rows whose item is null, such as
     * header rows, are skipped.
     */
    private static List<String> comments(ListView list) {
        List<String> comments = new ArrayList<>();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            if (rows.getItem(i) != null) {
                comments.add(((CommentInfos.CommentLists) rows.getItem(i)).comment);
            }
        }
        return comments;
    }
}
