/*
 * Binds MeFragment's four TextViews by id and sends clicks on the back and role rows through
 * debouncing listeners to onViewClick. Neither clickable view is a field on the fragment, so this
 * class keeps both for unbind to clear their listeners. unbind throws if it is called a second
 * time.
 */
package com.sf.velrotro.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.velrotro.R;

public class MeFragment_ViewBinding implements Unbinder {

    public MeFragment target;

    public View backView;

    public View roleLayoutView;

    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView, so the layout must
        // hold all four before initViews runs.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'tvUserName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'tvPhone'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // Clicks on the role row reach onViewClick, which opens the picker only when roleNames has
        // more than one entry.
        view = Utils.findRequiredView(source, R.id.ll_role, "method 'onViewClick'");
        roleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.tvTitle = null;
        target.tvRole = null;
        target.tvUserName = null;
        target.tvPhone = null;

        // Listeners are detached so the views no longer reach the fragment after unbind.
        backView.setOnClickListener(null);
        backView = null;
        roleLayoutView.setOnClickListener(null);
        roleLayoutView = null;
    }
}
