/*
 * Binds DepartmentNavigation's departmentList field to the RecyclerView with id departmentList
 * found under a given root, and clears it again on unbind. The one-argument constructor passes the
 * target itself as that root, so DepartmentNavigation must be a View.
 */
package com.belrebex.qoffice.biz.contacts.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class DepartmentNavigation_ViewBinding implements Unbinder {
  private DepartmentNavigation target;

  @UiThread
  public DepartmentNavigation_ViewBinding(DepartmentNavigation target) {
    this(target, target);
  }

  @UiThread
  public DepartmentNavigation_ViewBinding(DepartmentNavigation target, View source) {
    this.target = target;

    target.departmentList = Utils.findRequiredViewAsType(source, R.id.departmentList, "field 'departmentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentNavigation target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.departmentList = null;
  }
}
