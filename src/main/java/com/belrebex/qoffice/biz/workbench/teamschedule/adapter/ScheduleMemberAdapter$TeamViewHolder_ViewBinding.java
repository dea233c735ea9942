/*
 * Binds TeamViewHolder's title text, edit icon and check icon from its row view through
 * ButterKnife, and releases all three on unbind. The three ids come from three different R
 * classes.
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

public class ScheduleMemberAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private ScheduleMemberAdapter.TeamViewHolder target;

  @UiThread
  public ScheduleMemberAdapter$TeamViewHolder_ViewBinding(ScheduleMemberAdapter.TeamViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The edit icon exists only in the team row layout; inflating a team holder from another
    // layout would make this required lookup throw.
    target.editFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.edit_fi, "field 'editFi'", FontIcon.class);
    target.checkFi = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.check_fi, "field 'checkFi'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMemberAdapter.TeamViewHolder target = this.target;
    // unbind may be called once; the target is cleared before the fields so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.editFi = null;
    target.checkFi = null;
  }
}
