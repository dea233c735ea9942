/*
 * Binds SignCodeDialog's views with ButterKnife. The constructor looks up each view by id in the
 * source view, assigns it to the dialog's fields and routes clicks on the sign-later view to
 * cancel(), and unbind() reverses this. The required lookups fail, naming the given field, if a
 * view is missing or has the wrong type.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.textview.NestedEditText;
import com.belrebex.hwm.R;

public class SignCodeDialog_ViewBinding implements Unbinder {
  private SignCodeDialog target;

  private View signLaterView;

  @UiThread
  public SignCodeDialog_ViewBinding(SignCodeDialog target) {
    // This uses the window's decor view as the source, so it must run after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignCodeDialog_ViewBinding(final SignCodeDialog target, View source) {
    this.target = target;

    View view;
    target.dialogBg = Utils.findRequiredView(source, R.id.dialog_bg, "field 'dialogBg'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.signCodeHintTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.sign_code_hint_tv, "field 'signCodeHintTv'", TextView.class);
    target.code1Et = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.code_1_et, "field 'code1Et'", NestedEditText.class);
    target.code2Et = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.code_2_et, "field 'code2Et'", NestedEditText.class);
    target.code3Et = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.code_3_et, "field 'code3Et'", NestedEditText.class);
    target.code4Et = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.code_4_et, "field 'code4Et'", NestedEditText.class);
    target.editLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.edit_layout, "field 'editLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.sign_later_tv, "field 'signLaterTv' and method 'cancel'");
    target.signLaterTv = Utils.castView(view, com.belrebex.uban.R.id.sign_later_tv, "field 'signLaterTv'", TextView.class);
    // This reference is kept so that unbind() can detach the click listener after the field is
    // nulled.
    signLaterView = view;
    // The debouncing listener drops clicks in quick succession, so rapid repeated taps do not each
    // call cancel().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignCodeDialog target = this.target;
    // A second unbind() throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogBg = null;
    target.titleLayout = null;
    target.signCodeHintTv = null;
    target.code1Et = null;
    target.code2Et = null;
    target.code3Et = null;
    target.code4Et = null;
    target.editLayout = null;
    target.signLaterTv = null;
    target.contentLayout = null;

    // Detaching the listener stops the view from keeping the dialog reachable through the
    // anonymous click callback.
    signLaterView.setOnClickListener(null);
    signLaterView = null;
  }
}
