/*
 * Builds and parses tokens made of a fixed prefix followed by the Base64 of some text. Each of the
 * four encode/parse pairs has its own prefix, and each parse drops everything up to and including
 * that prefix before decoding. getBytes and new String both use the platform default charset, so a
 * round trip depends on the same charset at both ends.
 */
package com.telnemex.util;

import android.util.Base64;

/**
 * build and parse the credentials.
 */
public class Credentials
{
	/**
	 * The username and password tokens encode these fixed labels, not any user input.
	 */
	private static final String usernameLabel = "Username";
	private static final String passwordLabel = "Password";
	
	/**
	 * A token must be parsed with the same prefix it was built with, because parsing searches for
	 * that prefix.
	 */
	private static String usernamePrefix = "U8R3ysF2";
	private static String passwordPrefix = "W91Gdq6c";
	private static String thirdPrefix = "O1JcDaz";
	private static String fourthPrefix = "MknUsi8";

	public static String buildUsernameToken()
	{
		// Base64.DEFAULT output contains line breaks, so the token is not a single-line string.
		return usernamePrefix + Base64.encodeToString(usernameLabel.getBytes(), Base64.DEFAULT);
	}

	public static String parseUsernameToken(String usernameToken)
	{
		// If the prefix is absent, indexOf returns -1 and decoding starts at prefix length minus
		// one instead of failing.
		String code = usernameToken.substring(usernameToken.indexOf(usernamePrefix) + usernamePrefix.length());
		return new String(Base64.decode(code, Base64.DEFAULT));
	}

	public static String buildPasswordToken()
	{
		return passwordPrefix + Base64.encodeToString(passwordLabel.getBytes(), Base64.DEFAULT);
	}

	public static String parsePasswordToken(String passwordToken)
	{
		String code = passwordToken.substring(passwordToken.indexOf(passwordPrefix) + passwordPrefix.length());
		return new String(Base64.decode(code, Base64.DEFAULT));
	}

	public static String encodeThird(String text)
	{
		return thirdPrefix + Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
	}

	public static String decodeThird(String code)
	{
		// As in the other parse methods, any text before the prefix is discarded along with the
		// prefix.
		int indexOfPrefix = code.indexOf(thirdPrefix);
		code = code.substring(indexOfPrefix + thirdPrefix.length());
		byte[] bytes = Base64.decode(code, Base64.DEFAULT);
		return new String(bytes);
	}

	public static String encodeFourth(String text)
	{
		return fourthPrefix + Base64.encodeToString(text.getBytes(), Base64.DEFAULT);
	}

	public static String decodeFourth(String code)
	{
		int indexOfPrefix = code.indexOf(fourthPrefix);
		code = code.substring(indexOfPrefix + fourthPrefix.length());
		byte[] bytes = Base64.decode(code, Base64.DEFAULT);
		return new String(bytes);
	}

}
