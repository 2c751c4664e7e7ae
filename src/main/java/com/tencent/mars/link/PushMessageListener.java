/*
 * Callback through which a received push message is handed on.
 */
package com.tencent.mars.link;

import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;

public interface PushMessageListener {
    public void onPush2(MqttPushMessage pushMessage);
}
