/*
 * Keeps the app's current base URL, choosing among a nearest access point, a host list supplied by
 * a server, cached probe results and the configured defaults. init stores the config and then, on
 * a three-thread pool, starts requestNearestAccess, which posts the device location. Success and
 * failure of that call both lead to requestHttpHosts, and its response or failure feeds
 * applyHosts. When the network is up, applyHosts probes the merged hosts with DnsAvailableChecker;
 * when it is down, it reads the last probe results from HostCache. Either way it rebuilds the two
 * HostPicker lists that currentDomain is taken from. getCurrentBaseUri returns that domain and is
 * also the base URL of both setup requests.
 */
package net.draravel;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import app.common.CommonUtils;
import app.http.engine.HttpEngine;
import app.util.LocationHolder;

import com.sf.network.http.fallback.NetWorkReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.jalvovia.client.HttpListener;
import net.jalvovia.client.HttpManager;
import net.jalvovia.client.HttpTask;
import app.http.engine.RequestMethod;

import org.json.JSONObject;

/**
 * 功能说明：管理容灾域名列表，检测可用性并选取当前使用的域名
 */
public class FallbackManager implements FallbackHostsListener {
    /**
     * Created lazily with double-checked locking; volatile ensures other threads see the fully
     * built object.
     */
    public static volatile FallbackManager instance;
    public static final boolean DEBUG = HttpEngine.debug;
    public Context context;
    public DnsAvailableChecker checker;
    public HostCache cache;
    /**
     * Hosts to fall back on. It starts as the configured list and later becomes the last probe's
     * unreachable list.
     */
    public HostPicker fallbackHosts;
    /**
     * Reachable hosts from the last probe, or the same object as fallbackHosts when none were
     * reachable.
     */
    public HostPicker primaryHosts;

    public String httpPath;
    public List<String> configHosts;
    /**
     * Set by a successful nearest-access reply. It is added to the probe set and is preferred as
     * currentDomain only when the probe reaches it.
     */
    public String nearestAccessHost;
    /**
     * Base URL handed out by getCurrentBaseUri. It must be a full URL, because probes open it with
     * java.net.URL.
     */
    public String currentDomain;
    public NearestAccessConfig nearestConfig;
    /**
     * Set by init. Before init, resetHosts and refreshNearestAccess do nothing and
     * getCurrentBaseUri returns null.
     */
    public boolean started;
    public ExecutorService executor = null;

    public FallbackManager() {
        // Runs the init setup, the location lookup and the blocking applyHosts work off the
        // callers' threads.
        executor = Executors.newFixedThreadPool(3);
    }

    public static FallbackManager getInstance() {
        if (instance == null) {
            synchronized (FallbackManager.class) {
                if (instance == null)
                    instance = new FallbackManager();
            }
        }
        return instance;
    }

    public final boolean isEmptyList(List<String> hosts) {
        return hosts == null || hosts.size() == 0;
    }

    /** 启用所有的节点URL */
    public synchronized void resetHosts() {
        if (!started)
            return;
        if (DEBUG) {
            Log.d("FallbackManager", "reset");
        }
        // Gives every host back to both pickers. When both fields are the same object, as after a
        // probe that reached nothing, that picker is reset only once.
        if (primaryHosts == null || fallbackHosts == null)
            return;
        // 使fallbackHosts可用(重新启用被禁用的URL)
        if (primaryHosts != fallbackHosts) {
            primaryHosts.reset();
            fallbackHosts.reset();
        } else
            fallbackHosts.reset();
    }

    /** 从接口获取节点URL */
    public final void requestHttpHosts() {
        if (DEBUG) {
            Log.d("FallbackManager", "get from http:" + httpPath);
        }
        // Both callbacks move work onto the pool because applyHosts can block for about ten
        // seconds on probes. A failure, or a blank or unparsable body, passes null, so applyHosts
        // falls back to the stored list.
        HttpListener httpListener = new HttpListener() {
            @Override
            public boolean onSuccess(final int i, final String s) {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        List<String> hosts = null;
                        if (s != null && !s.trim().equals(""))
                            hosts = parseHosts(s);
                        applyHosts(hosts);
                    }
                });
                return true;
            }

            @Override
            public void onFailure(final int i, final int i1, final String s) {
                executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        applyHosts(null);
                    }
                });
            }
        };
        // Checked after the listener is built. With no path, no request is sent and applyHosts is
        // not run, so currentDomain keeps its value.
        if (httpPath == null)
            return;
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Accept", "application/json");
        headerMap.put("content-type", "application/json");

        byte[] contentBody = "".getBytes();

        HttpTask.RequestParams requestParams = new HttpTask.RequestParams();
        requestParams.context = context;
        requestParams.listener = httpListener;
        requestParams.headers = headerMap;
        requestParams.method = RequestMethod.METHOD_POST;
        // The list is fetched from whichever base URL is currently in use.
        requestParams.url = getCurrentBaseUri() + httpPath;
        requestParams.retryOnFail = true;
        requestParams.body = contentBody;

        HttpTask task = new HttpTask(requestParams);
        HttpManager.getInstance().transport.schedule(task, 0);
    }



    /** 获取最近URL */
    public void requestNearestAccess() {
        if (!started)
            return;

        // The location lookup runs on the pool. When offline, it skips the network and applies the
        // cached lists directly.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (CommonUtils.isNetworkAvailable(context)) {
                    // Both coordinates stay 0 when no location is known, and those zeros are what
                    // get reported.
                    double longitude = 0;
                    double latitude = 0;

                    Location location = null;
                    Context context = FallbackManager.this.context;
                    try {
                        // The LocationManager is fetched once and kept in LocationHolder for later
                        // calls.
                        if (LocationHolder.locationManager == null)
                            LocationHolder.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                        List<String> providers = LocationHolder.locationManager.getProviders(true);
                        if (providers != null) {
                            // GPS is preferred over the network provider. Only the last known fix
                            // is read; no new fix is requested. A SecurityException raised when
                            // location permission is missing is caught below and leaves location
                            // null.
                            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                                location = LocationHolder.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                                location = LocationHolder.locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (location != null) {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                    }

                    NearestAccessConfig config = nearestConfig;
                    // Both outcomes go on to request the host list. A success first stores the
                    // nearest host, so applyHosts adds it to the probe set.
                    NearestAccessListener listener = new NearestAccessListener() {
                        @Override
                        public void onSuccess(String nearestHost) {
                            nearestAccessHost = nearestHost;
                            if (DEBUG) {
                                Log.d("FallbackManager", "nearestAccessHost =" + nearestAccessHost);
                            }
                            requestHttpHosts();
                        }

                        @Override
                        public void onFailure(String errorMsg, int errorCode) {
                            if (DEBUG) {
                                Log.d("FallbackManager", "nearestAccessHost errorMsg=" + errorMsg + " errorCode=" + errorCode);
                            }
                            requestHttpHosts();
                        }
                    };
                    NearestAccessCallback callback = new NearestAccessCallback(config, listener);
                    HashMap<String, String> headerMap = new HashMap<String, String>();
                    headerMap.put("Accept", "application/json");
                    headerMap.put("content-type", "application/json");

                    // 上报经纬度，获取最近接入点
                    String content = "{\"lng\":\"" + longitude + "\",\"lat\":\"" + latitude + "\",\"apn\":\"tcp\",\"tcp\":\"y\"}";
                    // With no location fix, both coordinates are sent as "0.0", because that is
                    // how a double 0 prints.
                    byte[] contentBody = content.getBytes();

                    HttpTask.RequestParams requestParams = new HttpTask.RequestParams();
                    requestParams.context = config.context;
                    requestParams.listener = callback;
                    requestParams.headers = headerMap;
                    requestParams.method = RequestMethod.METHOD_POST;
                    // Also relative to the current base URL. On first start this is a random
                    // configured host, picked by selectDomain from the initial fallback picker.
                    requestParams.url = FallbackManager.getInstance().getCurrentBaseUri() + config.accessUrl;
                    requestParams.retryOnFail = true;
                    requestParams.body = contentBody;

                    HttpTask task = new HttpTask(requestParams);
                    HttpManager.getInstance().transport.schedule(task, 0);
                    if (NearestAccessConfig.DEBUG) {
                        Log.e("NearestAccessHost", "saveInetSocketAddress , url:" + config.accessUrl + " , content:" + content);
                    }
                } else {
                    // Offline: applyHosts(null) rebuilds the pickers from what is stored.
                    applyHosts(null);
                }
            }
        });
    }

    /** 更新最近URL */
    public synchronized void refreshNearestAccess() {
        if (!started)
            return;
        // Only the submit happens under the lock; the lookup itself runs later on the pool.
        requestNearestAccess();
    }

    /** 选择domain */
    public final String selectDomain() {
        // Each pick removes that host from its picker, so repeated calls go through the hosts
        // without repeats until a reset. Returns null when both pickers are unset or used up.
        String domain = null;
        if (primaryHosts != null && !primaryHosts.isEmpty()) {
            domain = primaryHosts.pickHost();
            if (DEBUG) {
                Log.d("FallbackManager", "use http domain host list! domain=" + domain);
            }
        } else if (fallbackHosts != null && !fallbackHosts.isEmpty()) {
            domain = fallbackHosts.pickHost();
            if (DEBUG) {
                Log.d("FallbackManager", "use default domain host list! domain=" + domain);
            }
        }
        return domain;
    }

    /** 初始化 容灾接入容器*/
    public void init(Context context, final FallbackConfig config) {
        Context ctx = context;
        if (ctx == null)
            throw new RuntimeException("context is null");
        // started is set before the setup task runs. Until that task has stored the config,
        // getCurrentBaseUri finds no picker and no configHosts and returns null.
        started = true;
        // Keeping the application context stops the long-lived singleton from holding on to a
        // shorter-lived context.
        this.context = context.getApplicationContext();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                nearestConfig = new NearestAccessConfig(FallbackManager.this.context, config.nearestAccessUrl);
                cache = new HostCache();
                checker = new DnsAvailableChecker();
                // The store must be initialised before applyHosts reads or writes any list.
                cache.init(FallbackManager.this.context);
                fallbackHosts = new HostPicker(config.hostList);
                httpPath = config.httpPath;
                configHosts = config.hostList;
                NetWorkReceiver.register(FallbackManager.this.context);// 注册网络监听广播
                // Starts the chain: nearest access, then host list, then applyHosts.
                refreshNearestAccess();
            }
        });
    }

    /** 网络请求回来的解析域名（默认是JSON解析） */
    public final List<String> parseHosts(String s) {
        // Expects {"success":true,"obj":"a,b"} and returns [a, b]. A missing or false success
        // flag, a missing obj or invalid JSON all give null.
        try {
            List<String> hosts = null;
            if (DEBUG) {
                Log.d("FallbackManager", "domain=" + s);
            }
            if (s != null && !s.trim().equals("")) {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.optBoolean("success")) {
                    String data = jsonObject.getString("obj");
                    String[] urls = data.split(",");
                    if (urls != null && urls.length != 0) {
                        hosts = new ArrayList<String>();
                        for (String u : urls) {
                            hosts.add(u);
                        }
                    }
                }
            }
            return hosts;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 核心功能: 更新域名地址 -> 检测域名地址 -> 选取 当前使用的域名 */
    public final void applyHosts(List<String> hosts) {
        try {
            // A non-empty server list replaces the stored one. Otherwise the last stored list is
            // used, which may be null.
            if (!isEmptyList(hosts)) {
                cache.saveHostList("http_hosts", hosts);
                if (DEBUG) {
                    Log.d("FallbackManager", "save to dao");
                }
            } else {
                hosts = cache.getHostList("http_hosts");
                if (DEBUG) {
                    Log.d("FallbackManager", "get from dao");
                }
            }

            // Defaults for the offline branch: the server or stored list counts as available and
            // the configured hosts as unavailable.
            List<String> localAvailableHosts = hosts;
            List<String> localUnavailableHosts = configHosts;
            String localNearestAccessHost = null;

            boolean isNetAvailable = CommonUtils.isNetworkAvailable(context);
            if (isNetAvailable) {

                if (DEBUG) {
                    Log.d("FallbackManager", "dnsAvailableCheck.blockCheck(); before");
                }

                if (hosts == null) {
                    hosts = new ArrayList<String>();
                }

                if (!isEmptyList(configHosts))
                    hosts.addAll(configHosts);

                if (nearestAccessHost != null) {
                    hosts.add(nearestAccessHost);
                }
                // The probe set is the server or stored list, plus the configured hosts, plus the
                // nearest host, with duplicates removed through a HashSet. For example, [a,b] plus
                // [b,c] plus d gives a, b, c and d in hash order. The list is changed in place
                // after it has already been saved.
                Set<String> hostSet = new HashSet<String>(hosts);
                hosts.clear();
                hosts.addAll(hostSet);
                checker.hosts = hosts;
                // Blocks this pool thread for up to about ten seconds while every host is probed.
                checker.checkAvailability();

                if (DEBUG) {
                    Log.d("FallbackManager", "dnsAvailableCheck.blockCheck(); after");
                }

                localAvailableHosts = checker.availableHosts;
                localUnavailableHosts = checker.unavailableHosts;
                // The nearest host is kept only if the probe reached it.
                if (nearestAccessHost != null && !isEmptyList(localAvailableHosts)) {
                    for (String ip : localAvailableHosts) {
                        if (nearestAccessHost.equals(ip)) {
                            localNearestAccessHost = nearestAccessHost;
                            break;
                        }
                    }
                }

                // Probe results are stored so that the offline branch can rebuild the same pickers
                // later. saveHostList skips empty lists, so an empty result leaves the previous
                // stored list in place. A null nearest host is written as an empty value, which
                // getString reads back as null.
                cache.saveHostList("local_available_hosts", localAvailableHosts);
                cache.saveHostList("local_unavailable_hosts", localUnavailableHosts);
                cache.saveString("local_nearestAccess_hosts", localNearestAccessHost);
            } else {
                // Each cached value replaces its default only when it is present and not empty.
                List<String> cacheHostList = cache.getHostList("local_available_hosts");
                List<String> cacheUnavailableHostList = cache.getHostList("local_unavailable_hosts");
                String cacheNearestAccessHost = cache.getString("local_nearestAccess_hosts");

                if (!isEmptyList(cacheHostList)) {
                    localAvailableHosts = cacheHostList;
                }
                if (!isEmptyList(cacheUnavailableHostList)) {
                    localUnavailableHosts = cacheUnavailableHostList;
                }

                if (cacheNearestAccessHost != null && !cacheNearestAccessHost.trim().equals("")) {
                    localNearestAccessHost = cacheNearestAccessHost;
                }
            }
            // The pickers and currentDomain change under the same monitor that getCurrentBaseUri
            // and resetHosts use.
            synchronized (this) {
                // fallbackHosts keeps its previous hosts when nothing was unreachable, for example
                // when every host answered.
                if (!isEmptyList(localUnavailableHosts))
                    fallbackHosts = new HostPicker(localUnavailableHosts);// 更新后备域名地址

                // When nothing is reachable, both fields point at one picker, which resetHosts
                // then treats as a single list.
                if (isEmptyList(localAvailableHosts)) {
                    primaryHosts = fallbackHosts;
                    if (DEBUG) {
                        Log.d("FallbackManager", "use default");
                    }
                } else {
                    primaryHosts = new HostPicker(localAvailableHosts);// 更新主用域名地址进行使用
                }
                if (DEBUG) {
                    try {
                        Log.d("FallbackManager", "nearestAccess:" + localNearestAccessHost);
                        Log.d("FallbackManager", "hostsAvailable:" + localAvailableHosts);
                        Log.d("FallbackManager", "hostsUnavailable:" + localUnavailableHosts);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A reachable nearest host is used directly. Otherwise a random host is picked. If
                // that pick is null or equals the current domain, all hosts are re-enabled and a
                // second pick is made. With a single host a that is already current, the second
                // pick is a again.
                if (localNearestAccessHost != null && !localNearestAccessHost.trim().equals(""))
                    currentDomain = localNearestAccessHost;
                else {
                    String curDomain = selectDomain();// 选取一个域名进行使用
                    if (curDomain == null || curDomain.equals(currentDomain)) {
                        resetHosts();
                        currentDomain = selectDomain();
                    } else {
                        currentDomain = curDomain;
                    }
                }
                if (DEBUG) {
                    Log.d("FallbackManager", "switchDomain:" + currentDomain);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized String getCurrentBaseUri() {
        // Before init this returns null. When no domain is set, one is picked. If both pickers are
        // empty, the first configured host is used without being removed from any picker.
        if (!started)
            return null;
        if (currentDomain == null || currentDomain.trim().equals(""))
            currentDomain = selectDomain();
        if (currentDomain == null || currentDomain.trim().equals(""))
            if (configHosts != null && configHosts.size() > 0)
                currentDomain = configHosts.get(0);
        if (DEBUG) {
            Log.d("FallbackManager", "curBaseUri:" + currentDomain);
        }
        return currentDomain;
    }
}
