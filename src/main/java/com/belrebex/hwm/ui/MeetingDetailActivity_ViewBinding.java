/*
 * Connects MeetingDetailActivity's bound fields and its onClick handler to the views of a layout.
 * The constructor looks up each view by id and fails if a view is missing or has the wrong type.
 * It also registers debouncing click listeners on member_view, join_tv and cancel_tv, which
 * forward to target.onClick. The three clickable views are kept in fields so that unbind can
 * remove their listeners. unbind nulls every bound field and the target reference, so a second
 * call throws.
 */
package com.belrebex.hwm.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.widget.CommonItemView;

public class MeetingDetailActivity_ViewBinding implements Unbinder {
  private MeetingDetailActivity target;

  private View view2131429117;

  private View view2131429001;

  private View view2131427535;

  @UiThread
  public MeetingDetailActivity_ViewBinding(MeetingDetailActivity target) {
    // Binds against the activity window's decor view, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingDetailActivity_ViewBinding(final MeetingDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first found by id so that the same instance can
    // both be cast into its field and receive a listener.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.confAccessNumber = Utils.findRequiredViewAsType(source, R.id.conf_access_number, "field 'confAccessNumber'", TextView.class);
    target.beginTimeTv = Utils.findRequiredViewAsType(source, R.id.begin_time_tv, "field 'beginTimeTv'", TextView.class);
    target.beginDateTv = Utils.findRequiredViewAsType(source, R.id.begin_date_tv, "field 'beginDateTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endDateTv = Utils.findRequiredViewAsType(source, R.id.end_date_tv, "field 'endDateTv'", TextView.class);
    target.duringView = Utils.findRequiredViewAsType(source, R.id.during_view, "field 'duringView'", CommonItemView.class);
    target.creatorView = Utils.findRequiredViewAsType(source, R.id.creator_view, "field 'creatorView'", CommonItemView.class);
    view = Utils.findRequiredView(source, R.id.member_view, "field 'memberView' and method 'onClick'");
    target.memberView = Utils.castView(view, R.id.member_view, "field 'memberView'", CommonItemView.class);
    // Kept so unbind can clear this listener after the activity's own field has been nulled.
    view2131429117 = view;
    // ButterKnife's DebouncingOnClickListener suppresses a rapid repeat click and passes the view
    // to target.onClick, whose switch on the view id tells the three views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onClick'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", TextView.class);
    view2131429001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131427535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingDetailActivity target = this.target;
    // Clearing target first is what makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.confAccessNumber = null;
    target.beginTimeTv = null;
    target.beginDateTv = null;
    target.statusTv = null;
    target.endTimeTv = null;
    target.endDateTv = null;
    target.duringView = null;
    target.creatorView = null;
    target.memberView = null;
    target.scrollView = null;
    target.joinTv = null;
    target.cancelTv = null;
    target.llBottom = null;

    // Listeners are removed through the kept view fields, because the matching fields on target
    // are already null by this point.
    view2131429117.setOnClickListener(null);
    view2131429117 = null;
    view2131429001.setOnClickListener(null);
    view2131429001 = null;
    view2131427535.setOnClickListener(null);
    view2131427535 = null;
  }
}
