/*
 * Binds GridAppHolder's inner RecyclerView from rv_apps in the item view and nulls it on unbind,
 * which may run only once.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class GridAppHolder_ViewBinding implements Unbinder {
  private GridAppHolder target;

  @UiThread
  public GridAppHolder_ViewBinding(GridAppHolder target, View source) {
    this.target = target;

    // Throws if rv_apps is missing or is not a RecyclerView; the holder's constructor needs this
    // view before it configures the grid.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAppHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
