/*
 * Looks up the tab strip and pager of an IssueApplyListActivity by id into its fields on
 * construction, starting from the window's decor view by default. unbind nulls both fields and
 * throws if the bindings were already cleared. A lookup throws, naming the quoted field, when a
 * view is missing or has the wrong type.
 */
package com.belrebex.qoffice.biz.issue.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;

public class IssueApplyListActivity_ViewBinding implements Unbinder {
  private IssueApplyListActivity target;

  @UiThread
  public IssueApplyListActivity_ViewBinding(IssueApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueApplyListActivity_ViewBinding(IssueApplyListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.vp_container, "field 'vpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueApplyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContainer = null;
  }
}
