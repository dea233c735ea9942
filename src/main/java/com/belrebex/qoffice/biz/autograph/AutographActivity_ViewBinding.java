/*
 * Connects AutographActivity's fields and click handling to its layout. Each required view is
 * found under a root view and assigned to the activity's fields. The complete, back and clear
 * views get debouncing listeners that all forward to the activity's single onClick. The clicked
 * views are kept here so that unbind can later remove their listeners and drop every reference.
 */
package com.belrebex.qoffice.biz.autograph;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.belrebex.uban.R;

public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  private View btnCompleteView;

  private View fiBackView;

  private View llClearView;

  @UiThread
  public AutographActivity_ViewBinding(AutographActivity target) {
    // Uses the window's decor view as the root, so the whole activity window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutographActivity_ViewBinding(final AutographActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field or
    // method in that error.
    target.mTvAutograph = Utils.findRequiredView(source, R.id.tv_autograph, "field 'mTvAutograph'");
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mBtnComplete' and method 'onClick'");
    target.mBtnComplete = view;
    btnCompleteView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession after one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.fi_back, "method 'onClick'");
    fiBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
    llClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AutographActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAutograph = null;
    target.mSignaturePad = null;
    target.mBtnComplete = null;

    // Listeners are removed and view references dropped, so the views no longer point back to the
    // activity.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    fiBackView.setOnClickListener(null);
    fiBackView = null;
    llClearView.setOnClickListener(null);
    llClearView = null;
  }
}
