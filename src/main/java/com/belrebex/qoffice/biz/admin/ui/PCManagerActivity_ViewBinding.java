/*
 * Connects PCManagerActivity to its layout. The constructor looks up the tip text view and the
 * copy button in source, keeping the button so unbind can remove its listener; the one-argument
 * form uses the window's decor view. unbind clears the field and listener and throws if called
 * again.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds PCManagerActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class PCManagerActivity_ViewBinding implements Unbinder {
  private PCManagerActivity target;

  private View viewBtnCopy;

  @UiThread
  public PCManagerActivity_ViewBinding(PCManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCManagerActivity_ViewBinding(final PCManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'copy'");
    viewBtnCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PCManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated unbind fails the null check above.
    this.target = null;

    target.mTip = null;

    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
  }
}
