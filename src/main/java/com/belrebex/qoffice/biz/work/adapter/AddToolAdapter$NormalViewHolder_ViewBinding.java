/*
 * Connects the five view fields of AddToolAdapter.NormalViewHolder to views found under a source
 * view, and releases them again. The constructor fills every field when the holder is created.
 * unbind clears the back-reference first and then every field, so the holder keeps no views
 * afterwards.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.hwm.R;

public class AddToolAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private AddToolAdapter.NormalViewHolder target;

  @UiThread
  public AddToolAdapter$NormalViewHolder_ViewBinding(AddToolAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the inflated
    // view. The ids come from both the hwm and uban resource classes, so the item layout must
    // contain all five.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", RelativeLayout.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.statusFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.status_fi, "field 'statusFi'", FontIconWidget.class);
    target.mRlStatus = Utils.findRequiredView(source, com.belrebex.uban.R.id.rl_status, "field 'mRlStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToolAdapter.NormalViewHolder target = this.target;
    // A second unbind call finds target already null and throws, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgLayout = null;
    target.iconView = null;
    target.nameTv = null;
    target.statusFi = null;
    target.mRlStatus = null;
  }
}
