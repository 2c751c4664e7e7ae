/*
 * Holds the username and verification code given to the constructor, in public mutable fields.
 */
package com.sf.cacps.bean;

public class LoginRequestBean {

	// 用户登录名
	public String username;
	public String verificationCode;

	public LoginRequestBean( final String username, final String verificationCode) {
		this.username = username;
		this.verificationCode = verificationCode;
	}
}
