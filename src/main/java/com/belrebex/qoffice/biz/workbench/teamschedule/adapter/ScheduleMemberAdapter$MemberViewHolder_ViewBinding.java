/*
 * Binds MemberViewHolder's title text and check icon from its row view through ButterKnife, and
 * releases them on unbind.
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

public class ScheduleMemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  private ScheduleMemberAdapter.MemberViewHolder target;

  @UiThread
  public ScheduleMemberAdapter$MemberViewHolder_ViewBinding(ScheduleMemberAdapter.MemberViewHolder target,
      View source) {
    this.target = target;

    // Both lookups throw if the id is absent from source or the view has another type. Member rows
    // reuse the "all" row layout, so the same two ids must exist there.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.checkFi = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.check_fi, "field 'checkFi'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMemberAdapter.MemberViewHolder target = this.target;
    // Clearing target first makes any repeated unbind fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.checkFi = null;
  }
}
