/*
 * Bridges the Mars native long-link stack to this app. The constructor registers the instance as
 * the StnLogic and StnLogicExt callback and starts the link through MarsDefaultLogic. Outgoing
 * tasks, the identify packet, heartbeats and task ends are routed to the TaskManager held in
 * codec. Incoming chunks arrive in onLongLinkUnPack, which parses an MQTT fixed header, decodes a
 * complete frame with WireDecoder, passes it to codec.onRead and reports success and frame length
 * through the NetMsgXpHeader. A frame longer than its chunk is kept in the pending fields and
 * completed on a later call through decodePack, and clearCache drops that state after each decoded
 * frame and on every connection report.
 */
package com.tencent.mars.link;

import android.content.Context;
import android.text.TextUtils;

import app.tcp.push.ConnectState;
import app.tcp.push.ConnectionConfig;
import app.tcp.push.NetworkSignalLogger;
import app.tcp.push.PushPreferences;
import app.tcp.push.WireDecoder;
import app.push.dispatch.PushMarker;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.tencent.mars.Mars;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.stn.StnLogicExt;
import com.tencent.mars.xlog.SfLog;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Random;

public abstract class BaseMarsLink implements PushMessageListener,
        StnLogic.ICallBack, StnLogicExt.ICallBack {

    /**
     * Still null between the setCallBack calls and its assignment in the constructor; the null
     * checks in the callbacks cover that window.
     */
    public final TaskManager codec;

    public final Context context;

    public final ConnectionConfig config;

    /**
     * Receives onRestartService from notifyPush; while null, notifyPush does nothing.
     */
    public PushMarker listener;

    /**
     * Fetched in the constructor and fetched again wherever it is found null, just before the
     * network status is logged.
     */
    public NetworkSignalLogger defaultLogic;

    /**
     * True only while a frame longer than its chunk is held in pendingBuffer; set in
     * onLongLinkUnPack, cleared by clearCache and at the start of decodePack.
     */
    public boolean unpackContinue;
    //新添加的未读数据
    public byte[] pendingBuffer;
    //未读数据已有的长度
    public int pendingLength;
    //未读数据还剩余的长度
    public int pendingRemaining;

    /**
     * Replaced by a fresh config.createLink() on each restartLongLink(true); onNewDns reads its
     * backup IPs.
     */
    public ConnectConfig hostProvider;

    /**
     * Starts at construction time, so restartLongLink calls in the first 5000 ms after
     * construction are ignored.
     */
    public long lastUpdateTime = System.currentTimeMillis();

    public BaseMarsLink(final Context context, final ConnectionConfig config) {
        this.config = config;
        this.context = context;
        // Registering before MarsDefaultLogic.init lets callbacks raised while init starts the
        // native link reach this instance.
        StnLogic.setCallBack(this);
        StnLogicExt.setCallBack(this);
        this.hostProvider = config.createLink();
        // The link may connect and ask for the identify before init returns.
        codec = new TaskManager(this);
        // Throws RuntimeException when hostProvider lists no IPs, so construction fails with it.
        MarsDefaultLogic.getInstance().init(context, hostProvider);
        defaultLogic = NetworkSignalLogger.getInstance(context.getApplicationContext());
    }

    /**
     * The task is dropped silently if codec is still null.
     */
    public void sendRequest(MqttTask task) {
        if (null != codec) {
            codec.dispatchTask(task);
        }
    }


    /**
     * Every response is answered with RESP_FAIL_HANDLE_NORMAL without reading buf; incoming frames
     * are decoded in onLongLinkUnPack.
     */
    @Override
    public int buf2Resp(int taskID, Object userContext, byte[] buf, int[] error, int channel_select) {
        return StnLogic.RESP_FAIL_HANDLE_NORMAL;
    }

    public void notifyPush(String push) {
        if (null != listener) {
            listener.onRestartService(push);
        }
    }

    /**
     * Only Mars.onDestroy is called; no field of this object is reset.
     */
    public void destroy() {
        SfLog.d("AbstractMars", "mars service native destroying");
        Mars.onDestroy();
    }

    /**
     * A call within 5000 ms of the last accepted one returns at once without moving
     * lastUpdateTime; e.g. a call 3000 ms after the last accepted call is dropped.
     */
    public void restartLongLink(boolean bIp) {
        if (System.currentTimeMillis() - lastUpdateTime < 5000) {
            return;
        }
        lastUpdateTime = System.currentTimeMillis();
        // A new link config is built and one of its IPs chosen at random; if it lists none, the
        // old address stays but the native state is still reset.
        if (bIp) {
            hostProvider = config.createLink();
            String[] strIp = hostProvider.getIps();
            int port = hostProvider.getPort();

            if ((null != strIp) && (strIp.length > 0)) {
                Random r = new Random();
                String host = strIp[r.nextInt(strIp.length)];
                StnLogic.setLonglinkSvrAddr(host, new int[]{port}, hostProvider.getServerUrl());
            }
            StnLogic.reset();
        }
        // Runs on every accepted call, with or without bIp.
        StnLogic.redoTask();
    }

    /**
     * Writes the identify packet into identifyReqBuf through codec and asks for the check now; a
     * null identify task gives ECHECK_NEVER. ECHECK_NOW is returned even when codec is null and
     * nothing was written.
     */
    @Override
    public int getLongLinkIdentifyCheckBuffer(ByteArrayOutputStream identifyReqBuf, ByteArrayOutputStream identifyHashCodeBuffer, int[] reqRespCnt) {
        if (defaultLogic == null) {
            defaultLogic = NetworkSignalLogger.getInstance(context.getApplicationContext());
        }
        defaultLogic.logNetworkStatus();
        MqttTask first = getDefaultIdentify();
        if (null != first) {
            if (null != codec) {
                codec.onWriteIdentify(first, identifyReqBuf, reqRespCnt);
            }
            return StnLogic.ECHECK_NOW;
        }

        return StnLogic.ECHECK_NEVER;
    }

    /**
     * Every identify response is accepted without being read.
     */
    @Override
    public boolean onLongLinkIdentifyResp(byte[] buffer, byte[] hashCodeBuffer) {
        return true;
    }

    /**
     * Each report first discards any half-received frame. longlinkstatus 4 takes precedence over
     * status 3, and only the remaining cases can reach the host switch below.
     */
    @Override
    public void reportConnectInfo(int status, int longlinkstatus) {
        SfLog.d("AbstractMars", "reportConnectInfo  status%s,longlinkstatus:%s", status, longlinkstatus);
        clearCache();
        //再次判断一次，以防defaultLogic没有初始化
        if (defaultLogic == null) {
            defaultLogic = NetworkSignalLogger.getInstance(context.getApplicationContext());
        }
        NetworkSignalLogger logger = defaultLogic;
        logger.logNetworkStatus();

        if (longlinkstatus == 4) {
            onConnectStatusOk();
        } else if (status == 3) {
            onConnectStatusFail();
        } else {
            onConnectStatusOther();

            // The host switch needs the isUpdateIp preference, a connected network, longlinkstatus
            // 2 and a non-empty pre_host, which notifyPush hands to the listener.
            // isNetworkAvailable stays false until NetWorkChangeReceiver.register has run.
            if (PushPreferences.getInstance(context).getBoolean("isUpdateIp")) {
                //没有网络
                if (!NetWorkChangeReceiver.isNetworkAvailable()) {
                    return;
                }
                if (longlinkstatus == 2) {
                    String newHost = PushPreferences.getInstance(context).getString("pre_host");
                    if (!TextUtils.isEmpty(newHost)) {
                        notifyPush(newHost);
                    }
                }

            }
        }
    }


    public Context getContext() {
       return context;
    }

    @Override
    public boolean isLogoned() {
        return false;
    }


    @Override
    public void trafficData(int send, int recv) {

    }

    /**
     * Judged only by the shared ConnectState, not by any state of this class.
     */
    @Override
    public boolean makesureAuthed() {
        return ConnectState.instance.isConnected();
    }

    /**
     * Returns the encoded heartbeat, or an empty array when canSendNoop refuses or codec returns
     * null. onNoopCompleted runs after every encoding attempt, even one that yields null.
     */
    @Override
    public byte[] longlinkNoopReqBody() {
        if (canSendNoop()) {
            MqttTask heartBeat = createNoop();
            byte[] body = codec.sendNoop(heartBeat);
            onNoopCompleted();
            return body != null ? body : new byte[0];
        }
        return new byte[0];
    }

    /**
     * Decides for each heartbeat request whether longlinkNoopReqBody encodes anything.
     */
    public abstract boolean canSendNoop();

    public abstract MqttTask createNoop();

    public abstract void onNoopCompleted();


    /**
     * Bytes are written through codec by taskID alone, and success is reported every time.
     */
    @Override
    public boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channel_select) {
        codec.onWriteNormal(taskID, reqBuffer);
        return true;
    }

    /**
     * Every task end is forwarded with its error type and code; the return value is always 0.
     */
    @Override
    public int onTaskEnd(int taskID, Object userContext, int errType, int errCode) {
        if (null != codec) {
            codec.onReadEnd(taskID, errType, errCode);
        }

        return 0;
    }

    @Override
    public void onPush(int cmdId, byte[] bufArray) {
    }

    @Override
    public void requestDoSync() {
    }

    @Override
    public void reportTaskProfile(String taskProfileString) {
    }

    public MqttTask getDefaultIdentify() {
        return createIdentity(config.host);
    }

    /**
     * Called with config.host each time the native side asks for the identify buffer; returning
     * null makes that check ECHECK_NEVER.
     */
    public abstract MqttTask createIdentity(String host);

    /**
     * These hooks are called from reportConnectInfo and do nothing here.
     */
    public void onConnectStatusOk() {
    }

    public void onConnectStatusFail() {
    }

    public void onConnectStatusOther() {
    }

    public ConnectionConfig getConfig() {
        return config;
    }

    /**
     * Byte 0 holds the type in its high four bits, then come one to four remaining-length bytes,
     * then msgLength body bytes. isSuccess false rejects the chunk; true comes with the frame
     * length in bodyLen.
     */
    @Override
    public void onLongLinkUnPack(byte[] body, StnLogicExt.NetMsgXpHeader nmh) {
        SfLog.d("AbstractMars", "start decode pack:%s", body.length);
        //再次判断一次，以防defaultLogic没有初始化
        if (defaultLogic == null) {
            defaultLogic = NetworkSignalLogger.getInstance(context.getApplicationContext());
        }
        NetworkSignalLogger logger = defaultLogic;
        logger.logNetworkStatus();

        // An empty chunk is rejected without touching the pending state.
        if (body.length == 0) {
            nmh.isSuccess = false;
            return;
        }

        ByteBuffer in = ByteBuffer.wrap(body);

        /**************************** 判断个数 **************************/
        if (in.remaining() < 1) {
            in.rewind();
            in.compact();
            nmh.isSuccess = false;
            nmh.bodyLen = 0;
            return;
        }

        /**************************** header *****************************/
        //fixedHeader
        final byte type = (byte) (in.get() >>> 4 & 0xF);

        // The sign-extended byte is shifted and masked to 0..15, so only type 0 fails here; e.g.
        // first byte 0xD0 gives 13 and 0x30 gives 3.
        if (type <= 0) {
            in.rewind();
            in.compact();
            nmh.isSuccess = false;
            nmh.bodyLen = 0;
            return;
        }

        //remainingLength
        int msgLength = 0;
        int multiplier = 1;
        byte digit;
        int readBytesTotal = 0;
        // Set to 1 after each byte read; stays 0 if the chunk runs out before a byte without the
        // continuation bit.
        int readFinish = 0;
        // Seven bits per byte, least significant first, while the top bit is set: bytes 0xC1 0x02
        // give 65 + 2*128 = 321 with readBytesTotal 2, so packageLen is 1 + 2 + 321 = 324.
        do {
            if (!in.hasRemaining()) {
                readFinish = 0;
                break;
            }
            digit = in.get();
            msgLength += (digit & 127) * multiplier;
            multiplier *= 128;
            readFinish = 1;
            readBytesTotal++;
        } while ((digit & 128) != 0);

        //剩余长度最多占4个字节
        if (readBytesTotal > 4) {
            in.rewind();
            in.compact();
            nmh.isSuccess = false;
            nmh.bodyLen = 0;
            return;
        }

        //一个标识符
        int packageLen = 1 + readBytesTotal + msgLength;

        //消息长度未读全
        if (readFinish == 0) {
            // Success is reported with the length from the digits read so far, and nothing is
            // buffered.
            SfLog.d("AbstractMars", "!readFinish");
            nmh.isSuccess = true;
            nmh.bodyLen = packageLen;
            return;
        }

        // Every type except 12 and 13 must carry at least one body byte.
        if (type != 12 && type != 13 && msgLength <= 0) {
            in.rewind();
            in.compact();
            nmh.isSuccess = false;
            nmh.bodyLen = 0;
            return;
        }

        SfLog.d("AbstractMars", "type = " + type);
        SfLog.d("AbstractMars", "msgLength = " + msgLength);
        SfLog.d("AbstractMars", "packageLen = " + packageLen);
        SfLog.d("AbstractMars", "remaining = " + in.remaining());

        // A chunk shorter than its frame is copied into pendingBuffer, grown to packageLen if
        // needed, and pendingRemaining counts the bytes still owed; e.g. a 100-byte chunk of a
        // 324-byte frame leaves pendingLength 100 and pendingRemaining 224.
        if (in.remaining() < msgLength) {
            SfLog.d("AbstractMars", "in.remaining() < msgLength");

            //保存之前的未读数据
            pendingRemaining = packageLen - body.length;
            if (pendingBuffer == null || pendingBuffer.length < packageLen) {
                pendingBuffer = new byte[packageLen];
            }
            System.arraycopy(body, 0, pendingBuffer, 0, body.length);
            pendingLength = body.length;

            unpackContinue = true;
            nmh.isSuccess = true;
            nmh.bodyLen = packageLen;
            return;
        }

        /**************************** body *****************************/
        byte [] bodys = new byte[msgLength];
        // Exactly msgLength bytes go into a new buffer flipped for reading, so bytes after this
        // frame in body are not decoded.
        in.get(bodys);
        ByteBuffer body1 = ByteBuffer.allocate(bodys.length);
        body1.put(bodys);
        body1.flip();

        MqttWireMessage data = WireDecoder.decode(type, msgLength, body1);
        // A null result is where a buffered frame is completed: the first pendingRemaining bytes
        // of this chunk are appended after pendingLength and the whole buffer is parsed by
        // decodePack. This is reached only when the chunk's own first bytes passed the header
        // checks above; the bounds test keeps the copy inside both arrays.
        if (data == null) {
            SfLog.d("AbstractMars", "data == null " + "isUnPackContinue: %s", unpackContinue);
            if (unpackContinue && pendingBuffer != null && pendingRemaining >= 0
                    && pendingRemaining <= body.length
                    && pendingLength >= 0
                    && pendingLength <= pendingBuffer.length - pendingRemaining) {
                System.arraycopy(body, 0, pendingBuffer, pendingLength, pendingRemaining);
                decodePack(nmh, pendingBuffer, pendingRemaining);
            } else {
                nmh.isSuccess = false;
                nmh.bodyLen = 0;
            }
            return;
        }

        //解析包成功
        nmh.isSuccess = true;
        nmh.bodyLen = packageLen;
        // A frame decoded from a single chunk also drops any pending partial frame.
        clearCache();
        if (null != codec) {
            codec.onRead(data, nmh);
        }

        return;
    }

    /**
     * Applies the header rules of onLongLinkUnPack to the reassembled frame but never buffers
     * again; the pendingRemaining parameter shadows the field.
     */
    private void decodePack(StnLogicExt.NetMsgXpHeader nmh, byte[] body, int pendingRemaining) {
        SfLog.d("AbstractMars", "decodeTypeNotCorrect pack:%s", body.length);

        // Cleared first, so even a failure below ends the reassembly; the buffer itself stays
        // until clearCache.
        unpackContinue = false;

        ByteBuffer in = ByteBuffer.wrap(body);

        /**************************** 判断个数 **************************/
        if (in.remaining() < 1) {
            in.rewind();
            in.compact();
            SfLog.d("AbstractMars", "decodeTypeNotCorrect unpack error in.remaining() < 1");
            nmh.isSuccess = false;
            nmh.bodyLen = 0;
            return;
        }

        /**************************** header *****************************/
        //fixedHeader
        final byte type = (byte) (in.get() >>> 4 & 0xF);

        if (type <= 0) {
            in.rewind();
            in.compact();
            SfLog.d("AbstractMars", "decodeTypeNotCorrect unpack error type <= 0");
            nmh.isSuccess = false;
            nmh.bodyLen = 0;
            return;
        }

        //remainingLength
        int msgLength = 0;
        int multiplier = 1;
        byte digit;
        int readBytesTotal = 0;
        do {
            if (!in.hasRemaining()) {
                break;
            }
            digit = in.get();
            msgLength += (digit & 127) * multiplier;
            multiplier *= 128;
            readBytesTotal++;
        } while ((digit & 128) != 0);

        //剩余长度最多占4个字节
        if (readBytesTotal > 4) {
            in.rewind();
            in.compact();
            SfLog.d("AbstractMars", "decodeTypeNotCorrect unpack error remaining length too long");
            nmh.isSuccess = false;
            nmh.bodyLen = 0;
            return;
        }

        //一个标识符
        int packageLen = 1 + readBytesTotal + msgLength;

        if (type != 12 && type != 13 && msgLength <= 0) {
            in.rewind();
            in.compact();
            SfLog.d("AbstractMars", "decodeTypeNotCorrect unpack error msgLength <= 0");
            nmh.isSuccess = false;
            nmh.bodyLen = 0;
            return;
        }

        SfLog.d("AbstractMars", "decodeTypeNotCorrect type = " + type);
        SfLog.d("AbstractMars", "decodeTypeNotCorrect msgLength = " + msgLength);

        // If the rebuilt buffer still lacks bytes, success is reported with the full frame length
        // and nothing is kept for another round.
        if (in.remaining() < msgLength) {
            SfLog.d("AbstractMars", "decodeTypeNotCorrect in.remaining() < msgLength");
            nmh.isSuccess = true;
            nmh.bodyLen = packageLen;
            return;
        }

        /**************************** body *****************************/
        byte [] body1 = new byte[msgLength];
        in.get(body1);
        ByteBuffer body2 = ByteBuffer.allocate(body1.length);
        body2.put(body1);
        body2.flip();

        MqttWireMessage data = WireDecoder.decode(type, msgLength, body2);
        if (data == null) {
            SfLog.d("AbstractMars", "decodeTypeNotCorrect data == null");
            nmh.isSuccess = false;
            nmh. bodyLen = 0;
            return;
        }

        //解析包成功
        nmh.isSuccess = true;
        // bodyLen counts the bytes taken from the current chunk: with 224 bytes owed it is 224,
        // not 324; packageLen is used only when nothing was owed.
        if (pendingRemaining == 0) {
            nmh.bodyLen = packageLen;
        } else {
            nmh.bodyLen = pendingRemaining;
        }
        clearCache();
        if (null != codec) {
            codec.onRead(data, nmh);
        }

        return;
    }

    @Override
    public String[] requestNetCheckShortLinkHosts() {
        return new String[0];
    }

    /**
     * host is not read; the current provider's backup IPs are returned, possibly null, and their
     * count is logged only when non-null.
     */
    @Override
    public synchronized String[] onNewDns(String host) {
        String[] ips = hostProvider.getBackupIps();
        if (ips != null) {
            SfLog.d("AbstractMars", "ips.size:%s", ips.length);
        }
        return ips;
    }

    /**
     * Runs after every decoded frame and on every connection report, dropping the reassembly state
     * and the buffer reference.
     */
    private void clearCache() {
        SfLog.d("AbstractMars", "clear cache----------------------------");
        unpackContinue = false;
        pendingRemaining = 0;
        pendingBuffer = null;
        pendingLength = 0;
    }


}
