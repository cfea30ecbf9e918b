/*
 * Handles the registration reply for RegisterActivity by matching datas.error exactly against
 * three known server messages. Each match is shown back as a toast, and the keyboard reopens on
 * the field it concerns: username for the first and third, email for the second. With no known
 * error, a non-zero postRegister counts as success, shows a toast and closes the screen.
 */
package com.telnemex.baike.activity;

import android.text.TextUtils;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.RegisterInfos;
import com.telnemex.util.AndroidUtils;

class RegisterResponseCallback implements StringCallback {

    final RegisterActivity activity;

    RegisterResponseCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {
        RegisterInfos bean = activity.gson.fromJson(result, RegisterInfos.class);
        if (bean != null) {
            String msg = bean.datas.error;
            if (TextUtils.equals("用户名已存在！", msg)) {
                AndroidUtils.showToast("用户名已存在！");
                AndroidUtils.showSoftInputAsync(activity, activity.usernameEdit);
            } else if (TextUtils.equals("邮箱格式不正确,或者该邮箱已被注册！", msg)) {
                AndroidUtils.showToast("邮箱格式不正确,或者该邮箱已被注册！");
                AndroidUtils.showSoftInputAsync(activity, activity.emailEdit);
            } else if (TextUtils.equals("用户名长度不符合或者含有非法字符！", msg)) {
                AndroidUtils.showToast("用户名长度不符合或者含有非法字符！");
                AndroidUtils.showSoftInputAsync(activity, activity.usernameEdit);
            } else if (bean.datas.postRegister != 0) {
                AndroidUtils.showToast("注册成功！");
                activity.finish();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        AndroidUtils.showNetworkErrorToast();
    }

    @Override
    public void onFinish() {
    }

}
