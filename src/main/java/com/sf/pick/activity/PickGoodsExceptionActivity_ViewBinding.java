/*
 * Connects PickGoodsExceptionActivity to its layout in Butterknife's generated-binding style. The
 * constructor fills the title and list fields and routes the back and add-exception buttons to
 * onViewClick, and unbind undoes all of it.
 */
package com.sf.pick.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.sf.pick.R;

public class PickGoodsExceptionActivity_ViewBinding implements Unbinder {

    public PickGoodsExceptionActivity target;

    public View llBackView;
    public View btAddExceptionView;

    public PickGoodsExceptionActivity_ViewBinding(PickGoodsExceptionActivity target, View rootView) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(rootView, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(rootView, R.id.rv_exception, "field 'recyclerView'", RecyclerView.class);

        this.llBackView = Utils.findRequiredView(rootView, R.id.ll_back, "method 'onViewClick'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a double tap does not start two screens.
        this.llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        this.btAddExceptionView = Utils.findRequiredView(rootView, R.id.bt_add_exception, "method 'onViewClick'");
        this.btAddExceptionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PickGoodsExceptionActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        this.llBackView.setOnClickListener(null);
        this.llBackView = null;
        this.btAddExceptionView.setOnClickListener(null);
        this.btAddExceptionView = null;
    }
}
