/*
 * Binds the views of the SignatureSetting screen and routes their taps to it: the constructor
 * finds each required view under the given root, stores it in the target's fields, and attaches
 * debounced listeners that call forAll, forone or back. unbind reverses this by clearing the
 * target's fields and detaching the listeners, and it may run only once per binding.
 */
package com.belrebex.mail.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.R;

/**
 * 签名
 */

public class SignatureSetting_ViewBinding implements Unbinder {
  private SignatureSetting target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them; the back view needs
   * this because the target has no field for it.
   */
  private View view2131427398;

  private View view2131427914;

  private View view2131427423;

  @UiThread
  public SignatureSetting_ViewBinding(SignatureSetting target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignatureSetting_ViewBinding(final SignatureSetting target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent, with this description in the message so the missing binding is
    // named.
    view = Utils.findRequiredView(source, R.id.all_account_layout, "field 'allAccountLayout' and method 'forAll'");
    target.allAccountLayout = Utils.castView(view, R.id.all_account_layout, "field 'allAccountLayout'", LinearLayout.class);
    view2131427398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.one_account_layout, "field 'oneAccountLayout' and method 'forone'");
    target.oneAccountLayout = Utils.castView(view, R.id.one_account_layout, "field 'oneAccountLayout'", LinearLayout.class);
    view2131427914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forone();
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", FontIcon.class);
    target.selectIv2 = Utils.findRequiredViewAsType(source, R.id.select_iv2, "field 'selectIv2'", FontIcon.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131427423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading the target into a local lets the field be cleared first, so a second call fails the
    // null check and throws instead of unbinding twice.
    SignatureSetting target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allAccountLayout = null;
    target.oneAccountLayout = null;
    target.addLayout = null;
    target.selectIv = null;
    target.selectIv2 = null;

    view2131427398.setOnClickListener(null);
    view2131427398 = null;
    view2131427914.setOnClickListener(null);
    view2131427914 = null;
    view2131427423.setOnClickListener(null);
    view2131427423 = null;
  }
}
