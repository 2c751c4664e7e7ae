package com.sf.sgs.access.protocol;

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

import java.nio.ByteBuffer;

/**
 * Builds messages from frame bodies. create(subType, data) serves the type-15 extension frames;
 * data starts after the sub-type byte.
 */
public final class MqttPushFactory {

    public interface Creator<T extends MqttWireMessage> {
        T create(ByteBuffer data);
    }

    public static final Creator<MqttPushConnect> connect_creator = new Creator<MqttPushConnect>() {
        @Override
        public MqttPushConnect create(ByteBuffer data) {
            return new MqttPushConnect(data);
        }
    };

    public static final Creator<MqttPushConnectAck> connack_creator = new Creator<MqttPushConnectAck>() {
        @Override
        public MqttPushConnectAck create(ByteBuffer data) {
            return new MqttPushConnectAck(data);
        }
    };

    private MqttPushFactory() {
    }

    /** Unknown sub-types give null. */
    public static MqttWireMessage create(byte subType, ByteBuffer data) {
        switch (subType) {
            case MqttPushGenChannelId.TYPE:
                return new MqttPushGenChannelId(data);
            case MqttPushGenChannelIdAck.TYPE:
                return new MqttPushGenChannelIdAck(data);
            case MqttPushBindAlias.TYPE:
                return new MqttPushBindAlias(data);
            case MqttPushBindAliasAck.TYPE:
                return new MqttPushBindAliasAck(data);
            case MqttPushBindTags.TYPE:
                return new MqttPushBindTags(data);
            case MqttPushBindTagsAck.TYPE:
                return new MqttPushBindTagsAck(data);
            case MqttPushStart.TYPE:
                return new MqttPushStart(data);
            case MqttPushStartAck.TYPE:
                return new MqttPushStartAck(data);
            case MqttPushStop.TYPE:
                return new MqttPushStop(data);
            case MqttPushStopAck.TYPE:
                return new MqttPushStopAck(data);
            case MqttPushStartResend.TYPE:
                return new MqttPushStartResend(data);
            case MqttPushStartResendAck.TYPE:
                return new MqttPushStartResendAck(data);
            case MqttPushConfirm.TYPE:
                return new MqttPushConfirm(data);
            case MqttPushConfirmAck.TYPE:
                return new MqttPushConfirmAck(data);
            case MqttPushMessage.TYPE:
                return new MqttPushMessage(data);
            default:
                return null;
        }
    }
}
