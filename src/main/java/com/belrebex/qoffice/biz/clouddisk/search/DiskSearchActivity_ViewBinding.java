/*
 * Connects DiskSearchActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id and fails if a required one is missing. It gives the delete
 * icon, the back button and the search button click listeners that forward to onViewClicked. Those
 * three views are kept in fields so that unbind can later detach their listeners and clear every
 * bound field on the activity.
 */
package com.belrebex.qoffice.biz.clouddisk.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class DiskSearchActivity_ViewBinding implements Unbinder {
  private DiskSearchActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View view2131299130;

  private View view2131296612;

  private View view2131300688;

  @UiThread
  public DiskSearchActivity_ViewBinding(DiskSearchActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiskSearchActivity_ViewBinding(final DiskSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The delete icon is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", FontIcon.class);
    view2131299130 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noResultView = Utils.findRequiredView(source, R.id.no_result_view, "field 'noResultView'");
    target.noResultTV = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'noResultTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.search, "method 'onViewClicked'");
    view2131300688 = view;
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
    DiskSearchActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.imgDelete = null;
    target.recyclerView = null;
    target.noResultView = null;
    target.noResultTV = null;

    view2131299130.setOnClickListener(null);
    view2131299130 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131300688.setOnClickListener(null);
    view2131300688 = null;
  }
}
