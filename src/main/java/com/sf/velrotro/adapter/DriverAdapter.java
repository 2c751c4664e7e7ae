/*
 * Lists drivers with name, comma-joined organisation names and phone, under a header on the first
 * row of each initial. A delete icon asks for confirmation before passing the driver id on, and a
 * phone icon places a call through CommonUtils. Both icons reach the screen by casting
 * actionListener to DriverItemListener.
 */
package com.sf.velrotro.adapter;

import androidx.core.content.ContextCompat;
import app.common.CommonUtils;
import androidx.core.app.ActivityCompat;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import app.dialog.ConfirmDialog;
import app.common.StringUtils;
import app.velrotro.ui.DriverItemListener;
import app.velrotro.ui.DriverUserIdSearchAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.velrotro.R;
import com.sf.velrotro.activity.SelectDriverActivity;
import com.sf.velrotro.bean.DriverBean;

import java.util.List;

public class DriverAdapter extends BaseQuickAdapter<DriverBean, BaseViewHolder> {

    public DriverActionListener actionListener;

    public DriverAdapter(List<DriverBean> data) {
        super(R.layout.item_driver, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final DriverBean item) {
        StringBuilder builder = new StringBuilder();
        // Skips empty org names and drops the trailing comma. For example, orgs "A", "", "B" give
        // "A,B", and a driver with no non-empty name gets an empty string.
        for(DriverBean.Org org : item.getOrgs()){
            if(StringUtils.isNotEmpty(org.orgName)){
                builder.append(org.orgName).append(",");
            }
        }
        String orgName = builder.toString();
        if(orgName.endsWith(",")){
            orgName = orgName.substring(0, orgName.length() - 1);
        }
        helper.setText(R.id.tv_driver_name, item.getName())
                .setText(R.id.tv_driver_org, orgName)
                .setText(R.id.tv_phone, item.getTelephoneStr());

        helper.getView(R.id.delete_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String driverId = item.getDriverId();
                // actionListener must be a DriverItemListener. The driver is removed only through
                // DriverUserIdSearchAction after confirm.
                DriverItemListener listener = (DriverItemListener) actionListener;
                Activity activity = listener.activity;
                String tips = activity.getResources().getString(R.string.tips);
                String message = listener.activity.getResources().getString(R.string.sure_to_delete_driver);
                DriverUserIdSearchAction confirmAction = new DriverUserIdSearchAction(listener, driverId);
                new ConfirmDialog(activity, tips, message, confirmAction).show();
            }
        });

        helper.getView(R.id.phone_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String telephoneStr = item.getTelephoneStr();
                // actionListener must be a DriverItemListener, and its SelectDriverActivity is the
                // context for the permission check and request.
                SelectDriverActivity activity = ((DriverItemListener) actionListener).activity;
                // On API 23 and above the CALL_PHONE check runs first, and a nonzero result takes
                // the request branch, so that tap does not reach callPhone. Below 23 the number
                // goes straight to callPhone.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != 0) {
                        // The activity's onRequestPermissionsResult receives 101 as the request
                        // code for this request.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 101);
                    } else {
                        CommonUtils.callPhone(telephoneStr);
                    }
                } else {
                    CommonUtils.callPhone(telephoneStr);
                }
            }
        });

        //获取分类的首字母的char ascii值
        int section = getSortLetterChar(item);

        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        TextView catalogView = helper.getView(R.id.catalog);
        // Every bind sets visibility both ways. Recycled views would otherwise keep a header from
        // an earlier row.
        int selection = getPositionForSection(section);
        if(helper.getPosition() == selection){
            catalogView.setVisibility(View.VISIBLE);
            catalogView.setText(item.getSortLetters());
        }else{
            catalogView.setVisibility(View.GONE);
        }
    }

    /**
     * Both icon handlers read and cast this field when tapped, not at bind time.
     */
    public void setActionListener(DriverActionListener listener)
    {
        this.actionListener = listener;
    }

    /**
     * 根据数据项获取分类的首字母的Char ascii值
     */
    public int getSortLetterChar(DriverBean bean) {
        // Returns the first character of sortLetters as its char code, with case unchanged.
        // sortLetters must be non-empty.
        return bean.getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Upper-cases each row's first letter before comparing and returns the first matching
        // index, or -1. Example: initials A, B, B with section 66 ('B') give 1.
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * An empty marker type. Handlers reach the screen only through the DriverItemListener cast.
     */
    public interface DriverActionListener
    {

    }
}
