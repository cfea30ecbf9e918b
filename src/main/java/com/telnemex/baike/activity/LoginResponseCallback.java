/*
 * Handles the login reply for LoginActivity by reading the JSON into UserManager.TokenInfos. A
 * non-empty token becomes the current user, a LoginBusInfo(true) is posted on the default EventBus
 * for its subscribers, and the screen closes. A missing token shows an error toast and reopens the
 * keyboard on the username field. A network failure only shows a toast and keeps the screen open.
 */
package com.telnemex.baike.activity;

import android.text.TextUtils;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.model.LoginBusInfo;
import com.telnemex.util.AndroidUtils;

import de.greenrobot.event.EventBus;

class LoginResponseCallback implements StringCallback {

    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String result) {

        UserManager.TokenInfos tokenbean = activity.gson.fromJson(result, UserManager.TokenInfos.class);
        // An empty token means the credentials were rejected; so does an empty reply or one
        // without datas.
        if (tokenbean == null || tokenbean.datas == null || TextUtils.isEmpty(tokenbean.datas.token)) {
            AndroidUtils.showToast("用户名密码错误");
            AndroidUtils.showSoftInputAsync(activity, activity.usernameEdit);
        } else {
            AndroidUtils.showToast("登录成功");
            // The user is stored before the event is posted, so subscribers that read UserManager
            // see the new login.
            UserManager.setCurrentUser(tokenbean);
            EventBus.getDefault().post(new LoginBusInfo(true));
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        AndroidUtils.showToast("网络异常，请检查网络后重试");
    }

    @Override
    public void onFinish() {
    }

}
