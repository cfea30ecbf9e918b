package com.telnemex.model;

/**
 * Event payload carrying whether a user is now logged in.
 */
public class LoginBusInfo {

	private boolean isLogined;

	public LoginBusInfo(boolean isLogined) {
		super();
		this.isLogined = isLogined;
	}

	public boolean isLogined() {
		return isLogined;
	}

}
