// Stand-in for Tencent Mars' signal-detect module (com.tencent.mars.sdt.SdtLogic), which is not
// served: it keeps the callback; the Java long link runs no signal detection.
package com.tencent.mars.sdt;

public class SdtLogic {

    public interface ICallBack {
        void reportSignalDetectResults(String resultsStr);
    }

    private static ICallBack callBack;

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }

    public static ICallBack getCallBack() {
        return callBack;
    }
}
