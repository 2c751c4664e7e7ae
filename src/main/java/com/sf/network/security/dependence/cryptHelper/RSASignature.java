package com.sf.network.security.dependence.cryptHelper;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;

/**
 * SHA256withRSA check of data signed by the server. The key text is the Base64 body of a PEM
 * certificate (or of a bare X.509 public key).
 */
public class RSASignature {

    public final PublicKey publicKey;

    public RSASignature(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public static RSASignature usingPublicKey(String pem) throws GeneralSecurityException {
        byte[] der = Base64.decode(pem.replaceAll("\\s", ""), Base64.DEFAULT);
        PublicKey key;
        try {
            key = CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(der)).getPublicKey();
        } catch (GeneralSecurityException e) {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        }
        return new RSASignature(key);
    }

    /** True when signature (Base64) is a valid signature of data (UTF-8). */
    public boolean doCheck(String data, String signature) throws GeneralSecurityException {
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(publicKey);
        verifier.update(data.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    }
}
