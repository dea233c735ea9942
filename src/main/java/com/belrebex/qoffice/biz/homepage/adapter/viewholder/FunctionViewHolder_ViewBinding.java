/*
 * Binds rvFunction of a FunctionViewHolder and clears it on unbind. Subclass bindings such as the
 * top-bar one build on this and must call this unbind last, as CallSuper requires.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class FunctionViewHolder_ViewBinding implements Unbinder {
  private FunctionViewHolder target;

  @UiThread
  public FunctionViewHolder_ViewBinding(FunctionViewHolder target, View source) {
    this.target = target;

    // Throws if the view has no rv_function or if it is not a RecyclerView.
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_function, "field 'rvFunction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFunction = null;
  }
}
