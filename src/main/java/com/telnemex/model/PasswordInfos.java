/*
 * Models a code plus datas carrying a changePass number and error text.
 */
package com.telnemex.model;

public class PasswordInfos {
	public int code;
	public PasswordDatas datas;
	
	public class PasswordDatas{
		public int changePass;
		public String error;
	}

}
