/*
 * Tests of logging in from the Mine tab against the AppHost.Server rule, and static helpers shared
 * with other account tests. The test goes from the Mine login button through blank-field and
 * wrong-password checks to a successful login. It then waits for the name, avatar and both Mine
 * lists to appear. recordRequests swaps the static service in ServiceHolder for a recording proxy,
 * and the list it returns fills as calls are made.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.next;
import static com.telnemex.baike.AppHost.waitForToast;
import static com.telnemex.baike.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telnemex.baike.activity.LoginActivity;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.fragment.VPFragmentFactory;
import com.telnemex.baike.view.LoginEditView;
import com.telnemex.model.MineCommentInfos;
import com.telnemex.model.MineCreateInfos;
import com.telnemex.service.ApiService;
import com.telnemex.service.DefaultApiService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Login from the Mine tab; its static helpers serve the other account tests. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Before
    public void setUp() {
        // The current user is static. It is cleared so that each test starts signed out, whatever
        // ran before.
        UserManager.setCurrentUser(null);
    }

    @Test
    public void logInFromMineShowsTheUserAndBothPages() {
        MainActivity main = openMine();
        View loginButton = main.findViewById(R.id.btn_mine_center_login);
        assertEquals(View.VISIBLE, loginButton.getVisibility());
        loginButton.performClick();
        LoginActivity login = next(main, LoginActivity.class);

        // A username of only a space counts as empty.
        logIn(login, " ", "123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        logIn(login, "zhangsan", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // a wrong password answers an empty token: a toast, nobody signed in
        logIn(login, "zhangsan", "654321");
        waitForToast("用户名密码错误");
        assertNull(UserManager.getCurrentUser());
        assertFalse(login.isFinishing());

        logIn(login, "zhangsan", "123456");
        // On success the login screen finishes itself; the toast is checked after that.
        waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        TextView name = main.findViewById(R.id.tv_view_header_username);
        waitUntil(() -> "zhangsan".equals(name.getText().toString()));
        // Once signed in, the login button is gone rather than just hidden.
        assertEquals(View.GONE, loginButton.getVisibility());
        // the server's 64-pixel avatar replaces the 48-pixel default picture
        ImageView avatar = main.findViewById(R.id.cv_view_header_header);
        waitUntil(() -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth() == 64);

        PullToRefreshListView created = main.findViewById(R.id.ptrlv_mine_create);
        PullToRefreshListView comments = main.findViewById(R.id.ptrlv_mine_comment);
        List<String> createdTitles = Arrays.asList("大熊猫", "长江", "长城", "兵马俑", "书法", "泰山");
        // The created and commented pages load separately, so the test waits until both hold their
        // titles.
        waitUntil(() -> titles(created).equals(createdTitles) && titles(comments).equals(Arrays.asList("大熊猫", "长城")));
        assertEquals(View.VISIBLE, created.getVisibility());
        assertEquals(View.VISIBLE, comments.getVisibility());
    }

    /** Starts the main screen (its permission request left unanswered) and turns to the Mine tab. */
    static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taking the permission intent off the queue means the next started intent is the one a
        // test causes.
        shadowOf(main).getNextStartedActivity();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(VPFragmentFactory.TAB_MINE, false);
        // The Mine fragment's views exist only after the pager has created that tab.
        waitUntil(() -> main.findViewById(R.id.ptrlv_mine_comment) != null);
        return main;
    }

    /**
     * Fills both fields and taps login without waiting; callers wait for the toast or finish they
     * expect.
     */
    static void logIn(LoginActivity login, String username, String password) {
        ((LoginEditView) login.findViewById(R.id.lev_username)).getEdit().setText(username);
        ((LoginEditView) login.findViewById(R.id.lev_password)).getEdit().setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Signs in from the Mine tab's login button and waits for the user's name. */
    static void logInFromMine(MainActivity main, String username, String password) {
        // next picks up the login screen started by the button.
        main.findViewById(R.id.btn_mine_center_login).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        logIn(login, username, password);
        waitUntil(login::isFinishing);
        TextView name = main.findViewById(R.id.tv_view_header_username);
        waitUntil(() -> username.equals(name.getText().toString()));
    }

    /** The titles of the rows of one of Mine's pages. */
    static List<String> titles(PullToRefreshListView list) {
        // Items of other types, such as header rows, are skipped. Created and commented rows both
        // give their title.
        List<String> titles = new ArrayList<>();
        ListAdapter rows = list.getRefreshableView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItem(i);
            if (row instanceof MineCreateInfos.CreateBaikes) {
                titles.add(((MineCreateInfos.CreateBaikes) row).title);
            } else if (row instanceof MineCommentInfos.MyComments) {
                titles.add(((MineCommentInfos.MyComments) row).title);
            }
        }
        return titles;
    }

    /** Passes every service call on to the real service and records its method name and arguments. */
    static List<Object[]> recordRequests() throws Exception {
        List<Object[]> sent = new ArrayList<>();
        ApiService real = new DefaultApiService();
        Object recorder = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[] {ApiService.class},
                (proxy, method, args) -> {
                    sent.add(new Object[] {method.getName(), args});
                    return method.invoke(real, args);
                });
        Field service = ServiceHolder.class.getDeclaredField("service");
        service.setAccessible(true);
        // ServiceHolder.service is static, so it is set with a null target. It stays replaced
        // after the caller returns.
        service.set(null, recorder);
        return sent;
    }
}
