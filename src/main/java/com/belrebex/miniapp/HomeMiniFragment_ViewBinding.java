/*
 * Connects HomeMiniFragment's four view fields to views found by id under a root view, and clears
 * them again on unbind. A missing or wrongly typed view makes the constructor throw, and unbind
 * may run only once.
 */
package com.belrebex.miniapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class HomeMiniFragment_ViewBinding implements Unbinder {
  private HomeMiniFragment target;

  @UiThread
  public HomeMiniFragment_ViewBinding(HomeMiniFragment target, View source) {
    this.target = target;

    // Two of these ids come from com.belrebex.hwm.R and two from com.belrebex.uban.R, so the
    // inflated layout must contain all four.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.loading_view, "field 'loadingView'", LinearLayout.class);
    target.miniLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mini_layout, "field 'miniLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling this.target before the fields are cleared makes a second unbind hit the
    // IllegalStateException instead of clearing twice.
    HomeMiniFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.emptyView = null;
    target.loadingView = null;
    target.miniLayout = null;
  }
}
