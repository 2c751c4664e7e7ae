/*
 * Binds PickGoodsFilterActivity to its layout in Butterknife's generated style. The constructor
 * fills the seven view fields and routes five clickable views to onViewClick, which tells them
 * apart by id. unbind nulls those fields and detaches the listeners, and a second call throws
 * because target is already null.
 */
package com.sf.pick.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.pick.R;

public class PickGoodsFilterActivity_ViewBinding implements Unbinder {

    public PickGoodsFilterActivity target;

    /**
     * References to the five click-wired views are kept so that unbind can remove their listeners.
     */
    public View tvFlyDateClick;
    public View etStatusClick;
    public View llBackClick;
    public View btCleanFilterClick;
    public View btConfirmFilterClick;

    public PickGoodsFilterActivity_ViewBinding(PickGoodsFilterActivity target, View rootView) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type, so a layout mismatch fails as soon as the activity is bound.
        target.tvTitle = Utils.findRequiredViewAsType(rootView, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etStartSite = Utils.findRequiredViewAsType(rootView, R.id.et_start_site, "field 'etStartSite'", EditText.class);
        target.etEndSite = Utils.findRequiredViewAsType(rootView, R.id.et_end_site, "field 'etEndSite'", EditText.class);
        target.etFlyNum = Utils.findRequiredViewAsType(rootView, R.id.et_fly_num, "field 'etFlyNum'", EditText.class);

        // tvFlyDate is both a field and a click target, so it is looked up once, then cast, and
        // the same View is kept for unbind.
        View flyDateView = Utils.findRequiredView(rootView, R.id.tv_fly_date, "field 'tvFlyDate' and method 'onViewClick'");
        target.tvFlyDate = Utils.castView(flyDateView, R.id.tv_fly_date, "field 'tvFlyDate'", TextView.class);
        this.tvFlyDateClick = flyDateView;
        // Each listener debounces, ignoring a repeat click until the main thread has handled the
        // current one, so a double tap cannot open two pickers.
        this.tvFlyDateClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        target.etMainBillNum = Utils.findRequiredViewAsType(rootView, R.id.et_main_bill_num, "field 'etMainBillNum'", EditText.class);

        // Like the flight date view, the status EditText is both stored in a field and wired to
        // onViewClick, where a tap opens the status picker.
        View statusView = Utils.findRequiredView(rootView, R.id.et_status, "field 'etStatus' and method 'onViewClick'");
        target.etStatus = Utils.castView(statusView, R.id.et_status, "field 'etStatus'", EditText.class);
        this.etStatusClick = statusView;
        this.etStatusClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        this.llBackClick = Utils.findRequiredView(rootView, R.id.ll_back, "method 'onViewClick'");
        this.llBackClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        this.btCleanFilterClick = Utils.findRequiredView(rootView, R.id.bt_clean_filter, "method 'onViewClick'");
        this.btCleanFilterClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        this.btConfirmFilterClick = Utils.findRequiredView(rootView, R.id.bt_confirm_filter, "method 'onViewClick'");
        this.btConfirmFilterClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PickGoodsFilterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.etStartSite = null;
        target.etEndSite = null;
        target.etFlyNum = null;
        target.tvFlyDate = null;
        target.etMainBillNum = null;
        target.etStatus = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity after unbind.
        this.tvFlyDateClick.setOnClickListener(null);
        this.tvFlyDateClick = null;
        this.etStatusClick.setOnClickListener(null);
        this.etStatusClick = null;
        this.llBackClick.setOnClickListener(null);
        this.llBackClick = null;
        this.btCleanFilterClick.setOnClickListener(null);
        this.btCleanFilterClick = null;
        this.btConfirmFilterClick.setOnClickListener(null);
        this.btConfirmFilterClick = null;
    }
}
