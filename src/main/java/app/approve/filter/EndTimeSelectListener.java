package app.approve.filter;

import app.util.DateUtils;

import android.view.View;

import c.d.a.c.g_2;

import com.sf.approve.activity.ShipApproveFilterActivity;

import java.util.Date;

public class EndTimeSelectListener implements g_2{
    public final com.sf.approve.activity.ShipApproveFilterActivity activity;
    public EndTimeSelectListener(ShipApproveFilterActivity activity){
        this.activity=activity;
    }
    @Override
    public void a(Date date, final View v) {
        // The field is set first and the label shows that same string, so the two always match.
        activity.endDate = DateUtils.formatDate(date);
        activity.tvEndTime.setText(activity.endDate);
    }
}
