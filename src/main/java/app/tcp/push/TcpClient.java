/*
 * Provides the client push API over a long-lived TCP link. It sends bind-alias, bind-tags, start
 * and stop requests through TcpTaskManager and reports the results through PushBroadcaster and an
 * optional ErrorListener. Each request method first records intent in StatusManager; when the
 * network is down, it broadcasts a null ack and returns. Otherwise it attaches a ResponseHandler
 * to a shared singleton request object and sends it. Connection events handled by the anonymous
 * TcpTaskManager subclass read and write PushPreferences keys (isUpdateIp, pre_host, host, alias,
 * tags). These keys drive falling back to the previous host and rebinding alias and tags after an
 * IP update.
 */
package app.tcp.push;

import android.content.Context;
import android.text.TextUtils;

import app.confirm.ConfirmLogic;
import app.tcp.push.BindAliasRequest;
import app.tcp.push.BindTagsRequest;
import app.tcp.push.ConnectState;
import app.tcp.push.PushStopRequest;
import app.tcp.push.ResponseHandler;
import app.network.tcp.PushCallback;
import app.network.tcp.error.ErrorMessages;
import app.push.dispatch.ErrorListener;
import app.push.dispatch.StatusManager;

import com.sf.sgs.access.protocol.wire.MqttWireMessage;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindAliasAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushBindTagsAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStartAck;
import com.sf.sgs.access.protocol.wire.push.MqttPushStopAck;
import com.sf.sgs.access.protocol.wire.push.base.MqttPushRootAck;
import com.tencent.mars.link.NetWorkChangeReceiver;
import com.tencent.mars.link.MqttDataHandler;
import com.tencent.mars.stn.StnLogic;
import com.tencent.mars.xlog.SfLog;

public class TcpClient implements PushMarker, PushConnectListener {

	
	public final PushBroadcaster broadcastHandler;
	public final TcpTaskManager connectionHandler;
	public final StatusManager pushState; 
	
	public final Context context;
	private static final String TAG = "TcpClient";
	/**
	 * Counts connect failures only while isUpdateIp is set. It is reset only when a restart toward
	 * pre_host is triggered.
	 */
	public int failCount = 0;
	public PushCallback callback;

	public TcpClient(Context context, ConnectionConfig conf, PushCallback pushCallback) {
		this.context = context;
		this.pushState = new StatusManager(this);
		this.callback = pushCallback;
		this.broadcastHandler = new PushBroadcaster(context, callback);
		// The overridden callbacks translate connection events into broadcasts and preference
		// updates.
		this.connectionHandler = new TcpTaskManager(context, conf, this) {

			@Override
			public void onConnectFailed(int errCode, String errMessage){
				super.onConnectFailed(errCode, errMessage);
				broadcastHandler.sendNetworkStatus(errCode, errMessage, "");
				if (PushPreferences.getInstance(context).getBoolean("isUpdateIp")) {
					broadcastHandler.sendIpUpdate(11, "UPDATE IP FAILED!", "");
					// The check runs before the increment. Failures 1 to 4 raise failCount to 4;
					// on the 5th, 4 > 3 triggers the restart and a reset to 0, and the increment
					// below leaves 1. If pre_host is empty, every later failure retries this
					// check.
					if (failCount > 3 ) {
						final  String preHost = PushPreferences.getInstance(context).getString("pre_host");
						if (connectionHandler != null && !TextUtils.isEmpty(preHost) && listener != null) {
							listener.onRestartService(preHost);
							failCount = 0;
						}
					}
					failCount++;
				}
			}

			@Override
			public void onLoginFailed(String message) {
				broadcastHandler.sendChannelId(message);
			}

			@Override
			public void onStop() {
				broadcastHandler.sendConnectStatus(0);
			}

			@Override
			public void onDisconnect() {
				broadcastHandler.sendConnectStatus(1);
			}

			@Override
			public void onHeartbeatTimeout() {
				broadcastHandler.sendConnectStatus(2);
			}

			// This is handled as a successful connect to address. The address is stored as
			// pre_host, the fallback used by onConnectFailed, so the fallback is always the last
			// host that connected.
			@Override
			public void onTokenInvalid(String address) {
				super.onTokenInvalid(address);
				PushPreferences.getInstance(getContext()).putString("pre_host", address);
				final boolean isUpdateIp = PushPreferences.getInstance(getContext()).getBoolean("isUpdateIp");
				SfLog.d(TAG, "onMqttConnSuccess: isUpdateIp："+isUpdateIp);
				// During an IP update the address also becomes the saved "host", and success goes
				// out as an IP-update result. Otherwise it is reported as a network status with
				// code 10000.
				if ( isUpdateIp ) {
					broadcastHandler.sendIpUpdate(10000, "connect success", address);
					if (!TextUtils.isEmpty(address)) {
						PushPreferences.getInstance(getContext()).putString("host", address);
					}
				} else {
					broadcastHandler.sendNetworkStatus(10000, "connect success", address);
				}
				pushState.retry();
			}
			@Override
			public void clearCache() {
				boolean isUpdateIp = PushPreferences.getInstance(context).getBoolean("isUpdateIp");
				SfLog.d(TAG, "onMqttResendSuccess: isUpdateIp："+isUpdateIp);
				if (isUpdateIp) {
					String alias = PushPreferences.getInstance(context).getString("alias");
					if (!TextUtils.isEmpty(alias)) {
						String tags= PushPreferences.getInstance(context).getString("tags");
						SfLog.d(TAG, "start rebind alias:"+alias+" tags:"+tags);
						bindAliasWithTags(alias,tags);
					}
					PushPreferences.getInstance(context).putBoolean("isUpdateIp", false);
				}
			}
		};
	}

	/**
	 * The constructor gave the broadcaster the original callback, so it is also replaced there;
	 * later broadcasts then reach the new one.
	 */
	public void setCallback(PushCallback callback){
		SfLog.d(TAG,"setCallBack-------------------");
		this.callback = callback;
		if (broadcastHandler != null) {
			SfLog.d(TAG,"broadCastHandle setCallBack-------------------");
			broadcastHandler.listener = this.callback;
		}
	}


	/**
	 * When not connected, this asks StnLogic to bring the long link up, but the current call still
	 * returns false.
	 */
	public boolean isConnected() {
		boolean isReady = ConnectState.instance.isConnected();
		if (!isReady) {
			StnLogic.makesureLongLinkConnected();
		}
		return isReady;
	}

	/**
	 * Success is reported through onError with code 0 and an empty message. A null listener is
	 * ignored.
	 */
	public final void notifySuccess(final ErrorListener errorListener) {
		 if (null != errorListener) {
			 errorListener.onError(0, "");
		 }
	}

	public void bindTags(final String tags, final ErrorListener errorListener) {
		SfLog.d(TAG, "bindTags:%s", tags);
		final StatusManager state = pushState;
		// The intent is recorded before the network check, so the tags are remembered even when
		// the request is never sent.
		state.lastTags = tags;
		state.isPushStartRequest = false;
		state.isPushStopRequest = false;

		if (!NetWorkChangeReceiver.isNetworkAvailable()) {
			broadcastHandler.onBindTagsAck((MqttPushBindTagsAck) null);
			return;
		}
		// BindTagsRequest.instance is shared, so overlapping calls overwrite its tags and
		// listener. The last caller's values are the ones sent.
		final BindTagsRequest r = BindTagsRequest.instance;
		r.tags = tags;
		r.listener = new ResponseHandler() {
			@Override
			public void onSuccess(Object remaining) {
				final MqttPushBindTagsAck ack = (MqttPushBindTagsAck) remaining;
				pushState.recordTags(null);
				notifySuccess(errorListener);
				final Context c = context;
				if (c != null) {
					// Tags are persisted only on success; clearCache later reads this key to
					// rebind.
					PushPreferences.getInstance(c).putString("tags", tags);
				}
				broadcastHandler.onBindTagsAck(ack);
			}

			@Override
			public void onFailure(MqttWireMessage message, int errorCode, int responseCode) {
				// A null message becomes a -1 "time out" error in handleAck, and a null ack is
				// broadcast in both cases.
				handleAck((MqttPushRootAck) message, errorListener);
				broadcastHandler.onBindTagsAck((MqttPushBindTagsAck) null);
			}

		};
		connectionHandler.sendRequest(BindTagsRequest.instance);
	}

	/**
	 * This returns before doing anything when errorListener is null, so in that case the ack is
	 * not forwarded to the message handler either.
	 */
	public final void handleAck(final MqttPushRootAck ack, final ErrorListener errorListener) {
		if (null == errorListener) {
            return;
        }
		final int reuslt;
		if (null == ack) {
			 reuslt = -1;
			 errorListener.onError(reuslt, "time out");
			 return;
		 }
		 // This is a one-element out parameter that ErrorMessages.getMessage fills with the call
		 // type for the return code.
		 int[] callType = new int[1];
		 reuslt = ack.getReturnCode();
		 String errMessage = ErrorMessages.getMessage(reuslt, callType);
		 errorListener.onError(reuslt, errMessage);
		 String typeStr;
		// 1 maps to CMD_CHANGE_IP, 0 to CMD_RE_CONN, and anything else to CMD_OTHER. The label is
		// only logged.
		if (callType[0] == 1) {
			typeStr = "CMD_CHANGE_IP";
		}
		else if (callType[0] == 0) {
			typeStr = "CMD_RE_CONN";
		}
		else {
			typeStr = "CMD_OTHER";
		}
		SfLog.d(TAG, "result to call=%s",  typeStr);
		final MqttDataHandler dataHandler = connectionHandler.messageHandler;
		if (null != dataHandler) {
			// The ack is passed to the task manager's message handler only when one is set.
			dataHandler.handleResponse(ack);
		}
	}

	public void bindAlias(final String alias, final ErrorListener errorListener) {
		SfLog.d(TAG, "bindAlias alias:%s", alias);
		final StatusManager state = pushState;
		state.lastAlias = alias;
		state.isPushStopRequest = false;
		state.isPushStartRequest = false;

		if (!NetWorkChangeReceiver.isNetworkAvailable()) {
			broadcastHandler.onBindAliasAck((MqttPushBindAliasAck) null);
			return;
		}
		final BindAliasRequest r = BindAliasRequest.instance;
		r.alias = alias;
		r.listener = new ResponseHandler() {
			@Override
			public void onSuccess(Object result) {
				MqttPushBindAliasAck bindAliasAck = (MqttPushBindAliasAck) result;
				pushState.recordAlias(null);
				notifySuccess(errorListener);
				final Context c = context;
				if (c != null) {
					// The stored alias is read before being overwritten, so currAlias is the
					// previous alias. When it differs and ConfirmLogic is ready, ConfirmLogic's
					// dao is emptied with deleteAll.
					final String currAlias = PushPreferences.getInstance(c).getString("alias");
					final boolean isAlias = alias.equals(currAlias);
					if (!isAlias && ConfirmLogic.INSTANCE.isReady()) {
						ConfirmLogic.INSTANCE.dao.deleteAll();
					}
					PushPreferences.getInstance(context).putString("alias", alias);
				}
				broadcastHandler.onBindAliasAck(bindAliasAck);
				// A successful alias bind marks the connection as connected in ConnectState.
				ConnectState.instance.setConnected(true);
			}

			@Override
			public void onFailure(MqttWireMessage message, int errorCode, int responseCode) {
				handleAck((MqttPushRootAck) message, errorListener);
				broadcastHandler.onBindAliasAck((MqttPushBindAliasAck) null);
			}

		};
		BindAliasRequest br = BindAliasRequest.instance;
		br.alias = alias;
		connectionHandler.sendRequest(br);
	}

	public void stopPush(final ErrorListener errorListener) {
		SfLog.d(TAG, "stopPush:");
		final StatusManager state = pushState;
		state.isPushStopRequest = true;
		state.isPushStartRequest = false;
		// Stopping forgets the remembered alias and tags.
		state.lastAlias = null;
		state.lastTags = null;

		if (!NetWorkChangeReceiver.isNetworkAvailable()) {
			broadcastHandler.onPushStopAck((MqttPushStopAck) null);
			return;
		}
		final PushStopRequest r = PushStopRequest.instance;
		r.listener = new ResponseHandler() {
			@Override
			public void onSuccess(Object result) {
				MqttPushStopAck stopAck = (MqttPushStopAck) result;
				pushState.recordStopRequest(false);
				notifySuccess(errorListener);
				broadcastHandler.onPushStopAck(stopAck);
				// A successful stop marks ConnectState as not connected.
				ConnectState.instance.setConnected(false);
			}

			@Override
			public void onFailure(MqttWireMessage message, int errorCode, int responseCode) {
				handleAck((MqttPushRootAck) message, errorListener);
				broadcastHandler.onPushStopAck((MqttPushStopAck) null);
			}
		};
		connectionHandler.sendRequest(PushStopRequest.instance);
	}

	public boolean isStarted() {
		return ConnectState.instance.isPushEnabled();
	}

	/**
	 * This is the rebind path used by clearCache. It reports to no ErrorListener and does not
	 * touch ConfirmLogic data. When the network is down, it returns before either request, so tags
	 * are not bound either.
	 */
	public void bindAliasWithTags(final String alias, final String tags) {
		SfLog.d(TAG, "bindAlias alias:%s", alias);
		final StatusManager state = pushState;
		state.lastAlias = alias;
		state.isPushStopRequest = false;
		state.isPushStartRequest = false;

		if (!NetWorkChangeReceiver.isNetworkAvailable()) {
			broadcastHandler.onBindAliasAck((MqttPushBindAliasAck) null);
			return;
		}
		final BindAliasRequest r = BindAliasRequest.instance;
		r.alias = alias;
		r.listener = new ResponseHandler() {
			@Override
			public void onSuccess(Object result) {
				MqttPushBindAliasAck bindAliasAck = (MqttPushBindAliasAck) result;
				pushState.recordAlias(null);
				notifySuccess(null);
				final Context c = context;
				if (c != null) {
					PushPreferences.getInstance(c).putString("alias", alias);
				}
				broadcastHandler.onBindAliasAck(bindAliasAck);
				ConnectState.instance.setConnected(true);
				if (!TextUtils.isEmpty(tags)) {
					// Tags are requested from inside the alias reply, after it arrives and
					// whatever its outcome. They use the separate BindTagsRequest singleton, so
					// the alias listener is not overwritten.
					bindTags(tags, null);
				}
			}

			@Override
			public void onFailure(MqttWireMessage message, int errorCode, int responseCode) {
				handleAck((MqttPushRootAck) message, null);
				broadcastHandler.onBindAliasAck((MqttPushBindAliasAck) null);
				if (!TextUtils.isEmpty(tags)) {
					bindTags(tags, null);
				}
			}

		};
		BindAliasRequest br = BindAliasRequest.instance;
		br.alias = alias;
		connectionHandler.sendRequest(br);
	}

	/**
	 * Sets isPushStartRequest to true and leaves lastAlias and lastTags untouched.
	 */
	@Deprecated
	public void startPush(final ErrorListener errorListener) {
		SfLog.d(TAG, "startPush:");
		final StatusManager state = pushState;
		state.isPushStartRequest = true;
		state.isPushStopRequest = false;

		if (!NetWorkChangeReceiver.isNetworkAvailable()) {
			broadcastHandler.onPushStartAck((MqttPushStartAck) null);
			return;
		}
		final PushStartRequest r = PushStartRequest.instance;
		r.listener = new ResponseHandler() {
			@Override
			public void onSuccess(Object result) {
				final MqttPushStartAck startAck = (MqttPushStartAck) result;
				// recordStartRequest(false) runs before the listener is notified and before
				// connected is set to true.
				pushState.recordStartRequest(false);
				notifySuccess(errorListener);
				broadcastHandler.onPushStartAck(startAck);
				ConnectState.instance.setConnected(true);
			}

			@Override
			public void onFailure(MqttWireMessage message, int errorCode, int responseCode) {
				handleAck((MqttPushRootAck) message, errorListener);
				broadcastHandler.onPushStartAck((MqttPushStartAck) null);
			}
		};
		connectionHandler.sendRequest(PushStartRequest.instance);
	}

	public void confirmMessage(final Long messageId) {
		SfLog.d(TAG, "confirmMsg:%s", messageId);
		// The id is handed straight to the task manager, with no check that the link is up.
		connectionHandler.confirmMessage(messageId, true, -1);
	}
}
