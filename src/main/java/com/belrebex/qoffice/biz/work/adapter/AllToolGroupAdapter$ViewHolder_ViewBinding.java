/*
 * Binds and releases the single ToolGroupView field of AllToolGroupAdapter.ViewHolder. unbind
 * nulls the holder reference first, so a second call throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.work.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.qoffice.biz.work.ui.ToolGroupView;
import com.belrebex.uban.R;

public class AllToolGroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllToolGroupAdapter.ViewHolder target;

  @UiThread
  public AllToolGroupAdapter$ViewHolder_ViewBinding(AllToolGroupAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at bind time if the inflated item_group_tool lacks tool_group_view or holds a view of
    // another type there.
    target.toolGroupView = Utils.findRequiredViewAsType(source, R.id.tool_group_view, "field 'toolGroupView'", ToolGroupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllToolGroupAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolGroupView = null;
  }
}
