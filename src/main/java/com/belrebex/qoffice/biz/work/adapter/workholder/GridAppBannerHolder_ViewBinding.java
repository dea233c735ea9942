/*
 * Binds and clears GridAppBannerHolder's banner view: the constructor finds banner_view in the
 * item view as a RollPagerView, and unbind nulls it once.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.rollviewpager.RollPagerView;
import com.belrebex.hwm.R;

public class GridAppBannerHolder_ViewBinding implements Unbinder {
  private GridAppBannerHolder target;

  @UiThread
  public GridAppBannerHolder_ViewBinding(GridAppBannerHolder target, View source) {
    this.target = target;

    // Throws if banner_view is missing from source or is not a RollPagerView.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAppBannerHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
  }
}
