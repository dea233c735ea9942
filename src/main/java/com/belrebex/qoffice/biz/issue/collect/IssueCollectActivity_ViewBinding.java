/*
 * Connects IssueCollectActivity's annotated fields to views in its layout and routes clicks on the
 * collect button to onViewClicked. The constructor fails at once through Utils.findRequiredView if
 * any bound view is missing. unbind releases every reference, so the activity's views can be
 * collected.
 */
package com.belrebex.qoffice.biz.issue.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;

public class IssueCollectActivity_ViewBinding implements Unbinder {
  private IssueCollectActivity target;

  private View tvCollectView;

  @UiThread
  public IssueCollectActivity_ViewBinding(IssueCollectActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueCollectActivity_ViewBinding(final IssueCollectActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, com.belrebex.uban.R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, which helps keep
    // a double tap from opening the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ttbTitle = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ttb_title, "field 'ttbTitle'", TitleTopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueCollectActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpContainer = null;
    target.tvCollect = null;
    target.ttbTitle = null;

    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
  }
}
