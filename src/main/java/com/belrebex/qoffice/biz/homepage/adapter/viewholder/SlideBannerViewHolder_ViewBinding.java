/*
 * Connects a SlideBannerViewHolder to its banner RecyclerView on construction, and clears that
 * field on unbind. Calling unbind twice throws.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SlideBannerViewHolder_ViewBinding implements Unbinder {
  private SlideBannerViewHolder target;

  @UiThread
  public SlideBannerViewHolder_ViewBinding(SlideBannerViewHolder target, View source) {
    this.target = target;

    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideBannerViewHolder target = this.target;
    // The target is nulled below, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBanner = null;
  }
}
