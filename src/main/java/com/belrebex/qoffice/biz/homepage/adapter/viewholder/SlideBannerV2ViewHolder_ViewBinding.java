/*
 * Connects a SlideBannerV2ViewHolder to its views. It looks up the banner RecyclerView and the
 * tv_more view, and forwards debounced tv_more clicks to onViewClicked. unbind clears those
 * references and detaches the listener. A second unbind throws, because the target is nulled on
 * the first.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SlideBannerV2ViewHolder_ViewBinding implements Unbinder {
  private SlideBannerV2ViewHolder target;

  /**
   * Holds the tv_more view so unbind can remove its click listener.
   */
  private View view2131301548;

  @UiThread
  public SlideBannerV2ViewHolder_ViewBinding(final SlideBannerV2ViewHolder target, View source) {
    this.target = target;

    View view;
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view2131301548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideBannerV2ViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBanner = null;

    view2131301548.setOnClickListener(null);
    view2131301548 = null;
  }
}
