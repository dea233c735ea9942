/*
 * Connects FilterActivityActivity to its layout. It stores the recycler view and the reset and
 * confirm buttons in the activity's fields. It routes clicks on those two buttons and on the back
 * view to onViewClicked, which tells them apart by id. The clickable views are kept in fields so
 * unbind can detach their listeners, and unbind may be called only once.
 */
package com.belrebex.qoffice.biz.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.uban.R;

public class FilterActivityActivity_ViewBinding implements Unbinder {
  private FilterActivityActivity target;

  private View view2131296892;

  private View view2131296891;

  private View view2131296612;

  @UiThread
  public FilterActivityActivity_ViewBinding(FilterActivityActivity target) {
    // Looks views up under the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivityActivity_ViewBinding(final FilterActivityActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerViewFilter = Utils.findRequiredViewAsType(source, R.id.recycler_view_filter, "field 'recyclerViewFilter'", RecyclerView.class);
    // A missing or retyped button makes this lookup throw with a message naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.cb_filter_reset, "field 'cbFilterReset' and method 'onViewClicked'");
    target.cbFilterReset = Utils.castView(view, R.id.cb_filter_reset, "field 'cbFilterReset'", CustomizedButton.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_filter_confirm, "field 'cbFilterConfirm' and method 'onViewClicked'");
    target.cbFilterConfirm = Utils.castView(view, R.id.cb_filter_confirm, "field 'cbFilterConfirm'", CustomizedButton.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for the back view; it is found only to attach the click handler,
    // so view2131296612 is the binding's only reference to it.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onViewClicked'");
    view2131296612 = view;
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
    FilterActivityActivity target = this.target;
    // Clearing target before the rest makes any second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFilter = null;
    target.cbFilterReset = null;
    target.cbFilterConfirm = null;

    // Detaching each listener stops the views from keeping the activity reachable after unbind.
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
