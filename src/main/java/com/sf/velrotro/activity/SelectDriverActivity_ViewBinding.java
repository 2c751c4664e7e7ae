/*
 * Binds the driver-picker layout to SelectDriverActivity. It stores the title, search box and list
 * into the activity's fields, and routes clicks on the back and add views to onViewClicked. unbind
 * clears those fields and listeners and may run only once.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.velrotro.R;

public class SelectDriverActivity_ViewBinding implements Unbinder {
    public SelectDriverActivity target;

    public View viewBack;
    public View viewAdd;

    /**
     * Each lookup throws if the id is missing from the layout or the view has a different type, so
     * the layout must contain all five ids.
     */
    public SelectDriverActivity_ViewBinding(final SelectDriverActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEdit'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        viewBack = view;
        // A debouncing listener ignores repeated clicks in quick succession, so Add does not open
        // two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_add, "method 'onViewClicked'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        SelectDriverActivity target = this.target;
        // target is cleared first, so a second unbind call fails here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.searchEdit = null;
        target.recyclerview = null;

        // Removing the listeners drops the views' references to the activity they call back into.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }


}
