package app.push.dispatch;

/**
 * Hook the push service sets on the long link: asks the app side to restart the service on another
 * host ("ip1[,ip2]:port").
 */
public interface PushMarker {
    void onRestartService(String host);
}
