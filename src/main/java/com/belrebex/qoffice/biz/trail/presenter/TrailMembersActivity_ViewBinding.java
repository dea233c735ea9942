/*
 * Binds the members screen's views, found by id under the activity's window, into the activity's
 * fields. It also wires a debounced click on the header row to goOnlineList. The constructor must
 * run after the activity has set its content view, because each required lookup fails when the id
 * is absent. unbind undoes the work once: it nulls the fields and detaches the header listener.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class TrailMembersActivity_ViewBinding implements Unbinder {
  private TrailMembersActivity target;

  /**
   * Keeps the header row after its field is nulled, so that unbind can still remove its click
   * listener.
   */
  private View mRlHeaderView;

  @UiThread
  public TrailMembersActivity_ViewBinding(TrailMembersActivity target) {
    // Searches from the window's decor view, so this works only once a layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrailMembersActivity_ViewBinding(final TrailMembersActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mAivHeader = Utils.findRequiredViewAsType(source, R.id.aiv_header, "field 'mAivHeader'", AvatarImageView.class);
    // This id comes from the com.belrebex.hwm R class, not com.belrebex.uban like the rest, so the
    // layout must use that id.
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tv_online_count, "field 'mTvOnlineCount'", TextView.class);
    target.mFiArrow = Utils.findRequiredViewAsType(source, R.id.fi_arrow, "field 'mFiArrow'", FontIcon.class);
    // The one view here that serves as both a field and a click target, which is why it is looked
    // up untyped and then cast.
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'mRlHeader' and method 'goOnlineList'");
    target.mRlHeader = Utils.castView(view, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    mRlHeaderView = view;
    // The debounced listener drops rapid repeat taps, so goOnlineList runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goOnlineList(p0);
      }
    });
    target.mRlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'mRlUser'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrailMembersActivity target = this.target;
    // A second unbind call fails here instead of touching nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mAivHeader = null;
    target.mTvName = null;
    target.mTvDept = null;
    target.mTvTime = null;
    target.mTvOnlineCount = null;
    target.mFiArrow = null;
    target.mRlHeader = null;
    target.mRlUser = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    mRlHeaderView.setOnClickListener(null);
    mRlHeaderView = null;
  }
}
