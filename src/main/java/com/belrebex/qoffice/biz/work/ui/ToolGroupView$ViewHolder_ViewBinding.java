/*
 * Wires a ToolGroupView item holder to its seven child views when constructed, and clears those
 * references on unbind so the holder stops pointing at them.
 */
package com.belrebex.qoffice.biz.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIconWidget;
import com.belrebex.hwm.R;

/**
 * Binds the ViewHolder's fields to the views in its item layout. The first three ids come from the
 * imported R and the rest from com.belrebex.uban.R, so each must exist in the inflated layout.
 */
public class ToolGroupView$ViewHolder_ViewBinding implements Unbinder {
  private ToolGroupView.ViewHolder target;

  @UiThread
  public ToolGroupView$ViewHolder_ViewBinding(ToolGroupView.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used to build the error message when a lookup fails.
    target.bgLayout = Utils.findRequiredViewAsType(source, R.id.bg_layout, "field 'bgLayout'", RelativeLayout.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.statusFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.status_fi, "field 'statusFi'", FontIconWidget.class);
    // mRlStatus is fetched without a type check because the holder declares it as a plain View.
    target.mRlStatus = Utils.findRequiredView(source, com.belrebex.uban.R.id.rl_status, "field 'mRlStatus'");
    target.appDot = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.app_dot, "field 'appDot'", ImageView.class);
    target.appDotNew = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.app_dot_new, "field 'appDotNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolGroupView.ViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws, so each binding may be
    // unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgLayout = null;
    target.iconView = null;
    target.nameTv = null;
    target.statusFi = null;
    target.mRlStatus = null;
    target.appDot = null;
    target.appDotNew = null;
  }
}
