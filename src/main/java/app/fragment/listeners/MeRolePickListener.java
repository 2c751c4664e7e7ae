/*
 * Handles a role chosen in MeFragment's role picker. It shows the chosen label in tvRole, then
 * compares that label with two string resources. On a match it posts a RoleChangeEvent and saves
 * the same role number under the shortRole key through SpUtils.
 */
package app.fragment.listeners;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import org.greenrobot.eventbus.EventBus;
import android.view.View;
import app.common.SpUtils;

import com.sf.velrotro.R;
import com.sf.velrotro.bean.event.RoleChangeEvent;
import com.sf.velrotro.fragment.MeFragment;

/**
 * 我的页面的角色选择监听器
 */
public class MeRolePickListener implements OnOptionsSelectListener {
    public final MeFragment fragment;

    public MeRolePickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // 更新显示文本
        fragment.tvRole.setText(fragment.roleNames.get(options1));
        
        // 根据选择的角色发布事件
        if (fragment.getString(R.string.driver).equals(fragment.roleNames.get(options1))){
            // The driver label maps to role 1. The event is posted before the number is saved, so
            // subscribers running at once may still read the old stored value.
            EventBus.getDefault().post(new RoleChangeEvent(1));
            SpUtils.putInt("shortRole", 1);
        }else if (fragment.getString(R.string.short_velrotro_interface_people).equals(fragment.roleNames.get(options1))){
            // Role 2 matches the short_velrotro_interface_people string. Any other label changes
            // the text but posts and saves nothing.
            EventBus.getDefault().post(new RoleChangeEvent(2));
            SpUtils.putInt("shortRole", 2);
        }
    }
}
