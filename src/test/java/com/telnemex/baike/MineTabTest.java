/*
 * Logs in from the Mine tab and checks the created and commented lists and the page title that
 * follows the inner pager. It also checks that tapping a row opens the detail screen with that
 * entry's did, and that logging out asks first and hides the user's views. A second user's login
 * must then replace both lists with that user's own entries. The login helpers come from
 * LoginTest, and every test starts with no current user.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.waitUntil;
import static com.telnemex.baike.LoginTest.logInFromMine;
import static com.telnemex.baike.LoginTest.openMine;
import static com.telnemex.baike.LoginTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.DetailDocActivity;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.base.AppConstants;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.fragment.VPMineFragmentFactory;
import com.telnemex.baike.view.TitleBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Before
    public void setUp() {
        // The current user is static and outlives a test, so it is cleared for the Mine tab to
        // open logged out and offer its login button.
        UserManager.setCurrentUser(null);
    }

    @Test
    public void pagesOpenRowsAndLogOutAfterAsking() {
        MainActivity main = openMine();
        logInFromMine(main, "zhangsan", "123456");
        PullToRefreshListView created = main.findViewById(R.id.ptrlv_mine_create);
        PullToRefreshListView comments = main.findViewById(R.id.ptrlv_mine_comment);
        // After logging in as zhangsan, the created list holds 6 entries and the commented list
        // holds 2 before anything else is checked.
        waitUntil(() -> titles(created).size() == 6 && titles(comments).size() == 2);

        ViewPager pages = main.findViewById(R.id.vp_mine_create);
        TextView pageTitle = main.findViewById(R.id.tv_mine_create_title);
        assertEquals("我创建的百科", pageTitle.getText().toString());
        pages.setCurrentItem(VPMineFragmentFactory.TAB_COMMENT, false);
        assertEquals("我评论的百科", pageTitle.getText().toString());
        pages.setCurrentItem(VPMineFragmentFactory.TAB_CREATE, false);
        assertEquals("我创建的百科", pageTitle.getText().toString());

        // row 1 of each list is its first entry (row 0 is the pull-down header)
        assertEquals(4, tapRow(main, created, 1));  // 大熊猫
        assertEquals(1, tapRow(main, comments, 2)); // 长城

        TitleBar titleBar = main.findViewById(R.id.tb_vp_ft_mine);
        assertEquals("注销", titleBar.getRightButton().getText().toString());
        titleBar.getRightButton().performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要注销当前账号吗？", shadowOf(ask).getMessage().toString());
        // The negative button only closes the dialog; the user must still be logged in afterwards.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // This runs the main looper's queued work, so the dismissal has taken effect before
        // isShowing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertNotNull(UserManager.getCurrentUser());
        titleBar.getRightButton().performClick();
        // Asked again, the positive button confirms the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(UserManager.getCurrentUser());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_mine_center_login).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mhv_mine_center_header).getVisibility());
        assertFalse(titleBar.getLeftButton().isShown());
        assertFalse(titleBar.getRightButton().isShown());
        assertFalse(created.isShown());
        assertFalse(comments.isShown());

        // another user's login reloads the pages from their first page
        logInFromMine(main, "lisi", "abcdef");
        // The ordered title lists must match exactly: 6 created and 3 commented for lisi, none
        // shared with zhangsan's first entries. Rows left over from the earlier user, or appended
        // after them, would break the equality.
        waitUntil(() -> titles(created).equals(Arrays.asList("故宫", "京剧", "中国茶", "金丝猴", "黄河", "丹顶鹤"))
                && titles(comments).equals(Arrays.asList("大熊猫", "长江", "长城")));
    }

    /**
     * Passes null as the view and the position as the id. The did comes from the started intent,
     * defaulting to 0 when the extra is absent, so a missing extra fails the caller's comparison.
     */
    private static int tapRow(MainActivity main, PullToRefreshListView list, int position) {
        ListView rows = list.getRefreshableView();
        rows.performItemClick(null, position, position);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailDocActivity.class.getName(), started.getComponent().getClassName());
        return started.getIntExtra(AppConstants.LocalKey.KEY_WORDITEM_DID, 0);
    }
}
