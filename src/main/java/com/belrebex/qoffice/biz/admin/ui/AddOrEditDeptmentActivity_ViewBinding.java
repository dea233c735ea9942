/*
 * Looks up the activity's views by id into its fields and wires three debouncing click listeners.
 * The parent-department row and the save button call onViewClicked(View), and the back view calls
 * onViewClicked(). The clicked views are kept in fields so that unbind can detach their listeners
 * and drop every reference; a second unbind throws.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.core.widget.ItemMenuView;
import com.belrebex.uban.R;

public class AddOrEditDeptmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null once unbind has run.
   */
  private AddOrEditDeptmentActivity target;

  private View view2131300607;

  private View view2131296612;

  private View view2131300099;

  @UiThread
  public AddOrEditDeptmentActivity_ViewBinding(AddOrEditDeptmentActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditDeptmentActivity_ViewBinding(final AddOrEditDeptmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails, quoting the field name, when the layout lacks the id.
    target.deptNameItem = Utils.findRequiredViewAsType(source, R.id.dept_name_item, "field 'deptNameItem'", ItemMenuView.class);
    target.deptPrincipalItem = Utils.findRequiredViewAsType(source, R.id.dept_principal_item, "field 'deptPrincipalItem'", ItemMenuView.class);
    target.deptSortItem = Utils.findRequiredViewAsType(source, R.id.dept_sort_item, "field 'deptSortItem'", ItemMenuView.class);
    view = Utils.findRequiredView(source, R.id.parent_dept_item, "field 'parentDeptItem' and method 'onViewClicked'");
    target.parentDeptItem = Utils.castView(view, R.id.parent_dept_item, "field 'parentDeptItem'", ItemMenuView.class);
    view2131300099 = view;
    // In edit mode the activity later replaces this listener on the parent row with its own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createGroupItem = Utils.findRequiredViewAsType(source, R.id.create_group_item, "field 'createGroupItem'", ItemMenuView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    view2131300607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.groupTip = Utils.findRequiredViewAsType(source, R.id.group_tip, "field 'groupTip'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'title'", TextView.class);
    // The back view is wired only to a method, so no activity field holds it.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'onViewClicked'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditDeptmentActivity target = this.target;
    // A null target means the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deptNameItem = null;
    target.deptPrincipalItem = null;
    target.deptSortItem = null;
    target.parentDeptItem = null;
    target.createGroupItem = null;
    target.saveBtn = null;
    target.groupTip = null;
    target.title = null;

    // Listeners are removed so these views no longer call into the activity after unbinding.
    view2131300099.setOnClickListener(null);
    view2131300099 = null;
    view2131300607.setOnClickListener(null);
    view2131300607 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
