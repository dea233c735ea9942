/*
 * Attaches SceneGroupHolder's list field to the rv_list RecyclerView on construction and nulls it
 * on unbind, throwing on a second unbind because target is cleared first. The list must exist as a
 * RecyclerView before bind sets its adapter.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SceneGroupHolder_ViewBinding implements Unbinder {
  private SceneGroupHolder target;

  @UiThread
  public SceneGroupHolder_ViewBinding(SceneGroupHolder target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneGroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
