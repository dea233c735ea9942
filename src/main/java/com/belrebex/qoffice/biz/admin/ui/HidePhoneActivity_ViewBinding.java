/*
 * Connects HidePhoneActivity to its layout. The constructor looks up the department-names text
 * view and the select button in source, keeping the button so unbind can remove its listener. The
 * one-argument form uses the window's decor view as source. unbind clears the activity's field and
 * the listener and throws if called a second time.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds HidePhoneActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class HidePhoneActivity_ViewBinding implements Unbinder {
  private HidePhoneActivity target;

  private View viewBtnSelectDept;

  @UiThread
  public HidePhoneActivity_ViewBinding(HidePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HidePhoneActivity_ViewBinding(final HidePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mDeptNames = Utils.findRequiredViewAsType(source, R.id.tv_dept_names, "field 'mDeptNames'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_dept, "method 'selectDepts'");
    viewBtnSelectDept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDepts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HidePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so any later unbind fails the null check above.
    this.target = null;

    target.mDeptNames = null;

    viewBtnSelectDept.setOnClickListener(null);
    viewBtnSelectDept = null;
  }
}
