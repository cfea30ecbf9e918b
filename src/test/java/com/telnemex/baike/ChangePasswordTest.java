/*
 * Logs in from the Mine tab and opens the profile editor from the title bar's left button. From
 * the editor's right button it opens the password screen as an activity for result. Local checks
 * run first, then a wrong old password that the server rejects. A correct change then finishes the
 * screen, signs the user out and, through the returned result, closes the profile screen.
 * Afterwards only the new password logs in.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.next;
import static com.telnemex.baike.AppHost.waitForToast;
import static com.telnemex.baike.AppHost.waitUntil;
import static com.telnemex.baike.LoginTest.logIn;
import static com.telnemex.baike.LoginTest.logInFromMine;
import static com.telnemex.baike.LoginTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.telnemex.baike.activity.ChangePasswordActivity;
import com.telnemex.baike.activity.EditInfosActivity;
import com.telnemex.baike.activity.LoginActivity;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.view.TitleBar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Before
    public void setUp() {
        // The current user is held statically, so each test first signs out.
        UserManager.setCurrentUser(null);
    }

    @Test
    public void checksWrongOldPasswordThenSuccessSignsOut() {
        MainActivity main = openMine();
        logInFromMine(main, "zhangsan", "123456");
        ((TitleBar) main.findViewById(R.id.tb_vp_ft_mine)).getLeftButton().performClick();
        EditInfosActivity edit = next(main, EditInfosActivity.class);
        ((TitleBar) edit.findViewById(R.id.tb_edit_info)).getRightButton().performClick();
        // The request is kept so its intent can carry the result back to the editor later.
        IntentForResult opened = shadowOf(edit).getNextStartedActivityForResult();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, opened.intent).setup().get();

        // Each row holds the old, new and confirm passwords and the expected toast. These checks
        // toast before any request is sent, so the toast is read at once. A lone space counts as
        // an empty old password.
        String[][] checks = {
            {" ", "654321", "654321", "旧密码不能为空"},
            {"123456", "", "654321", "密码不能为空"},
            {"123456", "654321", "", "两次填写不一致"},
            {"123456", "654321", "654320", "两次输入密码不一致"},
            {"123456", "65432", "65432", "密码长度在6-16位"},
        };
        for (String[] c : checks) {
            submit(change, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        submit(change, "123457", "654321", "654321");
        // This check needs the server, so the toast is waited for.
        waitForToast("您输入的旧密码不正确！");
        submit(change, "123456", "654321", "654321");
        // Finishing the screen is the sign that the change succeeded.
        waitUntil(change::isFinishing);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getCurrentUser());
        View loginButton = main.findViewById(R.id.btn_mine_center_login);
        assertEquals(View.VISIBLE, loginButton.getVisibility());
        // the result closes the profile screen of the signed-out user
        shadowOf(edit).receiveResult(opened.intent, shadowOf(change).getResultCode(), null);
        assertTrue(edit.isFinishing());

        // only the new password logs in now
        loginButton.performClick();
        LoginActivity login = next(main, LoginActivity.class);
        logIn(login, "zhangsan", "123456");
        // The old password is now refused.
        waitForToast("用户名密码错误");
        logIn(login, "zhangsan", "654321");
        waitUntil(login::isFinishing);
    }

    /**
     * Fills all three fields and presses the button without waiting for any answer.
     */
    private static void submit(ChangePasswordActivity change, String oldPassword, String newPassword, String confirm) {
        ((EditText) change.findViewById(R.id.et_change_password_old)).setText(oldPassword);
        ((EditText) change.findViewById(R.id.et_change_password_new)).setText(newPassword);
        ((EditText) change.findViewById(R.id.et_change_password_confirm)).setText(confirm);
        change.findViewById(R.id.btn_change_password).performClick();
    }
}
