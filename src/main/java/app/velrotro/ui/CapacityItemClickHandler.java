/*
 * Turns a click on a capacity row into navigation. The row's fields are copied from the activity's
 * capacity list into a new OfficerWaitBean. That bean is wrapped in a one-element list and sent to
 * OfficerWaitDetailActivity together with the activity's type. The handler reads the activity's
 * capacityList and type at click time, so it uses whatever they hold when the click arrives.
 */
package app.velrotro.ui;

import android.content.Intent;

import com.sf.velrotro.activity.OfficerWaitDetailActivity;
import com.sf.velrotro.activity.SelectCapacityActivity;
import com.sf.velrotro.adapter.OfficerCapacityAdapter;
import com.sf.velrotro.bean.OfficerWaitBean;

import java.util.ArrayList;

/**
 * SelectCapacityActivity 运力条目点击：复制所选运力信息并跳转 OfficerWaitDetailActivity
 */
public class CapacityItemClickHandler implements OfficerCapacityAdapter.AddCarListener {

    /**
     * Activity whose capacityList and type are read on each click, and which starts the detail
     * screen.
     */
    public final SelectCapacityActivity activity;

    public CapacityItemClickHandler(SelectCapacityActivity activity) {
        this.activity = activity;
    }

    /**
     * pos must be a valid index into activity.capacityList. The row is looked up again for every
     * copied field, so the list must not change while this method runs.
     */
    public void onCapacityItemClick(int pos) {
        Intent mIntent = new Intent(activity, OfficerWaitDetailActivity.class);
        ArrayList<OfficerWaitBean> mOfficerWaitList = new ArrayList<>();
        OfficerWaitBean mOfficerWaitBean = new OfficerWaitBean();
        mOfficerWaitBean.setArriveCityName(activity.capacityList.get(pos).getArriveCityName());
        mOfficerWaitBean.setArriveDeptCode(activity.capacityList.get(pos).getArriveDeptCode());
        mOfficerWaitBean.setArriveDeptName(activity.capacityList.get(pos).getArriveDeptName());
        mOfficerWaitBean.setBatch(activity.capacityList.get(pos).getBatch());
        mOfficerWaitBean.setCapacityName(activity.capacityList.get(pos).getCapacityName());
        mOfficerWaitBean.setCargoType(activity.capacityList.get(pos).getCargoType());
        mOfficerWaitBean.setDepartCityName(activity.capacityList.get(pos).getDepartCityName());
        mOfficerWaitBean.setDepartDeptCode(activity.capacityList.get(pos).getDepartDeptCode());
        mOfficerWaitBean.setDepartDeptName(activity.capacityList.get(pos).getDepartDeptName());
        mOfficerWaitBean.setDepartPlanArriveDateTm(activity.capacityList.get(pos).getDepartPlanArriveDateTm());
        mOfficerWaitBean.setMileage(activity.capacityList.get(pos).getMileage());
        mOfficerWaitBean.setPlanArriveTm(activity.capacityList.get(pos).getPlanArriveTm());
        mOfficerWaitBean.setPlanLeveSiteTm(activity.capacityList.get(pos).getPlanLeveSiteTm());
        mOfficerWaitBean.setPlanLoadWeight(activity.capacityList.get(pos).getPlanLoadWeight());
        mOfficerWaitBean.setShortId(activity.capacityList.get(pos).getShortId());
        mOfficerWaitBean.setTaskNo(activity.capacityList.get(pos).getTaskNo());

        mOfficerWaitBean.setSupplierId(activity.capacityList.get(pos).getSupplierId());
        mOfficerWaitBean.setThrLetterCode(activity.capacityList.get(pos).getThrLetterCode());

        // The bean goes into an ArrayList stored under the key mOfficerWaitList. mBatch is sent as
        // false on this single-row path.
        mOfficerWaitList.add(mOfficerWaitBean);
        mIntent.putExtra("mOfficerWaitList", mOfficerWaitList);
        mIntent.putExtra("mType", activity.type);
        mIntent.putExtra("mBatch", false);
        activity.startActivity(mIntent);
    }
}
