/*
 * Wires the picker activity's views: it finds the industry list and the back view, stores the list
 * on the activity, and routes back clicks through a debounced listener to onBack; unbind clears
 * the list field and detaches that listener.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class PickIndustryActivity_ViewBinding implements Unbinder {
  private PickIndustryActivity target;

  private View view2131296612;

  @UiThread
  public PickIndustryActivity_ViewBinding(PickIndustryActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickIndustryActivity_ViewBinding(final PickIndustryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_industry, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onBack'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickIndustryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener stops the back view from holding the activity.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
