// Stand-in for Tencent Mars' event entry (com.tencent.mars.BaseEvent), which is not served: network
// changes drop the Java long link and connect it again on the new network, as Mars does; coming to
// the foreground makes it reconnect at once if it is down.
package com.tencent.mars;

import com.tencent.mars.stn.StnLogic;

public class BaseEvent {

    public static void onNetworkChange() {
        StnLogic.reset();
    }

    public static void onForeground(boolean forground) {
        if (forground) {
            StnLogic.reconnectNow();
        }
    }
}
