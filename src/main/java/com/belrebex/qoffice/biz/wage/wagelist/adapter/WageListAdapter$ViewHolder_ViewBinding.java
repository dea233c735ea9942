/*
 * Binds the views of one wage list row to the ViewHolder fields. The constructor looks up each
 * view in the row by id and assigns it, and fails if any view is missing. unbind sets the fields
 * back to null. Call the two as a pair: the first unbind clears the target reference, so a second
 * unbind throws.
 */
package com.belrebex.qoffice.biz.wage.wagelist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class WageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WageListAdapter.ViewHolder target;

  @UiThread
  public WageListAdapter$ViewHolder_ViewBinding(WageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or the
    // view has a different type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.type_tv, "field 'typeTv'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_lock, "field 'tvLock'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.item, "field 'item'", LinearLayout.class);
    target.lineView = Utils.findRequiredView(source, com.belrebex.hwm.R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WageListAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, and this check turns a repeated call into an
    // error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.typeTv = null;
    target.tvLock = null;
    target.item = null;
    target.lineView = null;
  }
}
