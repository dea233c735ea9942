/*
 * Binds the organisation list's RecyclerView into PersonSelectOrgActivity and clears that field
 * again on unbind; a second unbind throws.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class PersonSelectOrgActivity_ViewBinding implements Unbinder {
  private PersonSelectOrgActivity target;

  @UiThread
  public PersonSelectOrgActivity_ViewBinding(PersonSelectOrgActivity target) {
    // The window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonSelectOrgActivity_ViewBinding(PersonSelectOrgActivity target, View source) {
    this.target = target;

    // This is a required lookup, so the binding fails with an exception if the layout has no
    // select_list view.
    target.selectList = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'selectList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonSelectOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectList = null;
  }
}
