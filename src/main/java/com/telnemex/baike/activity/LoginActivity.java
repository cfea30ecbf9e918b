/*
 * Shows the login screen: a username field, a password field, a login button and a register button
 * under a transparent title bar. submit trims and checks both fields, then sends the credentials
 * through the service with a LoginResponseCallback. The keyboard's action keys take part: Next on
 * the username field goes to LoginFocusEditorListener, and Go on the password field goes to
 * LoginSubmitEditorListener. On KitKat and later, the root layout is padded down by the status bar
 * height.
 */
package com.telnemex.baike.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.telnemex.baike.R;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.view.LoginEditView;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.util.AndroidUtils;
import com.telnemex.util.ViewUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * 标题
     */
    private static final String TITLE_LOGIN = "登录";
    /**
     * 密码框
     */
    private LoginEditView passwordView;
    /**
     * 密码框输入
     */
    EditText passwordEdit;
    /**
     * Parses the login reply in LoginResponseCallback.
     */
    Gson gson = new Gson();
    /**
     * 根布局
     */
    private RelativeLayout rootLayout;
    /**
     * 用户名输入框
     */
    EditText usernameEdit;

    /**
     * initTitleBar also sets rootLayout and its padding, so the layout is ready before the inputs
     * and buttons are wired.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initTitleBar();
        initInputs();
        initLoginButton();
        initRegisterButton();
    }

    private void initRegisterButton() {
        Button register = (Button) findViewById(R.id.btn_login_to_register);
        register.setOnClickListener(new LoginRegisterListener(this));
    }

    private void initLoginButton() {
        Button login = (Button) findViewById(R.id.btn_login);
        login.setOnClickListener(new LoginSubmitListener(this));
    }

    private void initInputs() {
        //用户名输入框
        LoginEditView usernameView = (LoginEditView) findViewById(R.id.lev_username);
        usernameEdit = usernameView.getEdit();
        // 密码
        passwordView = (LoginEditView) findViewById(R.id.lev_password);
        passwordEdit = passwordView.getEdit();
        // 用户名输入
        usernameView.setInputType(InputType.TYPE_CLASS_TEXT);
        usernameEdit.setHint(R.string.str_input_username);
        usernameEdit.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        usernameEdit.setOnEditorActionListener(new LoginFocusEditorListener(this));
        // 密码输入
        passwordView.setImageResource(R.drawable.login_password);
        passwordEdit.setHint(R.string.str_input_password);
        // The password variation masks the typed characters.
        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setImeOptions(EditorInfo.IME_ACTION_GO);
        passwordEdit.setOnEditorActionListener(new LoginSubmitEditorListener(this));
    }

    /**
     * Both inputs are trimmed first, so a username of only spaces counts as empty. The username is
     * checked first, so with both fields empty only the username prompt shows and that field gets
     * focus.
     */
    final void submit() {
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            usernameEdit.requestFocus();
            AndroidUtils.showToast("用户名不能为空");
        } else if (TextUtils.isEmpty(password)) {
            passwordEdit.requestFocus();
            AndroidUtils.showToast("密码不能为空");
        } else {
            // Login runs only when both fields are filled, and the keyboard is hidden right after
            // the request is sent.
            login(username, password);
            hideKeyboard();
        }
    }

    private void login(String username, String password) {
        ServiceHolder.getService().login(username, password, new LoginResponseCallback(this));
    }


    /**
     * Hides the soft keyboard through the password field's EditText.
     */
    final void hideKeyboard() {
        AndroidUtils.hideSoftInput(this, passwordView.getEdit());
    }
    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_login);
        ImageButton closeButton = titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setTitleText(TITLE_LOGIN);
        titleBar.setShowTitleText();
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        closeButton.setOnClickListener(new LoginCloseListener(this));
        // rootLayout is assigned in initRootPadding, which runs only from here.
        initRootPadding();
    }

    private void initRootPadding() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_login_root);
        // Before KitKat the root keeps its layout padding. From KitKat on, its top padding equals
        // the status bar height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setRootPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0);
        }
    }


    private void setRootPadding(int left, int top, int right, int bottom) {
        rootLayout.setPadding(left, top, right, bottom);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
