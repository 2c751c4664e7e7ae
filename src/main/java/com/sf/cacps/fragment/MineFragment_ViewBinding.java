/*
 * Connects MineFragment to its inflated layout. The constructor fills the title, user name, phone
 * and back fields and sends clicks on back, settings and logout to target.onViewClicked through
 * debouncing listeners. unbind nulls those fields, detaches each listener and throws if called a
 * second time.
 */
package com.sf.cacps.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.cacps.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind treats null as already cleared.
   */
  public MineFragment target;

  /**
   * Kept separately from target.back so its listener can still be removed after the fragment field
   * is cleared.
   */
  public View backVie;

  public View settingsViewVie;

  public View logoutViewVie;

  /**
   * Every findRequired lookup throws if its id is missing from source, so the layout must contain
   * all six ids. back is the only clickable view also assigned to a fragment field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = view;
    backVie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_view, "method 'onViewClicked'");
    settingsViewVie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_view, "method 'onViewClicked'");
    logoutViewVie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws here before any null view reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.back = null;

    // Detaching each listener releases the anonymous classes' references to the fragment, so the
    // views no longer keep it reachable.
    backVie.setOnClickListener(null);
    backVie = null;
    settingsViewVie.setOnClickListener(null);
    settingsViewVie = null;
    logoutViewVie.setOnClickListener(null);
    logoutViewVie = null;
  }
}
