/*
 * Screen callbacks receiving either the fetched MessageBean list or an error text.
 */
package app.launch.view;

import app.ui.base.BaseView;

import com.sf.cacps.bean.MessageBean;

import java.util.List;

public interface MessageView extends BaseView {

    void showMessages(List<MessageBean> messages);

    void showError(String error);
}
