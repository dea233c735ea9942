/*
 * Binds the help screen's WebView from a source view into wvFunctionIntroduction and clears it on
 * unbind.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class FunctionIntroductionActivity_ViewBinding implements Unbinder {
  private FunctionIntroductionActivity target;

  @UiThread
  public FunctionIntroductionActivity_ViewBinding(FunctionIntroductionActivity target) {
    // Without a given source, the window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionIntroductionActivity_ViewBinding(FunctionIntroductionActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a WebView.
    target.wvFunctionIntroduction = Utils.findRequiredViewAsType(source, R.id.wv_function_introduction, "field 'wvFunctionIntroduction'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionIntroductionActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvFunctionIntroduction = null;
  }
}
