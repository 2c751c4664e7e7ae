/*
 * Shows MessageBean items in the item_message layout. For each row it sets the content text, a
 * time text shortened for today's messages, and a title chosen by businessType.
 */
package com.sf.cacps.adpter;

import app.util.DateUtils;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.cacps.R;
import com.sf.cacps.bean.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
	public MessageAdapter(List<MessageBean> data) {
		super(R.layout.item_message, data);
	}

	@Override
	public void convert(final BaseViewHolder helper, final MessageBean item) {

		String messageContent = item.getMessageContent();
		// Each "</br>" in the content becomes a CRLF line break.
		messageContent = messageContent.replaceAll("</br>", "\r\n");

		String time = item.getMessageTimeStr();
		if(TextUtils.isEmpty(time)){
			time = "";
		}else {
			// When the time text contains today's date, only the part from the first space on is
			// kept, so "<today> 09:30" becomes " 09:30" with its leading space. If there is no
			// space, substring(-1) throws, the exception is caught and logged, and the full text
			// is shown.
			if (time.contains(DateUtils.todayDate())) {
				try {
					time = time.substring(time.indexOf(" "));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		helper.setText(R.id.tv_time, time).setText(R.id.tv_message, messageContent);

		TextView tv_title = (TextView)helper.getView(R.id.tv_title);

		//消息标题显示
		switch (item.getBusinessType()) {
			case 2:
				tv_title.setText(R.string.system_notice);
				break;
			case 3:
				tv_title.setText(R.string.message);
				break;
			default:
				tv_title.setText(R.string.warm_tips);
				break;
		}
	}
}
