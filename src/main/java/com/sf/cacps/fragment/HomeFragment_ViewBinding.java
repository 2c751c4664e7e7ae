/*
 * Connects HomeFragment to its inflated layout. The constructor assigns the title, tab grid and
 * message-time views and routes clicks on the message and permission views to target.onViewClicked
 * through debouncing listeners. unbind clears these references and listeners, and it can succeed
 * only once.
 */
package com.sf.cacps.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sf.cacps.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind. Its null state marks the bindings as cleared.
   */
  public HomeFragment target;

  public View messageViewView;

  public View permissionViewView;

  /**
   * Each required lookup throws if the id is absent from source. The two clickable views are kept
   * only in this class, because the fragment has no fields for them and unbind still needs to
   * detach their listeners.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvTabHome = Utils.findRequiredViewAsType(source, R.id.rv_tab_home, "field 'rvTabHome'", RecyclerView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_view, "method 'onViewClicked'");
    messageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_view, "method 'onViewClicked'");
    permissionViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A repeated unbind throws here rather than calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvTabHome = null;
    target.tvMsgTime = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    messageViewView.setOnClickListener(null);
    messageViewView = null;
    permissionViewView.setOnClickListener(null);
    permissionViewView = null;
  }
}
