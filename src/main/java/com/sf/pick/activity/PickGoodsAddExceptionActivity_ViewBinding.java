/*
 * Connects PickGoodsAddExceptionActivity to its layout. The constructor finds each required view
 * in source, stores it in the activity's field and gives the five clickable views a debouncing
 * listener that forwards to onViewClick. unbind() reverses this by clearing the activity's fields
 * and detaching each listener. The constructor must run before the activity reads its view fields,
 * and unbind() may run only once afterwards.
 */
package com.sf.pick.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.pick.R;

/**
 * Binds the activity's views and routes every clickable view to onViewClick. unbind() undoes all of it.
 */
public class PickGoodsAddExceptionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() call is detected.
     */
    public PickGoodsAddExceptionActivity target;

    public PickGoodsAddExceptionActivity_ViewBinding(PickGoodsAddExceptionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // Each clickable view is looked up once and also kept in its own field, so unbind() can
        // detach its listener later.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs the reset it
        // posts, so a quick double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.etBillNum = Utils.findRequiredViewAsType(source, R.id.et_main_bill_num, "field 'etBillNum'", EditText.class);
        target.etFlightNum = Utils.findRequiredViewAsType(source, R.id.et_flight_num, "field 'etFlightNum'", EditText.class);
        target.etDeliveryGoodsType = Utils.findRequiredViewAsType(source, R.id.et_delivery_goods_type, "field 'etDeliveryGoodsType'", EditText.class);
        target.etStartSite = Utils.findRequiredViewAsType(source, R.id.et_start_site, "field 'etStartSite'", EditText.class);
        //异常日期
        view = Utils.findRequiredView(source, R.id.et_exception_date, "field 'etExceptionDate' and method 'onViewClick'");
        target.etExceptionDate = Utils.castView(view, R.id.et_exception_date, "field 'etExceptionDate'", EditText.class);
        etExceptionDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        //异常原因
        view = Utils.findRequiredView(source, R.id.et_exception_reason, "field 'etExceptionReason' and method 'onViewClick'");
        target.etExceptionReason = Utils.castView(view, R.id.et_exception_reason, "field 'etExceptionReason'", EditText.class);
        etExceptionReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.et_cause_result, "field 'etExceptionResult' and method 'onViewClick'");
        target.etExceptionResult = Utils.castView(view, R.id.et_cause_result, "field 'etExceptionResult'", EditText.class);
        etCauseResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.etExceptionCount = Utils.findRequiredViewAsType(source, R.id.et_exception_piece_num, "field 'etExceptionCount'", EditText.class);
        target.etExceptionWeight = Utils.findRequiredViewAsType(source, R.id.et_exception_weight, "field 'etExceptionWeight'", EditText.class);
        target.etReMark = Utils.findRequiredViewAsType(source, R.id.et_mark, "field 'etReMark'", EditText.class);
        // ll_back has no activity field, so only its listener is bound and the view is kept in
        // llBackView.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PickGoodsAddExceptionActivity target = this.target;
        // unbind() may run only once. A second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the guard above already holds even if a
        // later step throws.
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.etBillNum = null;
        target.etFlightNum = null;
        target.etDeliveryGoodsType = null;
        target.etStartSite = null;
        target.etExceptionDate = null;
        target.etExceptionReason = null;
        target.etExceptionResult = null;
        target.etExceptionCount = null;
        target.etExceptionWeight = null;
        target.etReMark = null;

        // Each forwarding listener holds the activity, so removing the listeners stops the views
        // from keeping it reachable.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        etExceptionDateView.setOnClickListener(null);
        etExceptionDateView = null;
        etExceptionReasonView.setOnClickListener(null);
        etExceptionReasonView = null;
        etCauseResultView.setOnClickListener(null);
        etCauseResultView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }

    /**
     * These are held only so unbind() can remove their listeners.
     */
    public View tvRightView;
    public View etExceptionDateView;
    public View etExceptionReasonView;
    public View etCauseResultView;
    public View llBackView;
}
