/*
 * Connects PermissionSettingActivity to its layout. The constructor looks up the login checkbox
 * and the confirm button in source, keeping the button so unbind can remove its listener; the
 * one-argument form uses the window's decor view. unbind clears the field and listener and throws
 * if called again.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds PermissionSettingActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class PermissionSettingActivity_ViewBinding implements Unbinder {
  private PermissionSettingActivity target;

  private View viewBtnConfirm;

  @UiThread
  public PermissionSettingActivity_ViewBinding(PermissionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionSettingActivity_ViewBinding(final PermissionSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mLoginAble = Utils.findRequiredViewAsType(source, R.id.cb_login_able, "field 'mLoginAble'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'save'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated unbind fails the null check above.
    this.target = null;

    target.mLoginAble = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
