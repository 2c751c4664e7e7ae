/*
 * Fills a ShipMaintainBean row from formatted string resources, most of them rendered as HTML, and
 * uses the check status to choose which status-specific parts of the row to show. formatDate trims
 * dates to their date part. A zero cabin space becomes an empty value, and a missing protocol
 * weight hides its line.
 */
package com.sf.maintain.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sf.maintain.R;
import com.sf.maintain.bean.ShipMaintainBean;

import java.util.List;

public class ShipMaintainAdapter extends BaseQuickAdapter<ShipMaintainBean, BaseViewHolder> {

    public ShipMaintainAdapter(List<ShipMaintainBean> data) {
        super(R.layout.item_ship_maintain, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ShipMaintainBean item) {
        // Each resource string is formatted with the bean value and then parsed with
        // Html.fromHtml. A proxyCabinSpace of 0 shows an empty value instead of a kilogram amount.
        helper.setText(R.id.tv_flight_num, Html.fromHtml(mContext.getResources()
                        .getString(R.string.ship_maintain_capacity_name, item.getCapacityName()))).setText(R.id.tv_cabin_id,
                        mContext.getResources().getString(R.string.ship_maintain_cabin_id, item.getCabinId() + ""))
                        .setText(R.id.tv_depart_city_code, item.getDepartCityName())
                        .setText(R.id.tv_arrive_city_code, item.getArriveCityName()).setText(R.id.tv_available_cabin,
                        Html.fromHtml(mContext.getResources().getString(R.string.ship_maintain_available_cabin,
                                        item.getProxyCabinSpace() != 0 ? StringUtils.formatRes(R.string.kg_format, item.getProxyCabinSpace()) : "")));
        // An isProtocolFlight of 1 shows the yes string and any other value shows no. The validity
        // text joins both trimmed dates with " ~ ".
        helper.setText(R.id.tv_cargo_types, Html.fromHtml(mContext.getResources()
                .getString(R.string.ship_maintain_cargo_types, item.getCargoTypesStr()))).setText(R.id.tv_protocol_flight,
                Html.fromHtml(mContext.getResources().getString(R.string.ship_maintain_protocol_flight,
                        item.getIsProtocolFlight() == 1 ? mContext.getString(R.string.yes) :
                                mContext.getString(R.string.no)))).setText(R.id.tv_flight_effective_date, Html.fromHtml(mContext.getResources()
                .getString(R.string.ship_maintain_flight_effective_date, formatDate(item.getEffectiveDate()) + " ~ " + formatDate(item.getExpirationDate()))));
        // The remark, apply amount and reject reason are filled on every bind, even when the
        // switch below hides them.
        helper.setText(R.id.tv_remark, mContext.getResources().getString(R.string.ship_maintain_remark, item.getRemark()))
                .setText(R.id.tv_apply_num, StringUtils.formatRes(R.string.kg_format, item.getAvaiableCabinSpace()))
                .setText(R.id.tv_reject_reason, item.getRejectReason());
        // Visibility is set in both branches, so a recycled row never keeps the protocol line from
        // its previous item.
        if (item.getProtocolWeight()!=null && item.getIsProtocolFlight()==1) {
            helper.setVisible(R.id.tv_protocol_num, true);
            helper.setText(R.id.tv_protocol_num, Html.fromHtml(mContext.getResources().getString(R.string.ship_maintain_protocol_num, String.valueOf(item.getProtocolWeight()))));
        } else {
            helper.setVisible(R.id.tv_protocol_num, false);
        }
        TextView tvRemark = (TextView) helper.getView(R.id.tv_remark);
        LinearLayout llApplyNum = (LinearLayout) helper.getView(R.id.ll_apply_num);
        LinearLayout llRejectReason = (LinearLayout) helper.getView(R.id.ll_reject_reason);
        TextView tvApplyNum = (TextView) helper.getView(R.id.tv_apply_num);
        TextView tvRejectReason = (TextView) helper.getView(R.id.tv_reject_reason);
        // Status 2 or 3 shows only the remark, 4 shows the apply and reject-reason blocks, and 6
        // shows only the apply block. Any other status leaves these three views as they were
        // before this bind.
        switch (item.getCheckStatus()) {
            case 2:
            case 3:
                tvRemark.setVisibility(View.VISIBLE);
                llApplyNum.setVisibility(View.GONE);
                llRejectReason.setVisibility(View.GONE);
                break;
            case 4:
                tvRemark.setVisibility(View.GONE);
                llApplyNum.setVisibility(View.VISIBLE);
                llRejectReason.setVisibility(View.VISIBLE);
                break;
            case 6:
                tvRemark.setVisibility(View.GONE);
                llApplyNum.setVisibility(View.VISIBLE);
                llRejectReason.setVisibility(View.GONE);
                break;
        }
    }

    // keeps only the date part of a date-time string
    public final String formatDate(String date) {
        // Values longer than 10 characters keep their first 10, so a 19-character value becomes 10
        // characters. Null, empty or shorter values come back unchanged.
        if (StringUtils.isNotEmpty(date) && date.length() > 10) {
           return date.substring(0, 10);
        }
        return date;
    }
}
