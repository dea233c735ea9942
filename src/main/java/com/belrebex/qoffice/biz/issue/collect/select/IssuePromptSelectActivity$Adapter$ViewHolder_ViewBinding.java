/*
 * Finds the description text and selection icon in one row of the department prompt list and
 * stores them on that row's holder. unbind nulls both and rejects a second call.
 */
package com.belrebex.qoffice.biz.issue.collect.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class IssuePromptSelectActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private IssuePromptSelectActivity.Adapter.ViewHolder target;

  @UiThread
  public IssuePromptSelectActivity$Adapter$ViewHolder_ViewBinding(
      IssuePromptSelectActivity.Adapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // Each id must exist in the inflated row, whichever R class it comes from, or the lookup
    // throws and names the field.
    target.fiSelect = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.fi_select, "field 'fiSelect'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssuePromptSelectActivity.Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.fiSelect = null;
  }
}
