/*
 * Keeps a client ECDH key pair in static state and derives an AES password and salt from it and a
 * server public key. getInstance or rebuild must run first so that clientKeyMap is filled.
 * getECDHPublicKey exposes the public half, checkServerDHPublicKeySignature checks the server's
 * key with an RSA signature, and getAESPasswordAndSalt runs ECDH, expands the result with HKDF and
 * joins key and salt with '_' for AESCryption. It also reads key text from files or streams,
 * dropping lines that contain "---".
 */
package com.sf.network.security.dependence;

import app.common.util.text.EditTextUtils;

import com.sf.network.security.dependence.cryptHelper.ECDHHelper;
import com.sf.network.security.dependence.cryptHelper.KeyExpansion;
import com.sf.network.security.dependence.cryptHelper.RSASignature;
import com.sf.network.security.dependence.cryptHelper.elliptic.InsecureCurveException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

public class KeyAgreement
{
	public static volatile KeyAgreement instance;
	/**
	 * Shared by all instances; the constructor and rebuild both overwrite it, so the pair in use
	 * is the one generated last.
	 */
	public static Map<String, Object> clientKeyMap;

	public KeyAgreement() throws Exception
	{
		try
		{
			clientKeyMap = ECDHHelper.genKeyPair();
		} catch ( Exception exception )
		{
			throw new Exception( "初始化ECDH密钥对出错:", exception );
		}
	}

	public static KeyAgreement getInstance() throws Exception
	{
		// The null check and the creation both sit inside the class lock, so concurrent first
		// callers build only one instance.
		synchronized (KeyAgreement.class)
		{
			if ( instance == null )
			{
				instance = new KeyAgreement();
			}
			return instance;
		}
	}

	public static boolean isExistClientKeyMap()
	{
		return clientKeyMap != null;
	}

	public static String readFileToString( String fileName )
	{
		String result = "";
		@SuppressWarnings("resource")
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream( fileName );
			// Uses the platform default charset to decode the file.
			InputStreamReader sr = new InputStreamReader( fis );
			BufferedReader br = new BufferedReader( sr );

			String line;
			while ( ( line = br.readLine() ) != null )
			{
				// Drops lines containing "---", such as PEM BEGIN/END markers, and joins the rest
				// without newlines into a single string.
				if ( line.indexOf( "---" ) == -1 )
				{
					result += line;
				}
			}
		} catch ( IOException e )
		{
			// sneakyThrow rethrows the checked IOException without declaring it; the throw keyword
			// is there only because sneakyThrow never returns normally.
			throw sneakyThrow( new IOException( "无法读取文件", e ) );
		} finally
		{
			if ( fis != null )
			{
				try
				{
					fis.close();
				} catch ( IOException ignored )
				{
				}
			}
		}
		return result;
	}

	/**
	 * Applies the same "---" filtering as readFileToString but leaves the caller's stream open.
	 */
	public static String readInputStreamToString( InputStream is )
	{
		String result = "";
		try
		{

			InputStreamReader sr = new InputStreamReader( is );
			BufferedReader br = new BufferedReader( sr );

			String line;
			while ( ( line = br.readLine() ) != null )
			{
				if ( line.indexOf( "---" ) == -1 )
				{
					result += line;
				}
			}
		} catch ( IOException e )
		{
			throw sneakyThrow( new IOException( "无法读取文件", e ) );
		}
		return result;
	}

	/**
	 * Replaces clientKeyMap with a fresh pair but returns the existing instance, which is null if
	 * getInstance has never run.
	 */
	public static KeyAgreement rebuild() throws Exception
	{
		try
		{
			clientKeyMap = ECDHHelper.genKeyPair();
		} catch ( Exception exception )
		{
			throw new Exception( "初始化Diffie-Hellman密钥对出错:", exception );
		}
		return instance;
	}

	public boolean checkServerDHPublicKeySignature( String encryptDHKey, String signature, String publicKey )
			throws Exception
	{
		// Returns true only when the signature matches encryptDHKey under the given RSA public
		// key.
		RSASignature rs = RSASignature.usingPublicKey( publicKey );
		return rs.doCheck( encryptDHKey, signature );
	}

	/**
	 * 获取AES加密,解密需要的密码Hash串和Salt串,以'_'分隔
	 * @param serverDHPublicKeyBase64	服务端Diffie-Hellman密钥
	 * @return	以'_'分隔的密码串和Salt串
	 * @throws InsecureCurveException 非安全椭圆曲线
	 */
	public String getAESPasswordAndSalt( String serverDHPublicKeyBase64 ) throws InsecureCurveException
	{
		// The ECDH shared secret is stretched to 64 bytes by HKDF, and the key and salt strings
		// are both derived from that one buffer. AESCryption splits at the first '_', so the key
		// string must contain none for the split to recover both parts.
		final byte[] key64 = KeyExpansion.extendKeyByHKDF( ECDHHelper.getSecretKey( serverDHPublicKeyBase64,
				ECDHHelper.getPrivateKey( clientKeyMap ) ), 64 );
		String passwordAndSalt = EditTextUtils.join( KeyExpansion.getAESKeyStr( key64 ), "_",
				KeyExpansion.getSaltStr( key64 ) );
		return passwordAndSalt;
	}

	/**
	 * 获取初始化客户端的Diffie-Hellman密钥对公钥
	 * @return	公钥
	 */
	public String getECDHPublicKey()
	{
		return ECDHHelper.getPublicKey( clientKeyMap );
	}

	/**
	 * Rethrows a checked exception without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T
	{
		// The cast to T is unchecked, so the original checked exception is thrown unchanged, and
		// the RuntimeException return type is never actually produced.
		throw (T) thrown;
	}

}
