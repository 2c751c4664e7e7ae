/*
 * Binds each ShipApproveBean in the list to one item_ship_approve row, filling in flight, route,
 * booking and remark text and choosing a status icon from the adjustment state. The constructor
 * gives the layout and list to BaseQuickAdapter, which then calls convert once for each row it
 * shows.
 */
package com.sf.approve.adapter;

import android.content.Context;
import android.text.Html;

import app.http.AppInitializer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.approve.R;
import com.sf.approve.bean.ShipApproveBean;

import java.util.List;

/**
 * @Description :运力详情
 */
public class ShipApproveAdapter extends BaseQuickAdapter<ShipApproveBean, BaseViewHolder> {
    public ShipApproveAdapter(List<ShipApproveBean> list, int manage) {
        super(R.layout.item_ship_approve, list);
    }

    @Override
    public void convert(BaseViewHolder helper, ShipApproveBean item) {
        // The application context is used only to look up format strings, so this does not depend
        // on the row's own view.
        Context context=AppInitializer.getContext();
        // Each labelled value goes through a format string and Html.fromHtml, so the string
        // resources can carry markup. A route reads as city plus code in brackets. A count of zero
        // is passed as an empty string, so a booking amount of 0 shows the label with no number,
        // while 5 shows "5".
        helper.setText(R.id.et_start_date, context.getResources().getString(R.string.ship_approve_fly_time, item.getAirDateStr()))
                .setText(R.id.tv_flight_num, item.getFlightNo())
                .setText(R.id.tv_start_city, item.getAirportCityOrig() + " (" + item.getAirportCodeOrig() + ")")
                .setText(R.id.tv_end_city, item.getAirportCityDest() + " (" + item.getAirportCodeDest() + ")")
                .setText(R.id.tv_cabin_type, Html.fromHtml(context.getResources().getString(R.string.ship_approve_cabin_type, item.getBookingType())))
                .setText(R.id.tv_cabin_time,Html.fromHtml(context.getResources().getString(R.string.ship_approve_cabin_time, item.getBookingDateStr())))
                .setText(R.id.tv_plan_num, Html.fromHtml(context.getResources().getString(R.string.ship_approve_plan_cabin_num, item.getBookingAmount() == 0 ? "" : item.getBookingAmount())))
                .setText(R.id.tv_real_num, Html.fromHtml(context.getResources().getString(R.string.ship_approve_actual_cabin_num, item.getReplyAmount() == 0 ? "" : item.getReplyAmount())))
                .setText(R.id.tv_mark, Html.fromHtml(context.getResources().getString(R.string.ship_approve_mark, item.getRemark())));
        // State "2" shows the add icon and "3" shows the reduce icon. Any other value hides it.
        // Rows are reused, so the else branch must clear an icon left from an earlier item. A null
        // adjustState throws NullPointerException here.
        if (item.getAdjustState().equals("2")) {
            helper.setImageResource(R.id.iv_cabin_status, R.mipmap.ic_add_cabin);
            helper.setVisible(R.id.iv_cabin_status,true);
        } else if (item.getAdjustState().equals("3")) {
            helper.setImageResource(R.id.iv_cabin_status, R.mipmap.ic_reduce_cabin);
            helper.setVisible(R.id.iv_cabin_status,true);
        }else {
            helper.setVisible(R.id.iv_cabin_status,false);
        }

    }
}
