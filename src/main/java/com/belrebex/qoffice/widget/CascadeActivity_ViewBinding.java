/*
 * Assigns CascadeActivity's four view fields by id from its window's decor view and sets them back
 * to null on unbind. A missing id or a wrong view type fails inside Utils at bind time, and unbind
 * may run only once.
 */
package com.belrebex.qoffice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;

public class CascadeActivity_ViewBinding implements Unbinder {
  private CascadeActivity target;

  @UiThread
  public CascadeActivity_ViewBinding(CascadeActivity target) {
    // The decor view is used as the root, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CascadeActivity_ViewBinding(CascadeActivity target, View source) {
    this.target = target;

    // bgView is used only as a plain View, so no type check is made.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CascadeActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgView = null;
    target.tabLayout = null;
    target.confirmTv = null;
    target.viewPager = null;
  }
}
