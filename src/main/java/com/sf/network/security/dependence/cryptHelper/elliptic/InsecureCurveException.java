package com.sf.network.security.dependence.cryptHelper.elliptic;

/**
 * 对端公钥不在约定的安全曲线(secp256r1)上
 */
public class InsecureCurveException extends Exception {

    public static final long serialVersionUID = 6203484853637349823L;

    public InsecureCurveException(String message) {
        super(message);
    }

    public InsecureCurveException(String message, Throwable cause) {
        super(message, cause);
    }
}
