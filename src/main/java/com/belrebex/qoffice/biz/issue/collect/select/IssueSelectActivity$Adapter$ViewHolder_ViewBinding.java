/*
 * Finds the tick icon, title, reporter, department and arrow views in one topic row and stores
 * them on its holder. unbind nulls all five and rejects a second call.
 */
package com.belrebex.qoffice.biz.issue.collect.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class IssueSelectActivity$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private IssueSelectActivity.Adapter.ViewHolder target;

  @UiThread
  public IssueSelectActivity$Adapter$ViewHolder_ViewBinding(IssueSelectActivity.Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.fiSelect = Utils.findRequiredViewAsType(source, R.id.fi_select, "field 'fiSelect'", FontIcon.class);
    // tv_title comes from the other resource class, but the inflated row still needs a view with
    // that id, or the lookup throws and names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReporter = Utils.findRequiredViewAsType(source, R.id.tv_reporter, "field 'tvReporter'", TextView.class);
    target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
    target.fiArrow = Utils.findRequiredViewAsType(source, R.id.fi_arrow, "field 'fiArrow'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueSelectActivity.Adapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fiSelect = null;
    target.tvTitle = null;
    target.tvReporter = null;
    target.tvDept = null;
    target.fiArrow = null;
  }
}
