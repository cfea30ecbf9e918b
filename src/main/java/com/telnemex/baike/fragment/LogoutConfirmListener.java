/*
 * Runs when the yes button of the logout dialog is pressed. It clears the current user, then posts
 * a LoginBusInfo built with false on the default EventBus, so subscribers learn that the login
 * state has changed.
 */
package com.telnemex.baike.fragment;

import android.content.DialogInterface;

import com.telnemex.baike.engine.UserManager;
import com.telnemex.model.LoginBusInfo;

/**
 * 注销按钮点击回调
 *
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
	final MineLogoutClickListener logoutListener;

	LogoutConfirmListener(MineLogoutClickListener l) {
		logoutListener = l;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// 注销
		UserManager.setCurrentUser(null);
		
		// 发送登录状态改变事件
		LoginBusInfo busInfo = new LoginBusInfo(
				false);
		de.greenrobot.event.EventBus.getDefault().post(
				busInfo);
	}
}
