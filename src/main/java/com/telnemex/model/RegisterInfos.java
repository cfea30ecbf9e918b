/*
 * Models a code plus datas typed as the separate RegisterInfo class.
 */
package com.telnemex.model;

public class RegisterInfos {
	public int code;
	public RegisterInfo datas;

}
