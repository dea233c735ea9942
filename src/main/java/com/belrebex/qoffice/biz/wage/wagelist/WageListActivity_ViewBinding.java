/*
 * Connects WageListActivity's annotated fields to views in a layout and forwards clicks on five
 * views to the activity's onClick. The constructor looks up each view by id, failing if a required
 * one is missing, then assigns the field and installs a debouncing click listener. It keeps each
 * clickable view so unbind can detach its listener. unbind clears the fields and listeners and may
 * run only once; a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.wage.wagelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class WageListActivity_ViewBinding implements Unbinder {
  private WageListActivity target;

  private View viewBack;

  private View viewContactAdmin;

  private View viewSetting;

  private View viewCustomerService;

  private View viewHelp;

  @UiThread
  public WageListActivity_ViewBinding(WageListActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WageListActivity_ViewBinding(final WageListActivity target, View source) {
    this.target = target;

    View view;
    target.wageRecyclerList = Utils.findRequiredViewAsType(source, R.id.wage_list, "field 'wageRecyclerList'", RecyclerView.class);
    // The back, emptyview and help_iv ids come from the hwm resource class and the rest from this
    // file's R import; each id must match the one used in the activity's annotations.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, com.belrebex.hwm.R.id.back, "field 'back'", FontIcon.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = view;
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.emptyView = Utils.findRequiredView(source, com.belrebex.hwm.R.id.emptyview, "field 'emptyView'");
    target.dashLine1 = Utils.findRequiredView(source, R.id.dash_line1, "field 'dashLine1'");
    target.dashLine2 = Utils.findRequiredView(source, R.id.dash_line2, "field 'dashLine2'");
    target.pswStatus = Utils.findRequiredView(source, R.id.psw_status, "field 'pswStatus'");
    view = Utils.findRequiredView(source, R.id.contact_admin, "field 'contactAdmin' and method 'onClick'");
    target.contactAdmin = view;
    viewContactAdmin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onClick'");
    target.customerService = view;
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tipTv1 = Utils.findRequiredViewAsType(source, R.id.tip_tv1, "field 'tipTv1'", TextView.class);
    target.tipTv2 = Utils.findRequiredViewAsType(source, R.id.tip_tv2, "field 'tipTv2'", TextView.class);
    target.tipTv3 = Utils.findRequiredViewAsType(source, R.id.tip_tv3, "field 'tipTv3'", TextView.class);
    // help_iv has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.help_iv, "method 'onClick'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a repeated call hits the null check above.
    WageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wageRecyclerList = null;
    target.back = null;
    target.setting = null;
    target.emptyView = null;
    target.dashLine1 = null;
    target.dashLine2 = null;
    target.pswStatus = null;
    target.contactAdmin = null;
    target.customerService = null;
    target.tipTv1 = null;
    target.tipTv2 = null;
    target.tipTv3 = null;

    // Removing the listeners stops the views from referencing the activity through them.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewContactAdmin.setOnClickListener(null);
    viewContactAdmin = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
