/*
 * Wires LoginSelectOrgActivity's list and title fields and connects its back view to onBackClick,
 * then undoes that wiring in unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. unbind may run only once: a second call finds
 * target null and throws.
 */
package com.belrebex.qoffice.biz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.hwm.R;

public class LoginSelectOrgActivity_ViewBinding implements Unbinder {
  private LoginSelectOrgActivity target;

  /**
   * Kept so unbind can detach the back view's click listener and drop the reference.
   */
  private View view2131296612;

  @UiThread
  public LoginSelectOrgActivity_ViewBinding(LoginSelectOrgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSelectOrgActivity_ViewBinding(final LoginSelectOrgActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a mismatched
    // layout fails at bind time rather than on first use.
    target.selectList = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'selectList'", ListView.class);
    target.selectTitle = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.select_title, "field 'selectTitle'", TitleTopBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onBackClick'");
    view2131296612 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSelectOrgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectList = null;
    target.selectTitle = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
