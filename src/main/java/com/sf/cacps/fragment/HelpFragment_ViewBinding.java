/*
 * Connects HelpFragment to its inflated layout. The constructor looks up the title, back view and
 * two help links, stores the views it needs, and routes each click to target.onViewClicked through
 * a debouncing listener. unbind reverses this by clearing the fragment's fields and every
 * listener. It can run only once per instance.
 */
package com.sf.cacps.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.cacps.R;

public class HelpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here to detect a second call.
   */
  public HelpFragment target;

  public View backVie;

  public View helpLinkFirstVie;

  public View helpLinkSecondVie;

  /**
   * Each findRequired call throws if the id is missing from source, so the layout must contain all
   * four ids. back is written both to the fragment and to backVie because unbind needs its own
   * reference after clearing the fragment field.
   */
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = view;
    backVie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_link_first, "method 'onViewClicked'");
    helpLinkFirstVie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_link_second, "method 'onViewClicked'");
    helpLinkSecondVie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.back = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it reachable.
    backVie.setOnClickListener(null);
    backVie = null;
    helpLinkFirstVie.setOnClickListener(null);
    helpLinkFirstVie = null;
    helpLinkSecondVie.setOnClickListener(null);
    helpLinkSecondVie = null;
  }
}
