/*
 * Connects ManagerFragment to its inflated layout through ButterKnife's Utils. The constructor
 * looks up each view by id in source and stores it into the fragment's public fields. It also
 * attaches debouncing click listeners that forward to onViewClick. It keeps its own references to
 * the four clickable views so that unbind can detach their listeners. The constructor must run
 * before the fragment touches those fields, and unbind can succeed only once.
 */
package com.sf.velrotro.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.velrotro.R;

public class ManagerFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a second unbind sees null and throws.
     */
    public ManagerFragment target;

    public View taskRecordView;

    public View myDriverView;

    public View myCarView;

    /**
     * The back control has no field on the fragment, so this reference is the only way unbind can
     * reach it to clear its listener.
     */
    public View backView;

    public ManagerFragment_ViewBinding(final ManagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or if the view is not a
        // TextView; the quoted text names the field in that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This one view is both the layoutTaskRecord field and a click source, so it is looked up
        // once, then cast, stored on the target, kept here and given a listener.
        View view = Utils.findRequiredView(source, R.id.layout_task_record, "field 'layoutTaskRecord' and method 'onViewClick'");
        target.layoutTaskRecord = Utils.castView(view, R.id.layout_task_record, "field 'layoutTaskRecord'", ConstraintLayout.class);
        taskRecordView = view;
        // A DebouncingOnClickListener ignores a click that arrives while a previous click is still
        // being handled, so a fast double tap does not start the same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // Same pattern as the task-record row: look up once, cast into the field, keep for unbind,
        // forward clicks.
        view = Utils.findRequiredView(source, R.id.layout_my_driver, "field 'layoutMyDriver' and method 'onViewClick'");
        target.layoutMyDriver = Utils.castView(view, R.id.layout_my_driver, "field 'layoutMyDriver'", ConstraintLayout.class);
        myDriverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_my_car, "field 'layoutMyCar' and method 'onViewClick'");
        target.layoutMyCar = Utils.castView(view, R.id.layout_my_car, "field 'layoutMyCar'", ConstraintLayout.class);
        myCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The divider lines take no clicks, so they are only looked up and stored for
        // updateRoleViews.
        target.divideLine2 = Utils.findRequiredView(source, R.id.divide_line2, "field 'divideLine2'");
        target.divideLine3 = Utils.findRequiredView(source, R.id.divide_line3, "field 'divideLine3'");
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ManagerFragment target = this.target;
        // Reading target into a local first lets the null check reject a repeated unbind before
        // anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.layoutTaskRecord = null;
        target.layoutMyDriver = null;
        target.layoutMyCar = null;
        target.divideLine2 = null;
        target.divideLine3 = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the fragment.
        taskRecordView.setOnClickListener(null);
        taskRecordView = null;
        myDriverView.setOnClickListener(null);
        myDriverView = null;
        myCarView.setOnClickListener(null);
        myCarView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
