/*
 * Computes hex-encoded hashes of byte arrays, strings, streams and files, using the JDK
 * MessageDigest algorithm named at construction. Each call gets a fresh MessageDigest, so an
 * instance holds no mutable state beyond the algorithm name. The string, stream and file variants
 * all end in bytes2HexStr of a raw digest. Algorithm and read failures are printed and turned into
 * a null result rather than thrown.
 */
package com.sf.network.security;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digest
{
	/**
	 * Used to build hex output.
	 */
	public final static char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e',
			'f' };

	/**
	 * Hex string is 2 characters per byte; null for null or empty input.
	 */
	public static String bytes2HexStr( byte[] input )
	{
		if ( input == null || input.length == 0 )
		{
			return null;
		}
		int n = input.length;
		char[] result = new char[n * 2];
		for ( int i = 0; i < n; i++ )
		{
			// The low nibble goes to the odd slot and the high nibble to the even slot, so byte
			// 0xA3 gives 'a' then '3'. The right shift sign-extends a negative byte, but the &
			// 0x0f mask keeps only the four bits needed.
			result[i * 2 + 1] = digits[ ( input[i] ) & 0x0f];
			result[i * 2] = digits[ ( input[i] >>> 4 ) & 0x0f];
		}
		return new String( result );
	}

	/**
	 * 具体的hash算法名称
	 */
	public final String algorithm;

	public Digest( String algorithm )
	{
		super();
		this.algorithm = algorithm;
	}

	public byte[] digest( byte[] input )
	{
		if ( input == null )
		{
			return null;
		}
		MessageDigest digest = null;
		try
		{
			digest = MessageDigest.getInstance( algorithm );
			return digest.digest( input );
		} catch ( NoSuchAlgorithmException e )
		{
			e.printStackTrace();
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		return null;
	}

	public String digest( String input )
	{
		if ( input == null )
		{
			return null;
		}
		// getBytes() uses the platform default charset, so a non-ASCII string can hash differently
		// where that default differs.
		return bytes2HexStr( digest( input.getBytes() ) );
	}

	public String digest( InputStream input )
	{
		if ( input == null )
		{
			return null;
		}
		try
		{
			MessageDigest digest = MessageDigest.getInstance( algorithm );
			byte[] bff = new byte[1024];
			int result;
			// Feeds the digest in chunks of at most 1024 bytes until read returns no more bytes.
			while ( ( result = input.read( bff ) ) > 0 )
			{
				digest.update( bff, 0, result );
			}
			// An empty stream still yields the hex of the empty-input digest, not null.
			return bytes2HexStr( digest.digest() );
		} catch ( NoSuchAlgorithmException e )
		{
			e.printStackTrace();
		} catch ( Exception e )
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A FileNotFoundException from opening the file propagates; read errors are caught inside
	 * digest(InputStream), which returns null.
	 */
	public String digest( File file ) throws FileNotFoundException
	{
		if ( file == null )
		{
			return null;
		}
		InputStream input = null;
		try
		{
			input = new FileInputStream( file );
			return digest( input );
		} finally
		{
			// The stream is closed here because digest(InputStream) leaves its argument open.
			if ( input != null )
			{
				try
				{
					input.close();
				} catch ( IOException e )
				{
				}
			}

		}
	}

}
