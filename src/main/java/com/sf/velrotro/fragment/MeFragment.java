/*
 * Shows the user's name and account, read from SpUtils, and the current role, which is chosen from
 * the post list stored under "posts". initViews builds roleNames from posts coded ACPS_SHORT or
 * ACPS_DRIVER and shows the name that matches the stored "shortRole". If no name matches, it
 * writes the first entry's role back to "shortRole" and shows that entry. Tapping the role row
 * opens an OptionsPickerView over roleNames when there is more than one name, and gives it a
 * MeRolePickListener built with this fragment.
 */
package com.sf.velrotro.fragment;

import androidx.core.content.ContextCompat;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.base.BaseFragment;
import app.common.SpUtils;
import app.common.StringUtils;
import app.fragment.listeners.MeRolePickListener;

import com.sf.baselib.bean.UserInfoResponse;
import com.sf.velrotro.R;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseFragment{

    public TextView tvTitle;
    public TextView tvRole;

    /**
     * Holds at most two names, each added once: short_velrotro_interface_people is inserted at
     * index 0 and driver is appended, so the former leads whenever both exist. It is rebuilt on
     * every initViews and read by the picker.
     */
    public List<String> roleNames;

    public TextView tvUserName;

    public TextView tvPhone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View containerView) {
        tvTitle.setText(R.string.short_velrotro);
        roleNames = new ArrayList<>();
        // Posts whose code is neither ACPS_SHORT nor ACPS_DRIVER add nothing to roleNames.
        List<UserInfoResponse.PostBean> posts = SpUtils.getList("posts", UserInfoResponse.PostBean.class);
        for(UserInfoResponse.PostBean post : posts){
            // A missing "shortRole" reads as 2, which matches ACPS_SHORT.
            int role = SpUtils.getInt("shortRole", 2);

            if("ACPS_SHORT".equals(post.getPostCode())){
                // The contains check stops duplicates when several posts share a code.
                if(!roleNames.contains(getString(R.string.short_velrotro_interface_people))){
                    // Insertion at index 0 keeps this name first even if an ACPS_DRIVER post came
                    // earlier, and that order decides the fallback below.
                    roleNames.add(0, getString(R.string.short_velrotro_interface_people));
                }
                if(role == 2){
                    tvRole.setText(getString(R.string.short_velrotro_interface_people));
                }
            }else if ("ACPS_DRIVER".equals(post.getPostCode())){
                if(!roleNames.contains(getString(R.string.driver))){
                    roleNames.add(getString(R.string.driver));
                }
                if(role == 1){
                    tvRole.setText(getString(R.string.driver));
                }
            }
        }
        // Runs only when some role exists and no post matched the stored role. For example, with
        // stored role 1 and only an ACPS_SHORT post, tvRole is still empty, so "shortRole" becomes
        // 2 and the label shows that name.
        if(roleNames.size() > 0 && StringUtils.isEmpty(tvRole.getText().toString())){
            if(roleNames.get(0).equals(getString(R.string.short_velrotro_interface_people))){
                SpUtils.putInt("shortRole", 2);
            }else {
                SpUtils.putInt("shortRole", 1);
            }
            tvRole.setText(roleNames.get(0));
        }

        // Missing keys show as empty text.
        tvPhone.setText(SpUtils.getString("account", ""));
        tvUserName.setText(SpUtils.getString("userName", ""));
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void loadData() {

    }

    public void onViewClick(View v) {
        int id = v.getId();
        if(id == R.id.ll_back){
            getActivity().finish();
        }else if(id == R.id.ll_role){
            // With one role or none there is nothing to switch to, so the tap is ignored.
            if(roleNames.size() > 1) {
                // role switch picker
                FragmentActivity activity = getActivity();
                MeRolePickListener listener = new MeRolePickListener(this);
                int textColor = ContextCompat.getColor(activity, R.color.colorTextMain);
                OptionsPickerView<String> pickerView = new OptionsPickerBuilder(activity, listener)
                        .setTitleText("\u89d2\u8272\u5207\u6362").setCancelText("\u53d6\u6d88").setSubmitText("\u786e\u5b9a")
                        .setSubmitColor(textColor).setCancelColor(textColor).setItemVisibleCount(5).build();
                // The picker lists roleNames and opens on index 0, not on the role currently
                // shown.
                pickerView.setPicker(roleNames);
                pickerView.setSelectOptions(0);
                pickerView.show();
            }
        }
    }
}
