/*
 * Binds the four views of an org-structure department row onto a DepartmentViewHolder by resource
 * id, and clears those fields again on unbind.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class AdminOrgStructAdapter$DepartmentViewHolder_ViewBinding implements Unbinder {
  private AdminOrgStructAdapter.DepartmentViewHolder target;

  @UiThread
  public AdminOrgStructAdapter$DepartmentViewHolder_ViewBinding(
      AdminOrgStructAdapter.DepartmentViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source or the view has the wrong
    // class, so the item layout must contain all four views.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.tv_user_count, "field 'count'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rootItem = Utils.findRequiredView(source, com.belrebex.uban.R.id.root_item, "field 'rootItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminOrgStructAdapter.DepartmentViewHolder target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.count = null;
    target.line = null;
    target.rootItem = null;
  }
}
