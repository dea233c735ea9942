/*
 * Binds the tab layout, view pager and divider of SelectMyGroupFragment from com.belrebex.hwm ids,
 * and releases them in unbind.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;

public class SelectMyGroupFragment_ViewBinding implements Unbinder {
  private SelectMyGroupFragment target;

  @UiThread
  public SelectMyGroupFragment_ViewBinding(SelectMyGroupFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or has the wrong view type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMyGroupFragment target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.viewDivider = null;
  }
}
