/*
 * Butter Knife binding for CustomAppActivity. The constructor finds the rv_apps RecyclerView for
 * rvFunction and routes fi_setting clicks through a debouncing listener to onViewClicked. unbind
 * clears both, and a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.function;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class CustomAppActivity_ViewBinding implements Unbinder {
  private CustomAppActivity target;

  private View fiSettingView;

  @UiThread
  public CustomAppActivity_ViewBinding(CustomAppActivity target) {
    // Uses the window's decor view as the search root, so the layout has to be in place first, or
    // findRequiredView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomAppActivity_ViewBinding(final CustomAppActivity target, View source) {
    this.target = target;

    View view;
    target.rvFunction = Utils.findRequiredViewAsType(source, R.id.rv_apps, "field 'rvFunction'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fi_setting, "method 'onViewClicked'");
    fiSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the views are released, so any later unbind fails the check
    // above.
    this.target = null;

    target.rvFunction = null;

    fiSettingView.setOnClickListener(null);
    fiSettingView = null;
  }
}
