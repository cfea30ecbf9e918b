/*
 * Opens entry did 2 while signed out, where tapping the comment box toasts and starts
 * LoginActivity. After logging in, the Mine tab is opened so it loads the user's created entries
 * and comments. The same tap now shows a popup; its send rejects empty text, and otherwise posts
 * the comment and opens the comment list with it in front. Mine's comment list is then expected to
 * gain the entry's title first.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.next;
import static com.telnemex.baike.AppHost.waitUntil;
import static com.telnemex.baike.LoginTest.logIn;
import static com.telnemex.baike.LoginTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.CommentActiivty;
import com.telnemex.baike.activity.DetailDocActivity;
import com.telnemex.baike.activity.LoginActivity;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.fragment.VPFragmentFactory;
import com.telnemex.model.CommentInfos;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommentPublishTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Before
    public void setUp() {
        // Signs out the statically held user so the detail screen sees no login.
        UserManager.setCurrentUser(null);
    }

    @Test
    public void signedOutOpensLoginThenACommentIsPublishedAndListed() {
        // the main screen stays on its first tab, so the Mine pages are made only after the login
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes off the queue whatever MainActivity started while being set up; it is not
        // followed.
        shadowOf(main).getNextStartedActivity();
        Intent open = new Intent(main, DetailDocActivity.class).putExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, 2);
        DetailDocActivity doc = Robolectric.buildActivity(DetailDocActivity.class, open).setup().get();
        TextView title = doc.findViewById(R.id.tv_detail_doc_title);
        // The entry loads in the background; its title marks the end of the load.
        waitUntil(() -> "故宫".equals(title.getText().toString()));

        EditText write = doc.findViewById(R.id.et_detail_doc_comment_def);
        write.performClick();
        assertEquals("请先登录后再发表评论", ShadowToast.getTextOfLatestToast());
        LoginActivity login = next(doc, LoginActivity.class);
        logIn(login, "lisi", "abcdef");
        // A finishing LoginActivity means the login went through.
        waitUntil(login::isFinishing);

        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(VPFragmentFactory.TAB_MINE, false);
        // The comment list exists only once Mine's pages have been built.
        waitUntil(() -> main.findViewById(R.id.ptrlv_mine_comment) != null);
        PullToRefreshListView mineCreated = main.findViewById(R.id.ptrlv_mine_create);
        PullToRefreshListView mineComments = main.findViewById(R.id.ptrlv_mine_comment);
        // Both Mine lists must hold their data before commenting, so the later change can only
        // come from a reload.
        waitUntil(() -> titles(mineCreated).size() == 6 && titles(mineComments).equals(Arrays.asList("大熊猫", "长江", "长城")));

        // Signed in, the same tap shows the comment popup instead of the login.
        write.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText comment = popup.getContentView().findViewById(R.id.et_detail_doc_comment_popup);
        popup.getContentView().findViewById(R.id.btn_detail_doc_comment_send).performClick();
        // An empty send is refused at once with this toast.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        comment.setText("红墙金瓦，名不虚传。");
        popup.getContentView().findViewById(R.id.btn_detail_doc_comment_send).performClick();

        // A successful send starts the comment list from the detail screen.
        CommentActiivty list = next(doc, CommentActiivty.class);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
        ListAdapter rows = ((PullToRefreshListView) list.findViewById(R.id.ptrlv_comment)).getRefreshableView().getAdapter();
        // The newest comment is expected at position 1 of the adapter.
        waitUntil(() -> rows.getCount() > 1 && rows.getItem(1) instanceof CommentInfos.CommentLists);
        CommentInfos.CommentLists first = (CommentInfos.CommentLists) rows.getItem(1);
        assertEquals("lisi", first.author);
        assertEquals("红墙金瓦，名不虚传。", first.comment);
        // Mine's comments page reloads on the comment event
        waitUntil(() -> titles(mineComments).equals(Arrays.asList("故宫", "大熊猫", "长江", "长城")));
    }
}
