/*
 * Wires five title-bar views of TaskFragment. Each view is looked up by id, cast into the matching
 * field, and given a debounced click listener that forwards to onViewClicked, which tells the
 * views apart by id. The views are also kept here so that unbind can detach their listeners after
 * nulling the fragment's fields. A second unbind throws IllegalStateException.
 */
package com.sf.velrotro.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.velrotro.R;

public class TaskFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses this to detect a repeated call.
     */
    public TaskFragment target;

    public View tvTabWaitView;
    public View tvTabAlreadyView;
    public View tvRightView;
    public View tvLeftView;
    public View llBackView;

    public TaskFragment_ViewBinding(final TaskFragment target, View source) {
        this.target = target;

        View view;
        // The left title view backs tvTabWait and the right one backs tvTabAlready. The
        // description string names the field and method in the error raised when the id is missing
        // from source.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTabWait' and method 'onViewClicked'");
        target.tvTabWait = Utils.castView(view, R.id.tv_title_left, "field 'tvTabWait'", TextView.class);
        tvTabWaitView = view;
        // DebouncingOnClickListener drops a click that arrives before its reset runs, so a double
        // tap does not switch tabs or toggle batch mode twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTabAlready' and method 'onViewClicked'");
        target.tvTabAlready = Utils.castView(view, R.id.tv_title_right, "field 'tvTabAlready'", TextView.class);
        tvTabAlreadyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TaskFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTabWait = null;
        target.tvTabAlready = null;
        target.tvRight = null;
        target.tvLeft = null;
        target.llBack = null;

        // Removing the listeners releases the anonymous classes, which hold the fragment through
        // the final target parameter.
        tvTabWaitView.setOnClickListener(null);
        tvTabWaitView = null;
        tvTabAlreadyView.setOnClickListener(null);
        tvTabAlreadyView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
