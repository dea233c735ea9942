/*
 * Binds eight views of an IssueAppliedDetailActivity into its fields on construction and clears
 * them on unbind. The one-argument constructor searches from the window's decor view, so the
 * activity's content must already be set for the lookups to succeed. The two-argument form lets a
 * caller pass another root. unbind throws if the bindings are already cleared; otherwise it nulls
 * every bound field.
 */
package com.belrebex.qoffice.biz.issue.apply.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;

public class IssueAppliedDetailActivity_ViewBinding implements Unbinder {
  private IssueAppliedDetailActivity target;

  @UiThread
  public IssueAppliedDetailActivity_ViewBinding(IssueAppliedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueAppliedDetailActivity_ViewBinding(IssueAppliedDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view is not of the
    // requested class, so a layout missing any of the eight views fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvConvener = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_convener, "field 'tvConvener'", TextView.class);
    target.tvSecretary = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_secretary, "field 'tvSecretary'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOpinion = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_opinion, "field 'tvOpinion'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.vp_container, "field 'vpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueAppliedDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvConvener = null;
    target.tvSecretary = null;
    target.tvRemark = null;
    target.tvOpinion = null;
    target.tabLayout = null;
    target.vpContainer = null;
  }
}
