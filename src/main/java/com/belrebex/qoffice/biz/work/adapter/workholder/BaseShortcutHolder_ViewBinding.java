/*
 * Connects BaseShortcutHolder to its layout. The constructor finds the required shortcut container
 * in the item view and stores it in the holder, and unbind clears that reference again.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class BaseShortcutHolder_ViewBinding implements Unbinder {
  private BaseShortcutHolder target;

  @UiThread
  public BaseShortcutHolder_ViewBinding(BaseShortcutHolder target, View source) {
    this.target = target;

    target.mLlShortcutContainer = Utils.findRequiredViewAsType(source, R.id.ll_shortcut_container, "field 'mLlShortcutContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseShortcutHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlShortcutContainer = null;
  }
}
