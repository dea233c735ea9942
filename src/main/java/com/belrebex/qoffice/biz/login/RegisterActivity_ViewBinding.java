/*
 * Binds RegisterActivity's view fields to views found by id under a root view, and sends clicks on
 * the next-step button to target.complete(). unbind later clears those fields, removes the
 * listener and hands off to the parent binding. The binding must be built on the UI thread, and
 * unbind may run only once.
 */
package com.belrebex.qoffice.biz.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.uban.R;

public class RegisterActivity_ViewBinding extends CodeBaseActivity_ViewBinding {
  /**
   * Stays set until unbind; null afterwards marks the binding as already cleared.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can detach the click listener installed below.
   */
  private View view2131299945;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the search root, so every required id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mPasswordFirst = Utils.findRequiredViewAsType(source, R.id.register_passwod_1, "field 'mPasswordFirst'", EditText.class);
    target.mPasswordSecond = Utils.findRequiredViewAsType(source, R.id.register_passwod_2, "field 'mPasswordSecond'", EditText.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.register_username, "field 'mUserNameView'", EditText.class);
    target.passwordLayout = Utils.findRequiredView(source, com.belrebex.mail.R.id.password_layout, "field 'passwordLayout'");
    target.devide1 = Utils.findRequiredView(source, R.id.name_devide_1, "field 'devide1'");
    target.devide2 = Utils.findRequiredView(source, R.id.name_devide_2, "field 'devide2'");
    target.mDisplayView = Utils.findRequiredViewAsType(source, R.id.display_password, "field 'mDisplayView'", SwitchButton.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.title, "field 'mTitleView'", TextView.class);
    // One lookup serves both the mSubmitView field and the click target; the cast is done
    // separately so each gets its own error text.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.next_step, "field 'mSubmitView' and method 'complete'");
    target.mSubmitView = Utils.castView(view, com.belrebex.hwm.R.id.next_step, "field 'mSubmitView'", CustomizedButton.class);
    view2131299945 = view;
    // The debouncing listener drops a repeat tap that comes before the next frame, so complete()
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.complete();
      }
    });
    target.mDivideView = Utils.findRequiredView(source, com.belrebex.hwm.R.id.divider, "field 'mDivideView'");
    target.redPasswordHintTv = Utils.findRequiredViewAsType(source, R.id.red_password_hint_tv, "field 'redPasswordHintTv'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.more_layout, "field 'moreLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordFirst = null;
    target.mPasswordSecond = null;
    target.mUserNameView = null;
    target.passwordLayout = null;
    target.devide1 = null;
    target.devide2 = null;
    target.mDisplayView = null;
    target.mTitleView = null;
    target.mSubmitView = null;
    target.mDivideView = null;
    target.redPasswordHintTv = null;
    target.moreLayout = null;

    // The listener is removed before the reference is dropped, so the button keeps no callback
    // into the old activity.
    view2131299945.setOnClickListener(null);
    view2131299945 = null;

    // The parent unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
