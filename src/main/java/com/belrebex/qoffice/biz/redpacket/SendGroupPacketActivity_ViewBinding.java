/*
 * Binds the activity's tab layout and view pager from a root view after the parent binding has
 * bound its own views, and clears them again on unbind.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.hwm.R;

public class SendGroupPacketActivity_ViewBinding extends SendBasePacketActivity_ViewBinding {
  private SendGroupPacketActivity target;

  @UiThread
  public SendGroupPacketActivity_ViewBinding(SendGroupPacketActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendGroupPacketActivity_ViewBinding(SendGroupPacketActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SendGroupPacketActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again, and the target reference is
    // dropped before the parent unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
