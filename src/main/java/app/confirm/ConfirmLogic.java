/*
 * Funnels receipt-state changes for pushed messages through one enum instance, so the four
 * synchronized methods never run at the same time on the shared dao. The dao field must be set
 * before any of them is called; isReady reports only whether it has been set.
 */
package app.confirm;

import app.confirm.db.MsgStatusDao;

import com.tencent.mars.xlog.SfLog;

public enum ConfirmLogic {
    INSTANCE;

    public MsgStatusDao dao;
    /**
     * statusCode 3 stores is_app as 1 and any other code as 0; is_confirm becomes 2 either way.
     */
    public synchronized void updateConfirm(long messageIdServer, int statusCode) {
        SfLog.d("ConfirmLogic", "update confirm Success messageIdServer:%s,status:%s", messageIdServer, statusCode);
        dao.updateStatus(messageIdServer, statusCode == 3, 2);
    }

    public synchronized boolean checkSent(long messageIdServer) {
        // Rows still at is_confirm 0 after two minutes are deleted first, so a message that
        // stalled at that stage is not counted below.
        dao.cleanupStale();
        boolean isSend = dao.existsAppReceipt(messageIdServer);
        SfLog.d("ConfirmLogic", "check isSend And Del SendTimeOut isSend:%s", isSend);
        return isSend;
    }

    public synchronized int markAppReceived(Long messageIdServer, boolean send) {
        SfLog.d("ConfirmLogic", "update app had recv messageId:%s,isApp:%s", messageIdServer, send);
        return dao.updateStatus(messageIdServer, send, 1);
    }

    public synchronized void sendToApp(long messageIdServer) {
        dao.insertStatus(messageIdServer, true, 0);
        SfLog.d("ConfirmLogic", "send to app messageId:%s", messageIdServer);
    }

    public boolean isReady() {
        return dao != null;
    }
}
