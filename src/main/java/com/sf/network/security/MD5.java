/*
 * Digest fixed to MD5, with a lazily created shared instance returned by getInstance.
 */
package com.sf.network.security;

/**
 * MD5
 */
public final class MD5 extends Digest
{
	public static synchronized MD5 getInstance()
	{
		if ( null == md5 )
		{
			md5 = new MD5();
		}
		return md5;
	}

	public static MD5 md5;

	public MD5()
	{
		super( "MD5" );
	}

}
