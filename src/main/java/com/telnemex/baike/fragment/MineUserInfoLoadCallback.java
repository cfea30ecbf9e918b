/*
 * Parses the user profile JSON into the fragment's userInfos and records the avatar image URL. It
 * then binds the profile to the views, or shows a login error toast when parsing yields null.
 */
package com.telnemex.baike.fragment;

import com.telnemex.api.callback.StringCallback;
import com.telnemex.model.UserInfos;
import com.telnemex.util.AndroidUtils;

class MineUserInfoLoadCallback implements StringCallback {
	final VPMineFragment fragment;

	MineUserInfoLoadCallback(VPMineFragment f) {
		fragment = f;
	}
	@Override
	public void onSuccess(String t) {
		fragment.userInfos = fragment.gson.fromJson(t, UserInfos.class);
		if (fragment.userInfos != null) {
			// Kept on the fragment as headerImageUrl before binding, so it is set by the time
			// bindUserInfo runs.
			fragment.headerImageUrl = fragment.userInfos.datas.myinfo.image;
			System.out.println(fragment.userInfos.datas.myinfo.image);
			fragment.bindUserInfo(fragment.userInfos);
		} else {
			AndroidUtils.showToast("登录异常，请重新登录");
		}
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onError(Throwable t) {
		t.printStackTrace();
		// On failure only a toast is shown; the fragment's stored userInfos and headerImageUrl are
		// left as they were.
		AndroidUtils.showToast("网络异常，请检查后重试");
	}

	@Override
	public void onFinish() {
		
	}

}
