/*
 * Binds the bottom tab bar of ShortVelrotroActivity. It stores the icon and label views of the
 * three tabs into the activity's fields and sends clicks on each tab container to onViewClicked,
 * which chooses the tab from the clicked view's id. unbind nulls those fields, detaches the click
 * listeners and can be called only once.
 */
package com.sf.velrotro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.velrotro.R;

public class ShortVelrotroActivity_ViewBinding implements Unbinder {
    public ShortVelrotroActivity target;

    public View viewTaskTab;
    public View viewManagerTab;
    public View viewMeTab;

    /**
     * Every lookup throws if its id is missing or the view has another type, so the layout must
     * define all nine ids used here.
     */
    public ShortVelrotroActivity_ViewBinding(final ShortVelrotroActivity target, View source) {
        this.target = target;

        View view;
        // The icon and label fields filled here are the ones switchTab recolors on every switch.
        target.ivTabTask = Utils.findRequiredViewAsType(source, R.id.iv_tab_short_velrotro_task, "field 'ivTabTask'", ImageView.class);
        target.tvTabTask = Utils.findRequiredViewAsType(source, R.id.tv_tab_short_velrotro_task, "field 'tvTabTask'", TextView.class);
        target.ivTabManager = Utils.findRequiredViewAsType(source, R.id.iv_tab_short_velrotro_manager, "field 'ivTabManager'", ImageView.class);
        target.tvTabManager = Utils.findRequiredViewAsType(source, R.id.tv_tab_short_velrotro_manager, "field 'tvTabManager'", TextView.class);
        target.ivTabMe = Utils.findRequiredViewAsType(source, R.id.iv_tab_short_velrotro_me, "field 'ivTabMe'", ImageView.class);
        target.tvTabMe = Utils.findRequiredViewAsType(source, R.id.tv_tab_short_velrotro_me, "field 'tvTabMe'", TextView.class);
        // The container, not the icon or label, receives the click, so its id is what
        // onViewClicked compares.
        view = Utils.findRequiredView(source, R.id.rl_tab_short_velrotro_task, "method 'onViewClicked'");
        viewTaskTab = view;
        // Debouncing drops rapid repeat taps, so a double tap does not run switchTab twice in a
        // row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_short_velrotro_manager, "method 'onViewClicked'");
        viewManagerTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab_short_velrotro_me, "method 'onViewClicked'");
        viewMeTab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ShortVelrotroActivity target = this.target;
        // A second call fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTabTask = null;
        target.tvTabTask = null;
        target.ivTabManager = null;
        target.tvTabManager = null;
        target.ivTabMe = null;
        target.tvTabMe = null;

        // Listeners are removed so the tab views no longer call into a released activity.
        viewTaskTab.setOnClickListener(null);
        viewTaskTab = null;
        viewManagerTab.setOnClickListener(null);
        viewManagerTab = null;
        viewMeTab.setOnClickListener(null);
        viewMeTab = null;
    }


}
