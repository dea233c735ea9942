/*
 * Looks up ScheduleMemberSelectActivity's RecyclerView and create-team TextView under a root view
 * and assigns them to its fields. unbind clears both fields and throws IllegalStateException if it
 * is called a second time.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class ScheduleMemberSelectActivity_ViewBinding implements Unbinder {
  private ScheduleMemberSelectActivity target;

  @UiThread
  public ScheduleMemberSelectActivity_ViewBinding(ScheduleMemberSelectActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleMemberSelectActivity_ViewBinding(ScheduleMemberSelectActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // This id comes from the uban R class, while recycler_view comes from the hwm R class.
    target.createTeamTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.create_team_tv, "field 'createTeamTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMemberSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.createTeamTv = null;
  }
}
