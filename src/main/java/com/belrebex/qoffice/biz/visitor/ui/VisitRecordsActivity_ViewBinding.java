/*
 * Finds the activity's TabLayout and ViewPager in its view tree and stores them in the activity's
 * fields. unbind clears both fields again and may be called only once.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;

/**
 * Binds VisitRecordsActivity's views by id.
 */
public class VisitRecordsActivity_ViewBinding implements Unbinder {
  private VisitRecordsActivity target;

  @UiThread
  public VisitRecordsActivity_ViewBinding(VisitRecordsActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitRecordsActivity_ViewBinding(VisitRecordsActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not of the requested type; the quoted text
    // names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitRecordsActivity target = this.target;
    // Clearing this.target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
