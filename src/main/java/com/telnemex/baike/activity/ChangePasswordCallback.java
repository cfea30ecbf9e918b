/*
 * Handles the change-password response by parsing it with the activity's Gson, then either
 * reporting a wrong old password or, on success, logging the user out and closing the screen.
 */
package com.telnemex.baike.activity;

import android.text.TextUtils;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.baike.engine.UserManager;
import com.telnemex.model.LoginBusInfo;
import com.telnemex.model.PasswordInfos;
import com.telnemex.util.AndroidUtils;

import de.greenrobot.event.EventBus;

class ChangePasswordCallback implements StringCallback {

	final ChangePasswordActivity activity;

	ChangePasswordCallback(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(String str) {
		PasswordInfos infos = activity.gson.fromJson(str, PasswordInfos.class);

		if (infos != null) {
			// Matched against the exact error text the server sends, and the keyboard reopens on
			// the old-password field so the user can retry.
			if (TextUtils.equals(infos.datas.error, "密码输入错误！")) {
				AndroidUtils.showToast("您输入的旧密码不正确！");
				AndroidUtils.showSoftInputAsync(activity, activity.oldPasswordEdit);
			} else if (infos.datas.changePass == 1) {
				AndroidUtils.showToast("密码修改成功，请重新登录");
				// Clearing the user and posting LoginBusInfo(false) tells subscribers the session
				// ended, and result 1000 goes back to the screen that started this one with
				// request code 2000.
				UserManager.setCurrentUser(null);
				EventBus.getDefault().post(new LoginBusInfo(false));
				activity.setResult(1000);
				AndroidUtils.hideSoftInput(activity, activity.confirmPasswordEdit);
				activity.finish();
			}
		} else {
			AndroidUtils.showToast("服务器异常，请稍后重试");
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
