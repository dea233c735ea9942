/*
 * Connects MiniBaseViewHolder's annotated view fields to views in the item layout and routes taps
 * on the reload text to onViewClicked. unbind clears those fields and the listener.
 */
package com.belrebex.qoffice.biz.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class MiniBaseViewHolder_ViewBinding implements Unbinder {
  private MiniBaseViewHolder target;

  private View tvReload;

  @UiThread
  public MiniBaseViewHolder_ViewBinding(final MiniBaseViewHolder target, View source) {
    this.target = target;

    View view;
    target.flMiniApp = Utils.findRequiredViewAsType(source, R.id.fl_miniapp, "field 'flMiniApp'", FrameLayout.class);
    target.progressBar = Utils.findRequiredView(source, com.belrebex.hwm.R.id.progress, "field 'progressBar'");
    target.reloadLayout = Utils.findRequiredView(source, R.id.reload_layout, "field 'reloadLayout'");
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    // The reload text is looked up only to attach the listener; it is kept in tvReload so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClicked'");
    tvReload = view;
    // A debouncing listener, so rapid repeat taps do not start several reloads.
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
    MiniBaseViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMiniApp = null;
    target.progressBar = null;
    target.reloadLayout = null;
    target.tvError = null;

    tvReload.setOnClickListener(null);
    tvReload = null;
  }
}
