// Stand-in for Tencent Mars' event entry (com.tencent.mars.BaseEvent), which is not served: network
// changes and coming to the foreground make the Java long link reconnect at once if it is down.
package com.tencent.mars;

import com.tencent.mars.stn.StnLogic;

public class BaseEvent {

    public static void onNetworkChange() {
        StnLogic.reconnectNow();
    }

    public static void onForeground(boolean forground) {
        if (forground) {
            StnLogic.reconnectNow();
        }
    }
}
