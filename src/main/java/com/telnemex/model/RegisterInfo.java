/*
 * Holds a postRegister number and error text, and serves as the datas type of RegisterInfos.
 */
package com.telnemex.model;

public class RegisterInfo {
	
	public int postRegister;
	public String error;

}
