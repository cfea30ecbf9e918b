package com.telnemex.baike.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.telnemex.baike.R;
import com.telnemex.baike.base.BaseActivity;
import com.telnemex.baike.engine.ServiceHolder;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.baike.view.TitleBar;
import com.telnemex.util.AndroidUtils;

/**
 * 修改密码
 *
 */
public class ChangePasswordActivity extends BaseActivity {

    EditText oldPasswordEdit;
    private EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initTitleBar();
        initViews();
    }

    private void initTitleBar() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.tb_change_password);
        titleBar.showLeftIcon(R.drawable.st_titlebar_left);
        titleBar.setTitleText("修改密码");
        titleBar.setLeftOnClickListener(new ChangePasswordBackListener(this));
    }

    private void initViews() {
        oldPasswordEdit = (EditText) findViewById(R.id.et_change_password_old);
        newPasswordEdit = (EditText) findViewById(R.id.et_change_password_new);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_change_password_confirm);
        Button submitBtn = (Button) findViewById(R.id.btn_change_password);
        submitBtn.setOnClickListener(new ChangePasswordSubmitListener(this));
    }

    /**
     * 依次检查：旧密码、新密码、确认密码非空，两次输入一致，密码长度为6-16位；通过后提交修改
     */
    final void validateInput() {
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        String newPassword = newPasswordEdit.getText().toString().trim();
        String confirmPassword = confirmPasswordEdit.getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword)) {
            AndroidUtils.showSoftInputAsync(this, oldPasswordEdit);
            AndroidUtils.showToast("旧密码不能为空");

        } else if (TextUtils.isEmpty(newPassword)) {
            AndroidUtils.showSoftInputAsync(this, newPasswordEdit);
            AndroidUtils.showToast("密码不能为空");

        } else if (TextUtils.isEmpty(confirmPassword)) {
            AndroidUtils.showSoftInputAsync(this, confirmPasswordEdit);
            AndroidUtils.showToast("两次填写不一致");

        } else if (!TextUtils.equals(newPassword, confirmPassword)) {
            AndroidUtils.showToast("两次输入密码不一致");
            AndroidUtils.showSoftInputAsync(this, newPasswordEdit);

        } else if ((newPassword.length() < 6) || (newPassword.length() > 16)) {
            AndroidUtils.showToast("密码长度在6-16位");
            AndroidUtils.showSoftInputAsync(this, newPasswordEdit);

        } else {
            ServiceHolder.getService().changePassword(UserManager.getCurrentUser().datas.token,
                oldPassword, newPassword, new ChangePasswordCallback(this));
        }
    }
}
