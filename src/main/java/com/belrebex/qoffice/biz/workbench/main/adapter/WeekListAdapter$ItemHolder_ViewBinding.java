/*
 * Binds the child views of one workbench entry row to the fields of a WeekListAdapter.ItemHolder
 * through ButterKnife. The constructor looks up each view by id in the row and stores it in the
 * holder. unbind nulls those fields.
 */
package com.belrebex.qoffice.biz.workbench.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class WeekListAdapter$ItemHolder_ViewBinding implements Unbinder {
  private WeekListAdapter.ItemHolder target;

  @UiThread
  public WeekListAdapter$ItemHolder_ViewBinding(WeekListAdapter.ItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // field name is used in that error message.
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtConflictMark = Utils.findRequiredViewAsType(source, R.id.txt_conflict_mark, "field 'txtConflictMark'", TextView.class);
    target.txtDes = Utils.findRequiredViewAsType(source, R.id.txt_des, "field 'txtDes'", TextView.class);
    // The root layout id comes from a different R class than the other four views.
    target.mLlRoot = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekListAdapter.ItemHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.txtTitle = null;
    target.txtConflictMark = null;
    target.txtDes = null;
    target.mLlRoot = null;
  }
}
