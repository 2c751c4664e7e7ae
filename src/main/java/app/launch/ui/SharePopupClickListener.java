/*
 * Click handler for the share popup. The QQ and WeChat icons pass shareUrl to
 * HomeFragment.shareToApp with the label "QQ" or "微信". Every click ends with the popup dismissed.
 */
package app.launch.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.sf.cacps.R;
import com.sf.cacps.fragment.HomeFragment;

public class SharePopupClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final String shareUrl;
    public final PopupWindow popup;

    public SharePopupClickListener(HomeFragment homeFragment, String shareUrl, PopupWindow popup) {
        this.fragment = homeFragment;
        this.shareUrl = shareUrl;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_qq:
                HomeFragment.shareToApp(fragment,"QQ", shareUrl);
                break;
            case R.id.img_wechat:
                HomeFragment.shareToApp(fragment,"微信", shareUrl);
                break;
            case R.id.txt_cancel:
                popup.dismiss();
                break;
        }
        // Runs after every branch, including ids matching no case, so any click in the popup
        // closes it.
        popup.dismiss();
    }
}
