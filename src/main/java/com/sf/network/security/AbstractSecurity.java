/*
 * Builds the string and Base64 conversions of ISecurity on top of a subclass's byte-level
 * encryptBytes and dencryptBytes. Text is encoded with the charset named by CODE.
 */
package com.sf.network.security;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public abstract class AbstractSecurity implements ISecurity
{
	/**
	 * Public and not final, so reassigning it changes the charset for every subclass's conversions
	 * at once.
	 */
	public static String CODE = "UTF-8";

	@Override
	public String dencryptBytes2String( byte[] src ) throws UnsupportedEncodingException
	{
		byte[] dencode = dencryptBytes( src );
		return new String( dencode, CODE );
	}

	@Override
	public String dencryptString2String( String base64 ) throws UnsupportedEncodingException
	{
		// Flag 0 is Base64.DEFAULT, which tolerates the line breaks that encodeToString with the
		// same flag inserts in encryptString2String.
		byte[] debase64 = Base64.decode( base64, 0 );
		byte[] dencode = dencryptBytes( debase64 );
		return new String( dencode, CODE );
	}

	@Override
	public byte[] encryptString2Bytes( String src ) throws UnsupportedEncodingException
	{
		byte[] s = src.getBytes( CODE );
		return encryptBytes( s );
	}

	@Override
	public String encryptString2String( String src ) throws UnsupportedEncodingException
	{
		byte[] s = src.getBytes( CODE );
		return Base64.encodeToString( encryptBytes( s ), 0 );
	}

}
