// Stand-in for the push SDK maker's addition to Tencent Mars (com.tencent.mars.stn.StnLogicExt),
// which is not served: the app unpacks the long-link byte stream itself and builds the noop body.
package com.tencent.mars.stn;

public class StnLogicExt {

    /** Filled by onLongLinkUnPack. */
    public static class NetMsgXpHeader {
        /** false: the bytes are no valid frame. */
        public boolean isSuccess;
        /** Length of the frame at the start of the buffer (may exceed the bytes at hand). */
        public int bodyLen;
        /** Set when a frame was read: 0 push, 2 identify reply, 6 noop reply, else a task reply. */
        public int cmdid = -1;
        /** Task id of a task reply. */
        public int seq;
    }

    public interface ICallBack {
        void onLongLinkUnPack(byte[] body, NetMsgXpHeader nmh);

        byte[] longlinkNoopReqBody();
    }

    static volatile ICallBack callBack;

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }
}
