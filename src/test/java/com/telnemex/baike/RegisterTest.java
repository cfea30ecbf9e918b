/*
 * Checks the register screen. Each local input check shows its toast and sends nothing, and the
 * e-mail field's input class is text. Server refusals for a taken name, a bad or taken e-mail and
 * an invalid name each show their toast. A valid form then closes the screen with a success toast,
 * and the new account logs in to empty created and commented lists. fill() types all four fields
 * and presses the register button; every test starts with no current user.
 */
package com.telnemex.baike;

import static com.telnemex.baike.AppHost.next;
import static com.telnemex.baike.AppHost.waitForToast;
import static com.telnemex.baike.AppHost.waitUntil;
import static com.telnemex.baike.LoginTest.logIn;
import static com.telnemex.baike.LoginTest.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.telnemex.baike.activity.LoginActivity;
import com.telnemex.baike.activity.MainActivity;
import com.telnemex.baike.activity.RegisterActivity;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.view.RegisterEditVew;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public final AppHost.Server server = new AppHost.Server();

    @Before
    public void setUp() {
        UserManager.setCurrentUser(null);
    }

    @Test
    public void screenChecksShowTheirToastsAndSendNothing() throws Exception {
        // The list from LoginTest.recordRequests must still be empty after all the cases, showing
        // no local rejection reached the network.
        List<Object[]> sent = LoginTest.recordRequests();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each row holds username, password, repeated password, e-mail and the expected toast.
        // Whitespace-only names and passwords count as empty, and an empty repeat gives a
        // different toast ("两次填写不一致") from a mismatched one such as abc123 against abc124.
        String[][] cases = {
            {" ", "abc123", "abc123", "w@example.com", "用户名不能为空"},
            {"wangwu", " ", "abc123", "w@example.com", "密码不能为空"},
            {"wangwu", "abc123", "", "w@example.com", "两次填写不一致"},
            {"wangwu", "abc123", "abc123", "", "邮箱不能为空"},
            {"wangwu", "abc123", "abc124", "w@example.com", "两次输入密码不一致"},
            {"wangwu", "abc12", "abc12", "w@example.com", "密码长度在6-16位"},
        };
        // All cases share one activity; fill() overwrites all four fields each time, so no case
        // depends on the text left by the one before.
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(sent.isEmpty());
        // the e-mail field is a text field, for the keyboard to offer text entry
        int emailType = ((RegisterEditVew) register.findViewById(R.id.lev_register_email)).getEdit().getInputType();
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so any text variation, such as
        // an e-mail address variation, still passes.
        assertEquals(InputType.TYPE_CLASS_TEXT, emailType & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void serverRefusalsThenTheNewAccountLogsIn() {
        MainActivity main = openMine();
        main.findViewById(R.id.btn_mine_center_login).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        login.findViewById(R.id.btn_login_to_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);

        // zhangsan is an account that already exists, as MineTabTest's login with it shows, so the
        // server refuses the name.
        fill(register, "zhangsan", "abc123", "abc123", "wangwu@example.com");
        waitForToast("用户名已存在！");
        fill(register, "wangwu", "abc123", "abc123", "lisi@example.com");
        waitForToast("邮箱格式不正确,或者该邮箱已被注册！");
        fill(register, "w!", "abc123", "abc123", "wangwu@example.com");
        waitForToast("用户名长度不符合或者含有非法字符！");
        fill(register, "wangwu", "abc123", "abc123", "wangwu@");
        waitForToast("邮箱格式不正确,或者该邮箱已被注册！");
        fill(register, "wangwu", "abc123", "abc123", "wangwu@example.com");
        // On success the register screen finishes itself; the toast is read only after that.
        waitUntil(register::isFinishing);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());

        // The login screen stayed underneath register, so the new account logs in there.
        logIn(login, "wangwu", "abc123");
        waitUntil(login::isFinishing);
        TextView name = main.findViewById(R.id.tv_view_header_username);
        TextView createdTip = main.findViewById(R.id.tv_mine_create);
        TextView commentTip = main.findViewById(R.id.tv_mine_comment);
        // The name and both empty-list tips are waited for together, so the wait covers all three
        // updates.
        waitUntil(() -> "wangwu".equals(name.getText().toString())
                && "您还没有创建过词条".equals(createdTip.getText().toString())
                && "您还没有评论过词条".equals(commentTip.getText().toString()));
        assertEquals(View.VISIBLE, createdTip.getVisibility());
        assertEquals(View.VISIBLE, commentTip.getVisibility());
    }

    private static void fill(RegisterActivity register, String username, String password, String repassword, String email) {
        ((RegisterEditVew) register.findViewById(R.id.lev_register_username)).getEdit().setText(username);
        ((RegisterEditVew) register.findViewById(R.id.lev_register_password)).getEdit().setText(password);
        ((RegisterEditVew) register.findViewById(R.id.lev_register_repassword)).getEdit().setText(repassword);
        ((RegisterEditVew) register.findViewById(R.id.lev_register_email)).getEdit().setText(email);
        register.findViewById(R.id.btn_register).performClick();
    }
}
