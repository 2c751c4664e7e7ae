// Stand-in for Tencent Mars' network module (com.tencent.mars.stn.StnLogic), which is not served
// (native library). One long link over a plain java.net.Socket, driving the same callbacks:
// on connect it writes the identify buffer, then the queued tasks (req2Buf); every read is handed
// to StnLogicExt's onLongLinkUnPack and a task ends with onTaskEnd when its reply (or time-out)
// comes; a noop (longlinkNoopReqBody) goes out every noopIntervalMs (60 s, or the system property
// mars.noopIntervalMs read at create); a failed or lost link is
// reported through reportConnectInfo and retried with a growing delay.
package com.tencent.mars.stn;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StnLogic {

    private static final String TAG = "mars.StnLogic";

    public static final int RESP_FAIL_HANDLE_NORMAL = 0;

    /** Answers of getLongLinkIdentifyCheckBuffer. */
    public static final int ECHECK_NOW = 1;
    public static final int ECHECK_NEVER = 2;

    /** reportConnectInfo(status, longlinkstatus) values. */
    public static final int STATUS_CONNECTING = 1;
    public static final int STATUS_SERVER_FAILED = 3;
    public static final int STATUS_CONNECTED = 4;
    public static final int LONGLINK_CONNECTING = 1;
    public static final int LONGLINK_DISCONNECTED = 2;
    public static final int LONGLINK_CONNECTED = 4;

    /** onTaskEnd error types. */
    public static final int ERR_TYPE_OK = 0;
    public static final int ERR_TYPE_TIMEOUT = 1;
    public static final int ERR_TYPE_LOCAL = 2;

    static long noopIntervalMs = 60 * 1000;
    static final long TASK_TIMEOUT_MS = 30 * 1000;
    static final long IDENTIFY_TIMEOUT_MS = 30 * 1000;
    static final int CONNECT_TIMEOUT_MS = 10 * 1000;
    static final long RETRY_MIN_MS = 3 * 1000;
    static final long RETRY_MAX_MS = 60 * 1000;
    static final int MAX_PENDING_BYTES = 4 * 1024 * 1024;

    public static class Task {
        public int taskID;
        public int channelSelect;
        public int cmdID;
        public String cgi;
        public ArrayList<String> shortLinkHostList;
        public boolean sendOnly;
        public boolean needAuthed;
        public boolean limitFlow;
        public boolean limitFrequency;
        public int priority;
        public int retryCount;
        public int serverProcessCost;
        public int totalTimeout;
        public Object userContext;

        public Task(int channelSelect, int cmdId, String cgi, ArrayList<String> shortLinkHostList) {
            this.channelSelect = channelSelect;
            this.cmdID = cmdId;
            this.cgi = cgi;
            this.shortLinkHostList = shortLinkHostList;
        }
    }

    public interface ICallBack {
        boolean makesureAuthed();

        String[] onNewDns(String host);

        void onPush(int cmdid, byte[] data);

        boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect);

        int buf2Resp(int taskID, Object userContext, byte[] respBuffer, int[] errCode, int channelSelect);

        int onTaskEnd(int taskID, Object userContext, int errType, int errCode);

        void trafficData(int send, int recv);

        void reportConnectInfo(int status, int longlinkstatus);

        int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID);

        boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer);

        void requestDoSync();

        String[] requestNetCheckShortLinkHosts();

        boolean isLogoned();

        void reportTaskProfile(String taskString);
    }

    private static final class PendingTask {
        final Task task;
        final long deadline;
        boolean sent;

        PendingTask(Task task, long deadline) {
            this.task = task;
            this.deadline = deadline;
        }
    }

    private enum State { IDLE, CONNECTING, IDENTIFYING, READY }

    private static final Object LOCK = new Object();
    private static final Object WRITE_LOCK = new Object();

    private static volatile ICallBack callBack;
    private static String host;
    private static int[] ports;
    private static String debugIp;
    private static int clientVersion;

    private static boolean created;
    private static boolean wanted;
    private static State state = State.IDLE;
    private static int generation;
    private static Socket socket;
    private static OutputStream output;
    private static int identifyCmdId = -1;
    private static long identifyDeadline;
    private static long nextNoopAt;
    private static boolean noopPending;
    private static long retryAt;
    private static long retryDelay = RETRY_MIN_MS;
    private static ScheduledExecutorService timer;
    private static final Map<Integer, PendingTask> tasks = new LinkedHashMap<>();

    public static void setCallBack(ICallBack callback) {
        callBack = callback;
    }

    public static void setLonglinkSvrAddr(String longLinkHost, int[] longLinkPorts, String debugIP) {
        synchronized (LOCK) {
            host = longLinkHost;
            ports = longLinkPorts;
            debugIp = debugIP;
        }
    }

    public static void setClientVersion(int version) {
        clientVersion = version;
    }

    /** Called by Mars.onCreate. */
    public static void create() {
        synchronized (LOCK) {
            created = true;
            noopIntervalMs = Long.getLong("mars.noopIntervalMs", 60 * 1000);
            if (timer == null) {
                timer = Executors.newSingleThreadScheduledExecutor(r -> {
                    Thread t = new Thread(r, "mars-stn-timer");
                    t.setDaemon(true);
                    return t;
                });
                timer.scheduleWithFixedDelay(StnLogic::tick, 500, 500, TimeUnit.MILLISECONDS);
            }
        }
    }

    /** Called by Mars.onDestroy: closes the link and drops every task. */
    public static void destroy() {
        synchronized (LOCK) {
            created = false;
            wanted = false;
            retryAt = 0;
            retryDelay = RETRY_MIN_MS;
            tasks.clear();
            closeLinkLocked();
            if (timer != null) {
                timer.shutdownNow();
                timer = null;
            }
        }
    }

    /** Connects unless connected, connecting or waiting for the next retry. */
    public static void makesureLongLinkConnected() {
        synchronized (LOCK) {
            wanted = true;
            if (created && state == State.IDLE && retryAt == 0) {
                startConnectLocked();
            }
        }
    }

    /** A network change or coming to the foreground: retry at once if the link is down. */
    public static void reconnectNow() {
        synchronized (LOCK) {
            retryDelay = RETRY_MIN_MS;
            if (created && wanted && state == State.IDLE) {
                retryAt = 0;
                startConnectLocked();
            }
        }
    }

    /** Drops the link and connects again (to the address set last). */
    public static void reset() {
        synchronized (LOCK) {
            closeLinkLocked();
            retryDelay = RETRY_MIN_MS;
            retryAt = 0;
            if (created && wanted) {
                startConnectLocked();
            }
        }
    }

    /** Sends every task again that is still waiting for its reply. */
    public static void redoTask() {
        synchronized (LOCK) {
            for (PendingTask p : tasks.values()) {
                p.sent = false;
            }
        }
        makesureLongLinkConnected();
    }

    public static void startTask(Task task) {
        long timeout = task.totalTimeout > 0 ? task.totalTimeout : TASK_TIMEOUT_MS;
        synchronized (LOCK) {
            tasks.put(task.taskID, new PendingTask(task, System.currentTimeMillis() + timeout));
            wanted = true;
            if (created && state == State.IDLE && retryAt == 0) {
                startConnectLocked();
            }
        }
        if (timer != null) {
            timer.execute(StnLogic::sendPending);
        }
    }

    public static boolean hasTask(int taskID) {
        synchronized (LOCK) {
            return tasks.containsKey(taskID);
        }
    }

    // ---------------------------------------------------------------- link

    private static void startConnectLocked() {
        if (host == null || ports == null || ports.length == 0 || callBack == null) {
            Log.w(TAG, "no long link address yet");
            return;
        }
        state = State.CONNECTING;
        final int gen = ++generation;
        final String target = debugIp != null && !debugIp.isEmpty() ? debugIp : host;
        final int[] targetPorts = ports.clone();
        Thread t = new Thread(() -> runLink(gen, target, targetPorts), "mars-longlink");
        t.setDaemon(true);
        t.start();
    }

    private static void runLink(int gen, String target, int[] targetPorts) {
        report(STATUS_CONNECTING, LONGLINK_CONNECTING);
        Socket s = null;
        for (int port : targetPorts) {
            s = new Socket();
            try {
                s.connect(new InetSocketAddress(target, port), CONNECT_TIMEOUT_MS);
                s.setTcpNoDelay(true);
                break;
            } catch (IOException e) {
                Log.w(TAG, "connect " + target + ":" + port + " failed: " + e);
                closeQuietly(s);
                s = null;
            }
        }
        InputStream in = null;
        synchronized (LOCK) {
            if (gen != generation || !created) {
                closeQuietly(s);
                return;
            }
            if (s == null) {
                state = State.IDLE;
                scheduleRetryLocked();
            } else {
                try {
                    in = s.getInputStream();
                    output = s.getOutputStream();
                } catch (IOException e) {
                    closeQuietly(s);
                    state = State.IDLE;
                    scheduleRetryLocked();
                    s = null;
                }
                if (s != null) {
                    socket = s;
                    retryDelay = RETRY_MIN_MS;
                    retryAt = 0;
                    noopPending = false;
                    nextNoopAt = System.currentTimeMillis() + noopIntervalMs;
                    state = State.IDENTIFYING;
                }
            }
        }
        if (s == null) {
            report(STATUS_SERVER_FAILED, LONGLINK_DISCONNECTED);
            return;
        }
        report(STATUS_CONNECTED, LONGLINK_CONNECTED);
        Log.i(TAG, "long link connected to " + target);

        try {
            ICallBack cb = callBack;
            ByteArrayOutputStream identify = new ByteArrayOutputStream();
            ByteArrayOutputStream hash = new ByteArrayOutputStream();
            int[] cmd = new int[]{-1};
            int check = cb.getLongLinkIdentifyCheckBuffer(identify, hash, cmd);
            if (check == ECHECK_NOW && identify.size() > 0) {
                synchronized (LOCK) {
                    identifyCmdId = cmd[0];
                    identifyDeadline = System.currentTimeMillis() + IDENTIFY_TIMEOUT_MS;
                }
                write(gen, identify.toByteArray());
            } else {
                synchronized (LOCK) {
                    if (gen == generation) {
                        state = State.READY;
                    }
                }
                sendPending();
            }

            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                pending.write(buf, 0, n);
                pending = unpack(gen, pending, hash.toByteArray());
            }
            throw new IOException("closed by server");
        } catch (IOException | RuntimeException e) {
            linkLost(gen, e);
        }
    }

    /** Hands the received bytes to the unpacker frame by frame; returns the bytes left over. */
    private static ByteArrayOutputStream unpack(int gen, ByteArrayOutputStream pending, byte[] hash) throws IOException {
        byte[] data = pending.toByteArray();
        int offset = 0;
        while (offset < data.length) {
            byte[] rest = offset == 0 ? data : Arrays.copyOfRange(data, offset, data.length);
            StnLogicExt.NetMsgXpHeader nmh = new StnLogicExt.NetMsgXpHeader();
            StnLogicExt.ICallBack ext = StnLogicExt.callBack;
            if (ext == null) {
                throw new IOException("no unpacker");
            }
            ext.onLongLinkUnPack(rest, nmh);
            if (!nmh.isSuccess) {
                throw new IOException("invalid data on the long link");
            }
            if (nmh.cmdid == -1) {
                // not a whole frame yet
                if (rest.length > MAX_PENDING_BYTES) {
                    throw new IOException("frame too long");
                }
                break;
            }
            if (nmh.bodyLen <= 0 || nmh.bodyLen > rest.length) {
                throw new IOException("bad frame length " + nmh.bodyLen);
            }
            offset += nmh.bodyLen;
            onFrame(gen, nmh, Arrays.copyOf(rest, nmh.bodyLen), hash);
        }
        ByteArrayOutputStream left = new ByteArrayOutputStream();
        left.write(data, offset, data.length - offset);
        return left;
    }

    private static void onFrame(int gen, StnLogicExt.NetMsgXpHeader nmh, byte[] frame, byte[] hash) throws IOException {
        ICallBack cb = callBack;
        boolean identified = false;
        PendingTask done = null;
        synchronized (LOCK) {
            if (gen != generation) {
                return;
            }
            if (state == State.IDENTIFYING && nmh.cmdid == identifyCmdId) {
                identified = true;
            } else if (nmh.cmdid == 6) {
                noopPending = false;
            } else if (nmh.cmdid != 0 && nmh.cmdid != identifyCmdId) {
                done = tasks.remove(nmh.seq);
            }
        }
        if (identified) {
            if (!cb.onLongLinkIdentifyResp(frame, hash)) {
                throw new IOException("identify refused");
            }
            synchronized (LOCK) {
                if (gen == generation) {
                    state = State.READY;
                }
            }
            sendPending();
        } else if (done != null) {
            cb.onTaskEnd(done.task.taskID, done.task.userContext, ERR_TYPE_OK, 0);
        }
    }

    private static void linkLost(int gen, Exception e) {
        synchronized (LOCK) {
            if (gen != generation || socket == null) {
                return;
            }
            Log.w(TAG, "long link lost: " + e);
            closeLinkLocked();
            if (created && wanted) {
                scheduleRetryLocked();
            }
        }
        report(STATUS_CONNECTING, LONGLINK_DISCONNECTED);
    }

    private static void write(int gen, byte[] bytes) throws IOException {
        OutputStream out;
        synchronized (LOCK) {
            if (gen != generation || output == null) {
                throw new IOException("long link not connected");
            }
            out = output;
        }
        synchronized (WRITE_LOCK) {
            out.write(bytes);
            out.flush();
        }
    }

    // ---------------------------------------------------------------- timer

    private static void tick() {
        try {
            List<PendingTask> expired = new ArrayList<>();
            boolean noopDue = false;
            boolean lost = false;
            int gen;
            long now = System.currentTimeMillis();
            synchronized (LOCK) {
                if (!created) {
                    return;
                }
                gen = generation;
                for (Iterator<PendingTask> it = tasks.values().iterator(); it.hasNext(); ) {
                    PendingTask p = it.next();
                    if (now >= p.deadline) {
                        it.remove();
                        expired.add(p);
                    }
                }
                if (state == State.IDENTIFYING && now >= identifyDeadline) {
                    lost = true;
                } else if (state == State.READY && now >= nextNoopAt) {
                    if (noopPending) {
                        lost = true;
                    } else {
                        noopDue = true;
                        nextNoopAt = now + noopIntervalMs;
                    }
                }
                if (state == State.IDLE && wanted && retryAt != 0 && now >= retryAt) {
                    retryAt = 0;
                    startConnectLocked();
                }
            }
            ICallBack cb = callBack;
            for (PendingTask p : expired) {
                Log.w(TAG, "task " + p.task.taskID + " timed out");
                cb.onTaskEnd(p.task.taskID, p.task.userContext, ERR_TYPE_TIMEOUT, -1);
            }
            if (lost) {
                linkLost(gen, new IOException("no answer in time"));
                return;
            }
            if (noopDue) {
                StnLogicExt.ICallBack ext = StnLogicExt.callBack;
                byte[] body = ext == null ? null : ext.longlinkNoopReqBody();
                if (body != null && body.length > 0) {
                    synchronized (LOCK) {
                        noopPending = true;
                    }
                    write(gen, body);
                }
            }
            sendPending();
        } catch (IOException e) {
            linkLost(generation, e);
        } catch (RuntimeException e) {
            Log.e(TAG, "timer", e);
        }
    }

    /** Writes the tasks not sent yet, once the link is identified (and authed where needed). */
    private static void sendPending() {
        ICallBack cb = callBack;
        if (cb == null) {
            return;
        }
        List<PendingTask> ready = new ArrayList<>();
        int gen;
        synchronized (LOCK) {
            if (state != State.READY) {
                return;
            }
            gen = generation;
            for (PendingTask p : tasks.values()) {
                if (!p.sent) {
                    ready.add(p);
                }
            }
        }
        boolean authed = false;
        boolean authChecked = false;
        for (PendingTask p : ready) {
            if (p.task.needAuthed) {
                if (!authChecked) {
                    authed = cb.makesureAuthed();
                    authChecked = true;
                }
                if (!authed) {
                    continue;
                }
            }
            ByteArrayOutputStream req = new ByteArrayOutputStream();
            int[] errCode = new int[1];
            boolean ok = cb.req2Buf(p.task.taskID, p.task.userContext, req, errCode, p.task.channelSelect);
            if (!ok || req.size() == 0) {
                synchronized (LOCK) {
                    tasks.remove(p.task.taskID);
                }
                cb.onTaskEnd(p.task.taskID, p.task.userContext, ERR_TYPE_LOCAL, errCode[0]);
                continue;
            }
            try {
                write(gen, req.toByteArray());
            } catch (IOException e) {
                linkLost(gen, e);
                return;
            }
            boolean ended = false;
            synchronized (LOCK) {
                p.sent = true;
                if (p.task.sendOnly && tasks.remove(p.task.taskID) != null) {
                    ended = true;
                }
            }
            if (ended) {
                cb.onTaskEnd(p.task.taskID, p.task.userContext, ERR_TYPE_OK, 0);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private static void scheduleRetryLocked() {
        retryAt = System.currentTimeMillis() + retryDelay;
        Log.i(TAG, "long link retry in " + retryDelay + " ms");
        retryDelay = Math.min(retryDelay * 2, RETRY_MAX_MS);
    }

    private static void closeLinkLocked() {
        generation++;
        closeQuietly(socket);
        socket = null;
        output = null;
        state = State.IDLE;
        identifyCmdId = -1;
        noopPending = false;
        for (PendingTask p : tasks.values()) {
            p.sent = false;
        }
    }

    private static void report(int status, int longlinkstatus) {
        ICallBack cb = callBack;
        if (cb != null) {
            try {
                cb.reportConnectInfo(status, longlinkstatus);
            } catch (RuntimeException e) {
                Log.e(TAG, "reportConnectInfo", e);
            }
        }
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
    }
}
