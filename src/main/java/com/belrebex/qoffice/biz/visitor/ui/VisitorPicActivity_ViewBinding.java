/*
 * Binds VisitorPicActivity's photo view, tip text, and reject and pass buttons. Taps on both
 * buttons go through debouncing listeners to btnOnClick, which tells them apart by view id.
 * References to the two buttons are kept alongside the activity fields, so unbind can detach the
 * listeners after clearing those fields.
 */
package com.belrebex.qoffice.biz.visitor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.uban.R;

public class VisitorPicActivity_ViewBinding implements Unbinder {
  private VisitorPicActivity target;

  /**
   * Reject button, kept only so unbind can remove its listener.
   */
  private View view2131296786;

  /**
   * Pass button, kept for the same reason.
   */
  private View view2131296777;

  @UiThread
  public VisitorPicActivity_ViewBinding(VisitorPicActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorPicActivity_ViewBinding(final VisitorPicActivity target, View source) {
    this.target = target;

    View view;
    target.mSdvHeader = Utils.findRequiredViewAsType(source, R.id.sdv_header, "field 'mSdvHeader'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.btn_reject, "field 'mBtnReject' and method 'btnOnClick'");
    target.mBtnReject = Utils.castView(view, R.id.btn_reject, "field 'mBtnReject'", CustomizedButton.class);
    view2131296786 = view;
    // Debouncing keeps a fast double tap from sending the same decision twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'mBtnPass' and method 'btnOnClick'");
    target.mBtnPass = Utils.castView(view, R.id.btn_pass, "field 'mBtnPass'", CustomizedButton.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    target.mTvTips = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorPicActivity target = this.target;
    // Throws on a second call, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvHeader = null;
    target.mBtnReject = null;
    target.mBtnPass = null;
    target.mTvTips = null;

    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
  }
}
