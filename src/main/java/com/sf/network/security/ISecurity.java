package com.sf.network.security;

import java.io.UnsupportedEncodingException;

/**
 * 对称加解密接口; String 形式为 Base64 文本
 */
public interface ISecurity {

    byte[] encryptBytes(byte[] data);

    byte[] dencryptBytes(byte[] data);

    String dencryptBytes2String(byte[] src) throws UnsupportedEncodingException;

    String dencryptString2String(String base64) throws UnsupportedEncodingException;

    byte[] encryptString2Bytes(String src) throws UnsupportedEncodingException;

    String encryptString2String(String src) throws UnsupportedEncodingException;
}
