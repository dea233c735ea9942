/*
 * Fills ForgetPasswordActivity's two text fields and wires the send-code and confirm buttons. The
 * buttons are stored only here, not on the activity, so that unbind can clear their listeners.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds ForgetPasswordActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View viewBtnSendCode;
  private View viewBtnConfirm;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPwd'", EditText.class);
    // The message names the method, not a field, since this button only triggers sendCode.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "method 'sendCode'");
    viewBtnSendCode = view;
    // Debouncing keeps a quick double tap from sending two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'confirm'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCode = null;
    target.mPwd = null;

    // Listeners are detached so the buttons stop referencing the activity after unbind.
    viewBtnSendCode.setOnClickListener(null);
    viewBtnSendCode = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
