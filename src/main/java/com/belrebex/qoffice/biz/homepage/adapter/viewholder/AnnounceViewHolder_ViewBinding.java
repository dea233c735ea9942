/*
 * Binds an AnnounceViewHolder to its item view. The constructor finds the banner, frame, image
 * horn and font horn by id, assigns them to the holder, and sets a click listener on
 * ll_announce_view that calls onViewClicked. unbind nulls those fields and removes the listener.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.qoffice.biz.homepage.widget.TextBannerView;
import com.belrebex.uban.R;

public class AnnounceViewHolder_ViewBinding implements Unbinder {
  private AnnounceViewHolder target;

  private View llAnnounceView;

  @UiThread
  public AnnounceViewHolder_ViewBinding(final AnnounceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another class, so layout
    // mismatches show up at bind time.
    target.tvAnnounce = Utils.findRequiredViewAsType(source, R.id.tv_announce, "field 'tvAnnounce'", TextBannerView.class);
    target.flAnnounce = Utils.findRequiredViewAsType(source, R.id.fl_announce, "field 'flAnnounce'", FrameLayout.class);
    target.sdvHorn = Utils.findRequiredViewAsType(source, R.id.sdv_horn, "field 'sdvHorn'", SimpleDraweeView.class);
    target.fiHorn = Utils.findRequiredViewAsType(source, R.id.fi_horn, "field 'fiHorn'", FontIcon.class);
    View view;
    // ll_announce_view is kept in a field only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_announce_view, "method 'onViewClicked'");
    llAnnounceView = view;
    // The debouncing listener swallows a click that lands before the reset posted by the previous
    // click has run.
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
    AnnounceViewHolder target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnnounce = null;
    target.flAnnounce = null;
    target.sdvHorn = null;
    target.fiHorn = null;

    // Removing the listener drops the view's reference to the anonymous listener that holds
    // target.
    llAnnounceView.setOnClickListener(null);
    llAnnounceView = null;
  }
}
