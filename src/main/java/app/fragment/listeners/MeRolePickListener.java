package app.fragment.listeners;

import android.view.View;

import app.common.SpUtils;

import com.sf.velrotro.R;
import com.sf.velrotro.bean.event.RoleChangeEvent;
import com.sf.velrotro.fragment.MeFragment;

/**
 * 我的页面的角色选择监听器
 */
public class MeRolePickListener implements c.d.a.c.e_2 {
    public final MeFragment fragment;

    public MeRolePickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int options1, int option2, int options3, View v) {
        // 更新显示文本
        fragment.tvRole.setText(fragment.roleNames.get(options1));
        
        // 根据选择的角色发布事件
        if (fragment.getString(R.string.driver).equals(fragment.roleNames.get(options1))){
            // The picked label is compared with localized strings, so role 1 is posted and saved
            // only when it equals the driver string.
            h.b.a.c_2.b().b(new RoleChangeEvent(1));
            SpUtils.putInt("shortRole", 1);
        }else if (fragment.getString(R.string.short_velrotro_interface_people).equals(fragment.roleNames.get(options1))){
            // Role 2 matches the short_velrotro_interface_people string. Any other label changes
            // the text but posts and saves nothing.
            h.b.a.c_2.b().b(new RoleChangeEvent(2));
            SpUtils.putInt("shortRole", 2);
        }
    }
}
