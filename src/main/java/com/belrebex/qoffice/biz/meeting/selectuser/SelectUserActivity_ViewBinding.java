/*
 * Looks up the title bar and the list of a SelectUserActivity by id and stores them in its
 * ttbTitle and rvList fields, and unbind sets both back to null. Each lookup is required, so a
 * layout missing either id fails at bind time instead of leaving a null field.
 */
package com.belrebex.qoffice.biz.meeting.selectuser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.uban.R;

/**
 * Binds SelectUserActivity's views by id.
 */
public class SelectUserActivity_ViewBinding implements Unbinder {
  private SelectUserActivity target;

  @UiThread
  public SelectUserActivity_ViewBinding(SelectUserActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectUserActivity_ViewBinding(SelectUserActivity target, View source) {
    this.target = target;

    target.ttbTitle = Utils.findRequiredViewAsType(source, R.id.ttb_title, "field 'ttbTitle'", TitleTopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectUserActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttbTitle = null;
    target.rvList = null;
  }
}
