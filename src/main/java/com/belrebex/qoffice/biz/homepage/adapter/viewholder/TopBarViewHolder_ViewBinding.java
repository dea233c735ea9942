/*
 * Wires the top bar's scan icon, search bar and robot icon to TopBarViewHolder.onViewClicked,
 * passing the tapped view so the holder can switch on its id. Each view is kept in its own field
 * so that unbind can remove exactly those three listeners; no holder fields are set here.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class TopBarViewHolder_ViewBinding implements Unbinder {
  private TopBarViewHolder target;

  private View view2131297960;

  private View view2131300691;

  private View view2131299291;

  @UiThread
  public TopBarViewHolder_ViewBinding(final TopBarViewHolder target, View source) {
    this.target = target;

    View view;
    // Each view is required, so a layout missing any of these ids fails here during binding rather
    // than on a later tap.
    view = Utils.findRequiredView(source, R.id.fi_scan, "method 'onViewClicked'");
    view2131297960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.search_bar, "method 'onViewClicked'");
    view2131300691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_robot, "method 'onViewClicked'");
    view2131299291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopBarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw before any listener is touched.
    this.target = null;

    view2131297960.setOnClickListener(null);
    view2131297960 = null;
    view2131300691.setOnClickListener(null);
    view2131300691 = null;
    view2131299291.setOnClickListener(null);
    view2131299291 = null;
  }
}
