/*
 * Binds MainActivity's six tab icon and label fields to views found under a source view, and sends
 * clicks on the three tab containers to onViewClicked. The constructor does every lookup at once,
 * so a missing or wrongly typed view fails there. unbind undoes the binding and may be called only
 * once.
 */
package com.sf.cacps;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;
  /**
   * The tab containers are kept so unbind can detach their click listeners.
   */
  public View homeTabView;
  public View helpTabView;
  public View mineTabView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    View view;
    target.ivTabMainHome = Utils.findRequiredViewAsType(source, R.id.ivTabMainHome, "field 'ivTabMainHome'", ImageView.class);
    target.tvTabMainHome = Utils.findRequiredViewAsType(source, R.id.tvTabMainHome, "field 'tvTabMainHome'", TextView.class);
    target.ivTabMainHelp = Utils.findRequiredViewAsType(source, R.id.ivTabMainHelp, "field 'ivTabMainHelp'", ImageView.class);
    target.tvTabMainHelp = Utils.findRequiredViewAsType(source, R.id.tvTabMainHelp, "field 'tvTabMainHelp'", TextView.class);
    target.ivTabMainMine = Utils.findRequiredViewAsType(source, R.id.ivTabMainMine, "field 'ivTabMainMine'", ImageView.class);
    target.tvTabMainMine = Utils.findRequiredViewAsType(source, R.id.tvTabMainMine, "field 'tvTabMainMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.homeTab, "method 'onViewClicked'");
    homeTabView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpTab, "method 'onViewClicked'");
    helpTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineTab, "method 'onViewClicked'");
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields and listeners removes the links between the activity and its views once
    // unbound.
    target.ivTabMainHome = null;
    target.tvTabMainHome = null;
    target.ivTabMainHelp = null;
    target.tvTabMainHelp = null;
    target.ivTabMainMine = null;
    target.tvTabMainMine = null;

    homeTabView.setOnClickListener(null);
    homeTabView = null;
    helpTabView.setOnClickListener(null);
    helpTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;
  }
}
