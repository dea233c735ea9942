/*
 * Binds AllViewHolder's title text and check icon from its row view through ButterKnife, and
 * clears both again on unbind.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.mail.R;

public class ScheduleMemberAdapter$AllViewHolder_ViewBinding implements Unbinder {
  private ScheduleMemberAdapter.AllViewHolder target;

  @UiThread
  public ScheduleMemberAdapter$AllViewHolder_ViewBinding(ScheduleMemberAdapter.AllViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from source or has the wrong view
    // type. The two ids come from different R classes.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.checkFi = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.check_fi, "field 'checkFi'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMemberAdapter.AllViewHolder target = this.target;
    // unbind works only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released while the holder object is still held.
    target.titleTv = null;
    target.checkFi = null;
  }
}
