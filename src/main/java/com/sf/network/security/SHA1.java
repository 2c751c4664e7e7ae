/*
 * Digest fixed to the SHA1 algorithm name, with a lazily created shared instance from getInstance.
 */
package com.sf.network.security;

/**
 * SHA1
 */
public final class SHA1 extends Digest
{
	public static synchronized SHA1 getInstance()
	{
		if ( null == sha1 )
		{
			sha1 = new SHA1();
		}
		return sha1;
	}
	public static SHA1 sha1 = null;

	public SHA1()
	{
		super( "SHA1" );
	}
}
