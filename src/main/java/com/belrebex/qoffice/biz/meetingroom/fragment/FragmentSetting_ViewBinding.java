/*
 * Binds FragmentSetting's four menu-row fields and its back button to an inflated layout, and
 * releases them on unbind. Each row is looked up as a required view, cast to ItemMenuView and
 * given a debounced listener that passes the tapped view to onViewClicked, which tells the rows
 * apart by id. The back view has no field and is bound only for its onBack click. The constructor
 * keeps every clicked view in its own field so that unbind can remove each listener.
 */
package com.belrebex.qoffice.biz.meetingroom.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.uban.R;

public class FragmentSetting_ViewBinding implements Unbinder {
  private FragmentSetting target;

  private View adminLayoutView;

  private View exemptApproverLayoutView;

  private View meetStaffLayoutView;

  private View meetSettingLayoutView;

  private View backView;

  @UiThread
  public FragmentSetting_ViewBinding(final FragmentSetting target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.admin_layout, "field 'adminLayout' and method 'onViewClicked'");
    target.adminLayout = Utils.castView(view, R.id.admin_layout, "field 'adminLayout'", ItemMenuView.class);
    adminLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets one handler tell the four rows apart by their ids.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exempt_approver_layout, "field 'exemptApproverLayout' and method 'onViewClicked'");
    target.exemptApproverLayout = Utils.castView(view, R.id.exempt_approver_layout, "field 'exemptApproverLayout'", ItemMenuView.class);
    exemptApproverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meet_staff_layout, "field 'meetStaffLayout' and method 'onViewClicked'");
    target.meetStaffLayout = Utils.castView(view, R.id.meet_staff_layout, "field 'meetStaffLayout'", ItemMenuView.class);
    meetStaffLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.meet_setting_layout, "field 'meetSettingLayout' and method 'onViewClicked'");
    target.meetSettingLayout = Utils.castView(view, R.id.meet_setting_layout, "field 'meetSettingLayout'", ItemMenuView.class);
    meetSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back id comes from a different R class than the rows.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSetting target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws instead of
    // running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.adminLayout = null;
    target.exemptApproverLayout = null;
    target.meetStaffLayout = null;
    target.meetSettingLayout = null;

    // Removing the listeners stops the rows and back view from keeping the fragment reachable once
    // its view is gone.
    adminLayoutView.setOnClickListener(null);
    adminLayoutView = null;
    exemptApproverLayoutView.setOnClickListener(null);
    exemptApproverLayoutView = null;
    meetStaffLayoutView.setOnClickListener(null);
    meetStaffLayoutView = null;
    meetSettingLayoutView.setOnClickListener(null);
    meetSettingLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
