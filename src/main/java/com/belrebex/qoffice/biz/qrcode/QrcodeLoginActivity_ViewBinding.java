/*
 * Wires QrcodeLoginActivity's btnConfirm to confrimLogin and btnCancel to cancelLogin through
 * debouncing listeners; no view fields are assigned. unbind removes both listeners and throws if
 * called again after the bindings are cleared.
 */
package com.belrebex.qoffice.biz.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class QrcodeLoginActivity_ViewBinding implements Unbinder {
  private QrcodeLoginActivity target;

  /**
   * Kept only so unbind can remove the btnConfirm listener.
   */
  private View view2131296721;

  /**
   * Kept only so unbind can remove the btnCancel listener.
   */
  private View view2131296720;

  @UiThread
  public QrcodeLoginActivity_ViewBinding(QrcodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeLoginActivity_ViewBinding(final QrcodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the layout lacks btnConfirm, naming the handler method in
    // the message.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'confrimLogin'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confrimLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'cancelLogin'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
  }
}
