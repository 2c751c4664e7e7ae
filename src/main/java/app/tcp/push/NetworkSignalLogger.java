/*
 * Writes the current network state to the log: Wi-Fi link speed and strength, or mobile SIM state,
 * network generation and live signal strength. logNetworkStatus inspects the active connection. On
 * mobile, it registers at most one PhoneStateListener, which keeps logging signal changes in dBm.
 * signalListeners is the shared state: track adds to it under its lock, and release unregisters
 * every entry and empties it. A later logNetworkStatus can then register a fresh listener.
 */
package app.tcp.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.tencent.mars.xlog.SfLog;

import java.util.ArrayList;
import java.util.List;

public class NetworkSignalLogger {

    public Context context;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile NetworkSignalLogger instance = null;
    /** Signal listeners registered by logNetworkStatus, removed by release. */
    public final List<PhoneStateListener> signalListeners = new ArrayList<>();

    public NetworkSignalLogger(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is stored; contexts passed on later calls are ignored.
     */
    public static NetworkSignalLogger getInstance (Context context) {
        if (instance == null) {
            synchronized (NetworkSignalLogger.class) {
                if (instance == null) {
                    instance = new NetworkSignalLogger(context);
                }
            }
        }
        return instance;
    }

    public void logNetworkStatus () {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager == null) {
            return;
        }
        try {
            NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                SfLog.d("NetworkHandler", "There is no network connected!");
            } else {
                String typeName = info.getTypeName();
                // Type names are matched case-insensitively. Any type other than WIFI or MOBILE
                // produces no log line.
                if (typeName.equalsIgnoreCase("WIFI")) {
                    WifiManager wifiManager =
                            (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if( wifiManager != null){
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        int rssi = wifiInfo.getRssi();
                        int linkSpeed = wifiInfo.getLinkSpeed();
                        // calculateSignalLevel with 6 levels maps the RSSI to a bucket from 0 to
                        // 5.
                        int level = WifiManager.calculateSignalLevel(rssi, 6);
                        SfLog.d("NetworkHandler", "We are connecting to " + wifiInfo.getSSID() + " at " + String.valueOf(linkSpeed) + "   Mbps. Strength : " + rssi + ". Level: " +level);
                    }
                }
                else if (typeName.equalsIgnoreCase("MOBILE")) {
                    TelephonyManager simManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    int simState = simManager.getSimState();
                    // Only UNKNOWN and ABSENT count as no SIM, so any other state, such as a
                    // locked SIM, passes as ready.
                    boolean isSimReady = simState != TelephonyManager.SIM_STATE_UNKNOWN &&
                            simState != TelephonyManager.SIM_STATE_ABSENT;
                    if (!isSimReady) {
                        SfLog.d("NetworkHandler", "getMobileNetworkSignal: no sim card");
                        // This return is inside the try, so it ends logNetworkStatus without
                        // registering a signal listener.
                        return;
                    }

                    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    // Only LTE is reported as 4G; every other network type is logged as 2G.
                    boolean is4G = tm.getNetworkType() == TelephonyManager.
                            NETWORK_TYPE_LTE;
                    if (is4G) {
                        SfLog.d("NetworkHandler", "We are connecting to 4G!");
                    } else {
                        SfLog.d("NetworkHandler", "We are connecting to 2G!");
                    }

                    // 获取信号量
                    TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    if(tel != null){
                        // One listener is registered and kept until release(); later calls
                        // reuse it.
                        synchronized (signalListeners) {
                            // Testing isEmpty while holding the lock stops two concurrent callers
                            // from both registering a listener.
                            if (signalListeners.isEmpty()) {
                                // The argument is evaluated first, so track records the listener
                                // before listen registers it; release can therefore always find
                                // it.
                                tel.listen(track(new PhoneStateListener(){
                                    @Override
                                    public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                                        super.onSignalStrengthsChanged(signalStrength);
                                        int gsmSignalStrength = signalStrength.getGsmSignalStrength();
                                        // This converts the GSM ASU reading to dBm. For example,
                                        // ASU 31 gives 2*31-113 = -51 dBm, and ASU 0 gives -113
                                        // dBm.
                                        int signalDbm = 2 * gsmSignalStrength - 113;
                                        SfLog.d("NetworkHandler", "Current mobileNetworkSignal："+ signalDbm + " dBm");
                                    }
                                }), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from the system services, for example a SecurityException, is reduced
            // to this one debug line.
            SfLog.d("NetworkHandler", "Can not get the network log!");
        }
    }

    /**
     * This is called while logNetworkStatus already holds the same lock. Java monitors are
     * reentrant, so this does not deadlock.
     */
    private PhoneStateListener track(PhoneStateListener listener) {
        synchronized (signalListeners) {
            signalListeners.add(listener);
        }
        return listener;
    }

    /**
     * Stops every signal listener registered so far.
     */
    public void release() {
        // LISTEN_NONE unregisters each listener. The list is cleared even when the telephony
        // service is null, so the next logNetworkStatus call registers anew.
        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        synchronized (signalListeners) {
            if (tel != null) {
                for (PhoneStateListener listener : signalListeners) {
                    tel.listen(listener, PhoneStateListener.LISTEN_NONE);
                }
            }
            signalListeners.clear();
        }
    }
}
