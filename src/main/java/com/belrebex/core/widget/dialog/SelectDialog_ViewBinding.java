/*
 * Wires SelectDialog's annotated view fields to views found by id and clears them again on unbind.
 * The one-argument constructor searches the dialog window's decor view, so it works only after the
 * content view is set. Each lookup is required and fails if the id is missing or the view has the
 * wrong type. unbind can be called only once; a second call throws IllegalStateException.
 */
package com.belrebex.core.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog target, View source) {
    this.target = target;

    target.bg1View = Utils.findRequiredView(source, R.id.bg_1_view, "field 'bg1View'");
    target.bg2View = Utils.findRequiredView(source, R.id.bg_2_view, "field 'bg2View'");
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw.
    this.target = null;

    // Nulls every bound field, so the dialog no longer holds references to its views.
    target.bg1View = null;
    target.bg2View = null;
    target.cancelTv = null;
    target.titleTv = null;
    target.confirmTv = null;
    target.headerLayout = null;
    target.recyclerView = null;
    target.containerLayout = null;
  }
}
