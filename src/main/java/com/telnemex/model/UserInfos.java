/*
 * Models a code plus datas holding myinfo, a user profile made of image, username, gender,
 * birthday, location and signature, all strings. Every level implements Serializable with its own
 * serialVersionUID.
 */
package com.telnemex.model;

import java.io.Serializable;

public class UserInfos implements Serializable {

	private static final long serialVersionUID = -325109690232643547L;

	public int code;
	public UserDataInfos datas;

	/**
	 * As a non-static inner class it serializes along with its enclosing UserInfos, which works
	 * because that class is Serializable too.
	 */
	public class UserDataInfos implements Serializable {
		private static final long serialVersionUID = -8553868308230296770L;

		public UserInfo myinfo;

		@Override
		public String toString() {
			return "UserDataInfos [myinfo=" + myinfo + "]";
		}

	}

	public class UserInfo implements Serializable {

		private static final long serialVersionUID = -5571645889266918959L;

		public String image;
		public String username;
		public String gender;
		public String birthday;
		public String location;
		public String signature;

		@Override
		public String toString() {
			// The signature field is labelled signture in this output.
			return "UserInfo [image=" + image + ", username=" + username + ", gender=" + gender + ", birthday=" + birthday + ", location="
					+ location + ", signture=" + signature + "]";
		}

	}

	@Override
	public String toString() {
		return "UserInfos [code=" + code + ", datas=" + datas + "]";
	}

}
