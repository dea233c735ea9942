/*
 * Binds MoreToolsAdapter.DataHolder's toolGroupView to the ToolGroupView in item_group_tool when
 * the holder is built, and releases it on unbind.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.work.ui.ToolGroupView;
import com.belrebex.uban.R;

public class MoreToolsAdapter$DataHolder_ViewBinding implements Unbinder {
  private MoreToolsAdapter.DataHolder target;

  @UiThread
  public MoreToolsAdapter$DataHolder_ViewBinding(MoreToolsAdapter.DataHolder target,
      View source) {
    this.target = target;

    target.toolGroupView = Utils.findRequiredViewAsType(source, R.id.tool_group_view, "field 'toolGroupView'", ToolGroupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreToolsAdapter.DataHolder target = this.target;
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled before the field, so a second unbind hits the null check above and
    // throws instead of touching an old holder.
    this.target = null;

    target.toolGroupView = null;
  }
}
