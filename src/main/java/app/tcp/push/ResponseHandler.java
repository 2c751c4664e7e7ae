/*
 * Success and failure callbacks for push tasks; onFailure's message may be null.
 */
package app.tcp.push;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;

public interface ResponseHandler<T> {
    public void onSuccess(T t);

    public void onFailure(MqttWireMessage wireMessage, int errType, int errCode);
}
