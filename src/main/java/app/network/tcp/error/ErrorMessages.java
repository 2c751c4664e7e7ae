/*
 * Translates a numeric push-server return code into a message string, logging both the raw code
 * and a coarse category code derived from it. Some codes also write a retry hint into the caller's
 * array or clear the stored channel id through ChannelIdRequest. Only the message is returned; the
 * category code is logged and then discarded.
 */
package app.network.tcp.error;

import app.tcp.push.ChannelIdRequest;

import app.common.util.text.EditTextUtils;

import com.tencent.mars.xlog.SfLog;

/**
 * 注释:     错误码说明
 */
public final class ErrorMessages {

    /**
     * isReTry is an optional out-parameter. When it is non-null, it needs at least one element.
     * Index 0 is written only by the cases that set it: 1 for 1020004, and 0 for the publicKey,
     * deviceInfo and channel-id cases. All other codes leave its prior value untouched.
     */
    public static String getMessage(int returnCode, int[] isReTry) {
        String errorMsg;
        int appErrorCode;
        // The raw code is logged first, so it is recorded even when it falls into the unknown
        // branch.
        SfLog.e("TcpConstants", "returnCode:%d;", returnCode);
        switch (returnCode) {
            case 1020001:
            case 1020002:
            // These three codes share one message text and category 20000. The code itself is
            // passed to appendCode, so each message still carries it.
            case 1020003: {
                errorMsg = EditTextUtils.appendCode("time out for server handle ", returnCode);
                appErrorCode = 20000;
                break;
            }
            case 1020004: {
                // Example: returnCode 1020004 returns an empty string, sets isReTry[0] to 1 and
                // logs category 20002.
                errorMsg = "";
                if(isReTry != null) {
                    isReTry[0] = 1;
                }
                appErrorCode = 20002;
                break;
            }
            case 1020100: {
                errorMsg = EditTextUtils.appendCode("appId is null ", returnCode);
                appErrorCode = 20001;
                break;
            }
            case 1020101: {
                errorMsg = EditTextUtils.appendCode("channelId is invalid ", returnCode);
                appErrorCode = 20001;
                break;
            }
            case 1020102: {
                errorMsg = EditTextUtils.appendCode("appId is invalid ", returnCode);
                appErrorCode = 20001;
                break;
            }
            case 1020103: {
                errorMsg = EditTextUtils.appendCode("publicKey is null ", returnCode);
                appErrorCode = 20001;
                if(isReTry != null) {
                    isReTry[0] = 0;
                }
                break;
            }
            case 1020104: {
                errorMsg = EditTextUtils.appendCode("deviceInfo is empty ", returnCode);
                appErrorCode = 20001;
                if(isReTry != null) {
                    isReTry[0] = 0;
                }
                break;
            }
            case 1021001: {
                errorMsg = EditTextUtils.appendCode("call push service fail ", returnCode);
                appErrorCode = 20000;
                break;
            }
            case 1022001: {
                errorMsg = EditTextUtils.appendCode("access cache fail ", returnCode);
                appErrorCode = 20000;
                break;
            }
            case 1022002: {
                errorMsg = EditTextUtils.appendCode("access database fail ", returnCode);
                appErrorCode = 20000;
                break;
            }
            case 1022003: {
                errorMsg = EditTextUtils.appendCode("push redis fail ", returnCode);
                appErrorCode = 20000;
                break;
            }
            case 1022004: {
                errorMsg = EditTextUtils.appendCode("alias format error ", returnCode);
                appErrorCode = 20001;
                break;
            }
            case 1022005: {
                errorMsg = EditTextUtils.appendCode("tag format error ", returnCode);
                appErrorCode = 20001;
                break;
            }
            case 1022006: {
                errorMsg = EditTextUtils.appendCode("channel id is not exist ", returnCode);
                // Every time this code is seen, the stored channel id on the shared
                // ChannelIdRequest instance is cleared.
                ChannelIdRequest.instance.clearChannelId();
                if(isReTry != null) {
                    isReTry[0] = 0;
                }
                appErrorCode = 20001;
                break;
            }
            case 1022007: {
                errorMsg = EditTextUtils.appendCode("app id is empty ", returnCode);
                appErrorCode = 20001;
                break;
            }
            case 1022008: {
                errorMsg = EditTextUtils.appendCode("deviceInfo is empty ", returnCode);
                appErrorCode = 20001;
                if(isReTry != null) {
                    isReTry[0] = 0;
                }
                break;
            }
            case 1020005:
            // Both codes take this branch: they clear the stored channel id, set the retry hint to
            // 0 and use category 20000.
            case 1022012: {
                errorMsg = EditTextUtils.appendCode("fail for bind channel id ", returnCode);
                appErrorCode = 20000;
                ChannelIdRequest.instance.clearChannelId();
                if(isReTry != null) {
                    isReTry[0] = 0;
                }
                break;
            }
            case 1022013: {
                errorMsg = EditTextUtils.appendCode("exchange public key fail ", returnCode);
                appErrorCode = 20000;
                break;
            }
            default: {
                // Any unlisted code, for example 0, returns this fixed text with category 10109
                // and leaves isReTry unchanged.
                errorMsg = "unkown error!";
                appErrorCode = 10109;
                break;
            }
        }
        // The category code is logged here and goes nowhere else.
        SfLog.e("TcpConstants", "appErrorCode:%d; errorMsg:%s", appErrorCode, errorMsg);
        return errorMsg;
    }
}
