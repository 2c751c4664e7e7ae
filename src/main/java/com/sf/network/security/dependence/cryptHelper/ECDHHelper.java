package com.sf.network.security.dependence.cryptHelper;

import android.util.Base64;

import com.sf.network.security.dependence.cryptHelper.elliptic.InsecureCurveException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyAgreement;

/**
 * ECDH 密钥交换, 曲线 secp256r1. 公钥以 X.509 编码的 Base64 文本交换.
 */
public class ECDHHelper {

    public static final String PUBLIC_KEY = "ECDHPublicKey";
    public static final String PRIVATE_KEY = "ECDHPrivateKey";
    public static final String CURVE = "secp256r1";

    public static Map<String, Object> genKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec(CURVE));
        KeyPair keyPair = generator.generateKeyPair();
        Map<String, Object> keyMap = new HashMap<>(2);
        keyMap.put(PUBLIC_KEY, keyPair.getPublic());
        keyMap.put(PRIVATE_KEY, keyPair.getPrivate());
        return keyMap;
    }

    /** Base64 (no wrap) of the X.509 encoded public key. */
    public static String getPublicKey(Map<String, Object> keyMap) {
        PublicKey key = (PublicKey) keyMap.get(PUBLIC_KEY);
        return Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
    }

    public static PrivateKey getPrivateKey(Map<String, Object> keyMap) {
        return (PrivateKey) keyMap.get(PRIVATE_KEY);
    }

    /** The shared secret of our private key and the peer's public key (Base64, X.509). */
    public static byte[] getSecretKey(String peerPublicKeyBase64, PrivateKey privateKey) throws InsecureCurveException {
        PublicKey peerKey;
        try {
            byte[] encoded = Base64.decode(peerPublicKeyBase64, Base64.DEFAULT);
            peerKey = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            throw new InsecureCurveException("invalid peer public key", e);
        }
        if (!(peerKey instanceof ECPublicKey)
                || ((ECPublicKey) peerKey).getParams().getCurve().getField().getFieldSize() != 256) {
            throw new InsecureCurveException("peer key is not on " + CURVE);
        }
        try {
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(privateKey);
            agreement.doPhase(peerKey, true);
            return agreement.generateSecret();
        } catch (GeneralSecurityException e) {
            throw new InsecureCurveException("key agreement failed", e);
        }
    }
}
