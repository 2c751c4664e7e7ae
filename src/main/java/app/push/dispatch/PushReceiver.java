package app.push.dispatch;

/**
 * App-side push callback, named by the manifest meta-data "SFPushCallBack" (a class with a public
 * no-argument constructor). When none is named, PushDispatcher sends broadcasts instead.
 */
public interface PushReceiver {

    void onPushMessage();

    void onAliasResult();

    void onTagsResult();

    void onStopResult();

    void onChannelId();

    void onAliasBeOffline();

    void onTcpConnectStatus();

    void onUpdateIp();

    void handleConnectStatus();
}
