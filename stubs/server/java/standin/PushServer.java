package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sf.network.security.dependence.cryptHelper.AESHelper;
import com.sf.network.security.dependence.cryptHelper.KeyExpansion;
import com.sf.sgs.access.protocol.wire.MqttPingReq;
import com.sf.sgs.access.protocol.wire.MqttPingResp;
import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAlias;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTags;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushConfirm;
import com.sf.sgs.access.protocol.wire.push.MqttPushConfirmAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnect;
import com.sf.sgs.access.protocol.wire.push.MqttPushConnectAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushGenChannelId;
import com.sf.sgs.access.protocol.wire.push.MqttPushGenChannelIdAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushStart;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartResend;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartResendAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStop;
import com.sf.sgs.access.protocol.wire.push.MqttPushStopAck;
import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.KeyAgreement;

/**
 * Stands in for the push access server on 127.0.0.1:18090 (the manifest's PUSH_SERVER). It speaks
 * the app's own frames (com.sf.sgs.access.protocol): hands out channel ids, answers the connect
 * with its ECDH key signed by the key of assets/standin.crt (private key in push/standin.key) and
 * keeps the derived AES key per link, answers ping, bind alias / tags, start, stop, resend and
 * confirm, and keeps the bound aliases. push(alias, json) sends a message or a command to the
 * links bound to an alias (the runner's step "push"). Every request is noted in log.
 */
public final class PushServer {

    public static final int PORT = 18090;
    public static final String CERTIFICATE_ID = "standin";

    /** What the server received, one line each ("BindAlias 1380...", "Confirm a&10001:2", "Ping"). */
    public static final List<String> log = new CopyOnWriteArrayList<>();
    static final List<Link> links = new CopyOnWriteArrayList<>();
    static final AtomicLong messageIds = new AtomicLong(10000);
    /** Signs the server's ECDH key; a test may swap in another key to play a forged server. */
    public static volatile PrivateKey signer;

    private static ServerSocket server;

    private PushServer() {
    }

    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            if (signer == null) {
                signer = loadKey();
            }
            server = new ServerSocket(PORT, 50, InetAddress.getByName(StandIn.HOST));
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Link link = new Link(server.accept());
                    links.add(link);
                    Thread r = new Thread(link::run, "standin-push-link");
                    r.setDaemon(true);
                    r.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-push");
        t.setDaemon(true);
        t.start();
    }

    static PrivateKey loadKey() throws IOException, java.security.GeneralSecurityException {
        try (InputStream in = PushServer.class.getResourceAsStream("/push/standin.key")) {
            String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII)
                    .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)));
        }
    }

    /**
     * Sends a push to every link bound to alias: json {"messageType":1,"source":1,"content":...}
     * (content a text, or an object for the commands of types 0 / 10). Returns the message id, or
     * -1 when no link is bound to the alias.
     */
    public static long push(String alias, String json) {
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        JsonElement content = o.get("content");
        String text = content == null ? "" : content.isJsonPrimitive() ? content.getAsString() : content.toString();
        long id = messageIds.incrementAndGet();
        long sent = -1;
        for (Link link : links) {
            if (alias.equals(link.alias) && link.aes != null) {
                MqttPushMessage m = new MqttPushMessage();
                // "offline": true flags a message kept while the phone was away (bit 26)
                m.messageId = o.has("offline") && o.get("offline").getAsBoolean() ? id | 1L << 26 : id;
                m.messageType = o.has("messageType") ? o.get("messageType").getAsByte() : 1;
                m.source = o.has("source") ? o.get("source").getAsInt() : 1;
                m.content = Base64.getEncoder().encodeToString(link.aes.encrypt(text.getBytes(StandardCharsets.UTF_8)));
                if (link.send(m)) {
                    sent = id;
                }
            }
        }
        return sent;
    }

    /** Closes every link, as a server going away does. */
    public static void dropLinks() {
        for (Link link : links) {
            try {
                link.socket.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    static final class Link {
        final Socket socket;
        volatile String alias;
        String channelId;
        AESHelper aes;

        Link(Socket socket) {
            this.socket = socket;
        }

        void run() {
            try (Socket s = socket) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                while (true) {
                    ByteArrayOutputStream frame = new ByteArrayOutputStream();
                    frame.write(in.readUnsignedByte());
                    int length = 0;
                    int multiplier = 1;
                    int digit;
                    do {
                        digit = in.readUnsignedByte();
                        frame.write(digit);
                        length += (digit & 127) * multiplier;
                        multiplier *= 128;
                    } while ((digit & 128) != 0);
                    byte[] body = new byte[length];
                    in.readFully(body);
                    frame.write(body);
                    MqttWireMessage reply = answer(MqttWireMessage.decode(ByteBuffer.wrap(frame.toByteArray())));
                    if (reply != null && !send(reply)) {
                        return;
                    }
                }
            } catch (IOException | RuntimeException e) {
                // link closed
            } finally {
                links.remove(this);
            }
        }

        synchronized boolean send(MqttWireMessage m) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(m.encode());
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }

        MqttWireMessage answer(MqttWireMessage m) {
            if (m == null) {
                throw new IllegalArgumentException("unknown frame");
            }
            String name = m.getClass().getSimpleName().replace("MqttPush", "").replace("Mqtt", "");
            if (m instanceof MqttPingReq) {
                log.add("Ping");
                return MqttPingResp.instance;
            }
            if (m instanceof MqttPushConnect) {
                log.add("Connect " + ((MqttPushConnect) m).getChannelId());
                return connect((MqttPushConnect) m);
            }
            MqttPushRootAck ack;
            if (m instanceof MqttPushGenChannelId) {
                log.add(name);
                ack = new MqttPushGenChannelIdAck(m.messageId);
                JsonObject r = new JsonObject();
                r.addProperty("channelId", UUID.randomUUID().toString().replace("-", ""));
                ack.resultJson = r.toString();
            } else if (m instanceof MqttPushBindAlias) {
                alias = ((MqttPushBindAlias) m).getAlias();
                log.add(name + " " + alias);
                ack = new MqttPushBindAliasAck(m.messageId);
            } else if (m instanceof MqttPushBindTags) {
                log.add(name + " " + ((MqttPushBindTags) m).getTags());
                ack = new MqttPushBindTagsAck(m.messageId);
            } else if (m instanceof MqttPushStart) {
                log.add(name);
                ack = new MqttPushStartAck(m.messageId);
            } else if (m instanceof MqttPushStop) {
                log.add(name + " " + alias);
                alias = null;
                ack = new MqttPushStopAck(m.messageId);
            } else if (m instanceof MqttPushStartResend) {
                log.add(name);
                ack = new MqttPushStartResendAck(m.messageId);
            } else if (m instanceof MqttPushConfirm) {
                String ids = ((MqttPushConfirm) m).getMessageIds();
                log.add(name + " " + ids);
                ack = new MqttPushConfirmAck(m.messageId);
                ack.resultJson = confirmed(ids);
            } else {
                log.add(name);
                return null;
            }
            if (ack.resultJson == null) {
                ack.resultJson = "{}";
            }
            return ack;
        }

        /** The connect: the ECDH key exchange; the reply carries the server key and its signature. */
        MqttPushConnectAck connect(MqttPushConnect m) {
            MqttPushConnectAck ack = new MqttPushConnectAck(m.messageId);
            channelId = m.getChannelId();
            ack.channelId = channelId;
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(new ECGenParameterSpec("secp256r1"));
                KeyPair pair = generator.generateKeyPair();
                KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                agreement.init(pair.getPrivate());
                agreement.doPhase(KeyFactory.getInstance("EC").generatePublic(
                        new X509EncodedKeySpec(Base64.getDecoder().decode(m.getPublicKey()))), true);
                byte[] key64 = KeyExpansion.extendKeyByHKDF(agreement.generateSecret(), 64);
                aes = AESHelper.setPasswordAndSalt(KeyExpansion.getAESKeyStr(key64), KeyExpansion.getSaltStr(key64));
                String serverKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
                Signature signature = Signature.getInstance("SHA256withRSA");
                signature.initSign(signer);
                signature.update(serverKey.getBytes(StandardCharsets.UTF_8));
                JsonObject r = new JsonObject();
                r.addProperty("certificateId", CERTIFICATE_ID);
                r.addProperty("channelId", channelId);
                r.addProperty("serverPublicKey", serverKey);
                r.addProperty("signature", Base64.getEncoder().encodeToString(signature.sign()));
                r.addProperty("state", "1");
                ack.resultJson = r.toString();
            } catch (java.security.GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
                // 1020001: the connect could not be read
                ack.returnCode = 1020001;
                ack.resultJson = "{}";
            }
            return ack;
        }
    }

    /** "id[:type]" or "alias&id[:type],..." gives ["id:type",...] (type 2 when none is given). */
    static String confirmed(String ids) {
        List<String> out = new ArrayList<>();
        String list = ids.substring(ids.indexOf('&') + 1);
        for (String id : list.split(",")) {
            if (!id.isEmpty()) {
                out.add(id.contains(":") ? id : id + ":2");
            }
        }
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        out.forEach(a::add);
        return a.toString();
    }
}
