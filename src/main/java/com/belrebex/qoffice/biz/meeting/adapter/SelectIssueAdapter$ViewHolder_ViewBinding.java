/*
 * Fills the four view fields of SelectIssueAdapter.ViewHolder from its item view, and unbind()
 * clears them again. tvTitle is looked up with an id from the com.belrebex.hwm R class, the others
 * with ids from the app's own R class.
 */
package com.belrebex.qoffice.biz.meeting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class SelectIssueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectIssueAdapter.ViewHolder target;

  @UiThread
  public SelectIssueAdapter$ViewHolder_ViewBinding(SelectIssueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fiDelete = Utils.findRequiredViewAsType(source, R.id.fi_delete, "field 'fiDelete'", FontIcon.class);
    target.fiDrag = Utils.findRequiredViewAsType(source, R.id.fi_drag, "field 'fiDrag'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIssueAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvTitle = null;
    target.fiDelete = null;
    target.fiDrag = null;
  }
}
