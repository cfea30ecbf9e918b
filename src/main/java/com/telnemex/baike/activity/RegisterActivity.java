/*
 * Registration screen made of four labelled edit rows for username, password, repeated password
 * and email, a register button, a button back to login and a transparent title bar.
 * attemptRegister trims every field and stops at the first failed check, showing a toast and
 * opening the keyboard on the relevant field. When all checks pass, it sends the four values to
 * the register service with a RegisterResponseCallback and hides the keyboard. On KITKAT and
 * later, the root layout is padded down by the status bar height.
 */
package com.telnemex.baike.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.telnemex.baike.view.RegisterEditVew;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.util.AndroidUtils;
import com.telnemex.util.ViewUtils;

/**
 * 注册界面Activity
 *
 */
public class RegisterActivity extends BaseActivity {

    private static final String REGISTER_TITLE = "注册";
    private RegisterEditVew emailView;
    private EditText repasswordEdit;
    private EditText passwordEdit;
    EditText usernameEdit;
    EditText emailEdit;
    private RelativeLayout rootLayout;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_register);
        initTitleBar();
        initEditViews();
        bindRegisterButton();
        bindLoginButton();
    }

    /**
     * 绑定登陆按钮
     */
    private void bindLoginButton() {
        Button registerLogin = (Button) findViewById(R.id.btn_register_to_login);
        registerLogin.setOnClickListener(new RegisterCloseListener(this));
    }

    /**
     * 初始化注册按钮
     */
    private void bindRegisterButton() {
        Button registerBtn = (Button) findViewById(R.id.btn_register);
        registerBtn.setOnClickListener(new RegisterSubmitListener(this));
    }

    /**
     * 初始化用户名，密码，邮箱
     */
    private void initEditViews() {
        RegisterEditVew usernameView = (RegisterEditVew) findViewById(R.id.lev_register_username);
        RegisterEditVew passwordView = (RegisterEditVew) findViewById(R.id.lev_register_password);
        RegisterEditVew repasswordView = (RegisterEditVew) findViewById(R.id.lev_register_repassword);
        emailView = (RegisterEditVew) findViewById(R.id.lev_register_email);

        usernameEdit = usernameView.getEdit();
        passwordEdit = passwordView.getEdit();
        // A single filter array is shared by both password fields, capping typed input at 16
        // characters, the same upper bound that attemptRegister checks.
        InputFilter[] filters = {
            new InputFilter.LengthFilter(16)
        };
        passwordEdit.setFilters(filters);
        repasswordEdit = repasswordView.getEdit();

        repasswordEdit.setFilters(filters);
        emailEdit = emailView.getEdit();

        usernameView.setLeftText(R.string.str_register_username);
        passwordView.setLeftText(R.string.str_register_password);
        repasswordView.setLeftText(R.string.str_register_repassword);
        emailView.setLeftText(R.string.str_register_email);

        // The password variation masks the typed characters in both password rows.
        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        repasswordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        emailView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // IME_ACTION_GO on the last row routes the keyboard's action key to
        // RegisterEditorActionListener.
        emailView.setImeOptions(EditorInfo.IME_ACTION_GO);

        emailView.setOnEditorActionListener(new RegisterEditorActionListener(this));
    }

    /**
     * 对填入注册界面的信息进行合格行检查
     * <p>
     * 依次检查的顺序为：
     * </p>
     * <ol>
     * <li>非空检查，即所填项不能为空：用户名，密码，重复密码，邮箱</li>
     * <li>密码和重复密码的一致性</li>
     * <li>密码长度为6-16位</li>
     * </ol>
     */
    protected void attemptRegister() {
        // Every value is trimmed, so surrounding spaces count toward neither emptiness nor length:
        // "  abc  " is treated as "abc", length 3.
        String username = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String repassword = repasswordEdit.getText().toString().trim();
        String email = emailEdit.getText().toString().trim();

        // username is empty
        if (TextUtils.isEmpty(username)) {
            AndroidUtils.showSoftInputAsync(this, usernameEdit);
            AndroidUtils.showToast("用户名不能为空");

            // password is empty
        } else if (TextUtils.isEmpty(password)) {
            AndroidUtils.showSoftInputAsync(this, passwordEdit);
            AndroidUtils.showToast("密码不能为空");

            // repassword is empty
        } else if (TextUtils.isEmpty(repassword)) {
            AndroidUtils.showSoftInputAsync(this, repasswordEdit);
            AndroidUtils.showToast("两次填写不一致");

        } else if (TextUtils.isEmpty(email)) {
            AndroidUtils.showSoftInputAsync(this, emailEdit);
            AndroidUtils.showToast("邮箱不能为空");

        } else if (!TextUtils.equals(password, repassword)) {
            AndroidUtils.showToast("两次输入密码不一致");
            AndroidUtils.showSoftInputAsync(this, passwordEdit);

        } else if ((password.length() < 6) || (password.length() > 16)) {
            AndroidUtils.showToast("密码长度在6-16位");
            AndroidUtils.showSoftInputAsync(this, passwordEdit);

        } else {
            // Both password and repassword are sent, even though they are equal at this point.
            ServiceHolder.getService().register(username, password, repassword, email,
                new RegisterResponseCallback(this));
            // The keyboard is hidden as soon as the request is issued, not when the reply arrives.
            hideKeyboard();
        }
    }

    /**
     * 隐藏键盘
     */
    final void hideKeyboard() {
        AndroidUtils.hideSoftInput(this, emailView.getEdit());
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_register);
        ImageButton closeBtn = titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setTitleText(REGISTER_TITLE);
        titleBar.setShowTitleText();
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        closeBtn.setOnClickListener(new RegisterDismissListener(this));

        // initRoot is reached only through initTitleBar, so the status bar padding is applied
        // during onCreate before the edit rows are set up.
        initRoot();
    }

    /**
     * 在4.4及以上系统为状态栏留出顶部填充距离
     */
    private void initRoot() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_register_root);

        // From KITKAT on, padding becomes (0, status bar height, 0, 0), so a height of 75 px gives
        // a top padding of 75 px. This replaces the layout's own padding on all four sides, while
        // earlier versions keep the layout padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setRootPadding(0, ViewUtils.getStatusBarHeight(this), 0, 0);
        }
    }

    /**
     * 设置填充的距离
     */
    private void setRootPadding(int left, int top, int right, int bottom) {
        rootLayout.setPadding(left, top, right, bottom);
    }
}
