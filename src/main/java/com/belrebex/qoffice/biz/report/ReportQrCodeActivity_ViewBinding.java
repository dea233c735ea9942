/*
 * Links the close_layout view of ReportQrCodeActivity to its onCloseClicked method through a
 * debouncing click listener and keeps that view so unbind can detach the listener. The
 * one-argument constructor searches from the window's decor view. unbind may run once; a second
 * call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ReportQrCodeActivity_ViewBinding implements Unbinder {
  private ReportQrCodeActivity target;

  /**
   * Kept only so unbind can clear the listener on the same view.
   */
  private View view2131297092;

  @UiThread
  public ReportQrCodeActivity_ViewBinding(ReportQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportQrCodeActivity_ViewBinding(final ReportQrCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_layout, "method 'onCloseClicked'");
    view2131297092 = view;
    // Repeated clicks in quick succession are ignored, so a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener holds target, so removing it stops the view from keeping the finished activity
    // reachable.
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
  }
}
