package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

/**
 * ButterKnife binding; every view is required, so a missing id throws while binding.
 */
public class TabsBaseViewHolder_ViewBinding implements Unbinder {
  private TabsBaseViewHolder target;

  @UiThread
  public TabsBaseViewHolder_ViewBinding(TabsBaseViewHolder target, View source) {
    this.target = target;

    target.expandLayout = Utils.findRequiredView(source, R.id.fl_expand, "field 'expandLayout'");
    target.fiExpand = Utils.findRequiredViewAsType(source, R.id.fi_expand, "field 'fiExpand'", FontIcon.class);
    target.viewShader = Utils.findRequiredView(source, R.id.view_shader, "field 'viewShader'");
    target.tabLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'topLayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
    target.titleView = Utils.findRequiredView(source, R.id.ll_title, "field 'titleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TabsBaseViewHolder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandLayout = null;
    target.fiExpand = null;
    target.viewShader = null;
    target.tabLayout = null;
    target.topLayout = null;
    target.rootLayout = null;
    target.titleView = null;
  }
}
