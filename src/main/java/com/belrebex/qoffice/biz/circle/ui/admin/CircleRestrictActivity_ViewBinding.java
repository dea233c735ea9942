/*
 * Binds CircleRestrictActivity's RecyclerView field and attaches its add-user and add-department
 * click handlers, then reverses both in unbind. Each lookup fails at bind time if the layout lacks
 * its id, and the listeners drop rapid repeat clicks on either row.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class CircleRestrictActivity_ViewBinding implements Unbinder {
  private CircleRestrictActivity target;

  private View view2131296383;

  private View view2131296356;

  @UiThread
  public CircleRestrictActivity_ViewBinding(CircleRestrictActivity target) {
    // This uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleRestrictActivity_ViewBinding(final CircleRestrictActivity target, View source) {
    this.target = target;

    View view;
    target.mRvRestrict = Utils.findRequiredViewAsType(source, R.id.rv_restrict, "field 'mRvRestrict'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_user_layout, "method 'addUsers'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUsers();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_dept_layout, "method 'addDepts'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDepts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleRestrictActivity target = this.target;
    // Copying target to a local lets the field be cleared before the activity's view field is set
    // to null; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRestrict = null;

    // Detaching the listeners releases the activity they captured.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
