/*
 * Adapts one static TEA cipher to AbstractSecurity's byte hooks, so all callers share the same
 * key.
 */
package com.sf.network.security;

public class TEA2 extends AbstractSecurity
{
	public static TEA TEA;
	public static String TEA_KEY = "0123456789abcdef";
	
	public static TEA2 tea = new TEA2();
	/**
	 * Only the first call's key takes effect; once TEA exists, later keys are ignored. A null key
	 * falls back to the bytes of TEA_KEY. The encrypt and decrypt methods rely on this having run
	 * first.
	 */
	public synchronized static ISecurity getInstance(byte[] key)
	{

		if(null == TEA){
			if(null == key){
				key = TEA_KEY.getBytes();
			}
			TEA = new TEA(key);
		}	
		return tea;
	}
	
	
	@Override
	public byte[] dencryptBytes(byte[] data) {
		return TEA.decrypt(data);
	}

	@Override
	public byte[] encryptBytes(byte[] data) {
		return TEA.encrypt(data);
	}

	

}
