/*
 * Fills three fields of the activity with its title and two password views, and wires the confirm
 * button to its confirm method; unbind undoes all of it. Each lookup throws if its id is missing
 * or the view has another type, so the layout must hold all four ids.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds InputPasswardActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class InputPasswardActivity_ViewBinding implements Unbinder {
  private InputPasswardActivity target;

  /**
   * Kept only so that unbind can take the click listener off the button again.
   */
  private View viewBtnConfirm;

  @UiThread
  public InputPasswardActivity_ViewBinding(InputPasswardActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPasswardActivity_ViewBinding(final InputPasswardActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPwd'", EditText.class);
    target.mPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'mPwdAgain'", EditText.class);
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
    InputPasswardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPwd = null;
    target.mPwdAgain = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
