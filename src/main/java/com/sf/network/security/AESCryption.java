/*
 * Wraps an AESHelper built from one "password_salt" string and passes string encryption and
 * decryption straight through to it.
 */
package com.sf.network.security;

import com.sf.network.security.dependence.cryptHelper.AESHelper;

public class AESCryption
{
	public final AESHelper aesHelper;

	public AESCryption(String passwordAndSalt) throws Exception
	{
		// Splits at the first underscore, so the salt keeps any later underscores; with no
		// underscore, indexOf gives -1 and substring throws.
		String password = passwordAndSalt.substring( 0, passwordAndSalt.indexOf( "_" ) );
		String salt = passwordAndSalt.substring( passwordAndSalt.indexOf( "_" ) + 1 );
		aesHelper = AESHelper.setPasswordAndSalt( password, salt );
	}

	/**
	 * AES解密
	 */
	public String decrypt( String encryStr )
	{
		return this.aesHelper.decrypt( encryStr );
	}

	/**
	 * AES加密
	 */
	public String encrypt( String Str )
	{
		return this.aesHelper.encrypt( Str );
	}


}
