/*
 * Binds a MeetDetailActivity's list, header icons, status views and bottom action bar. Taps on the
 * menu icon and the six action views all go to the single method viewClick, so viewClick must tell
 * them apart by the view it receives. Each clickable view is kept in a field so that unbind can
 * remove its listener. unbind clears every bound field on the target, and calling it twice throws.
 */
package com.belrebex.qoffice.biz.meeting.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class MeetDetailActivity_ViewBinding implements Unbinder {
  private MeetDetailActivity target;

  /**
   * This field and the six that follow each hold one clickable view for the life of the binding,
   * so unbind can detach the listener it was given.
   */
  private View view2131297938;

  private View view2131296864;

  private View view2131297756;

  private View view2131298095;

  private View view2131300371;

  private View view2131297119;

  private View view2131300943;

  @UiThread
  public MeetDetailActivity_ViewBinding(MeetDetailActivity target) {
    // Uses the window's decor view as root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetDetailActivity_ViewBinding(final MeetDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view; its value is copied into a per-view field before the next
    // lookup overwrites it.
    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The view is found as a plain View first and cast afterwards, so one lookup serves both the
    // mFiMenu field and the click listener. A view that is not a FontIcon fails at the cast.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.fi_menu, "field 'mFiMenu' and method 'viewClick'");
    target.mFiMenu = Utils.castView(view, com.belrebex.hwm.R.id.fi_menu, "field 'mFiMenu'", FontIcon.class);
    view2131297938 = view;
    // Passing p0 lets viewClick know which view fired; rapid repeat taps are dropped by the
    // debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.fiIcon = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.fi_icon, "field 'fiIcon'", FontIcon.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    // Bound as a plain View with no type check, so any widget with this id is accepted. The same
    // holds for the four vertical lines below.
    target.staffMarkTv = Utils.findRequiredView(source, R.id.staff_mark_tv, "field 'staffMarkTv'");
    target.bottomContainer = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_container, "field 'bottomContainer'", LinearLayout.class);
    // Cancel, edit, force remind, refuse and comment repeat the menu pattern: one lookup, one
    // cast, one stored reference and one listener into viewClick.
    view = Utils.findRequiredView(source, com.belrebex.mail.R.id.cancel_tv, "field 'cancelTv' and method 'viewClick'");
    target.cancelTv = Utils.castView(view, com.belrebex.mail.R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_tv, "field 'editTv' and method 'viewClick'");
    target.editTv = Utils.castView(view, R.id.edit_tv, "field 'editTv'", TextView.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.force_remind_tv, "field 'forceRemindTv' and method 'viewClick'");
    target.forceRemindTv = Utils.castView(view, R.id.force_remind_tv, "field 'forceRemindTv'", TextView.class);
    view2131298095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_tv, "field 'refuseTv' and method 'viewClick'");
    target.refuseTv = Utils.castView(view, R.id.refuse_tv, "field 'refuseTv'", TextView.class);
    view2131300371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_tv, "field 'commentTv' and method 'viewClick'");
    target.commentTv = Utils.castView(view, R.id.comment_tv, "field 'commentTv'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The separators are not clickable, so they get no stored reference and nothing to detach in
    // unbind.
    target.cancelVerticalLine = Utils.findRequiredView(source, R.id.cancel_vertical_line, "field 'cancelVerticalLine'");
    target.editVerticalLine = Utils.findRequiredView(source, R.id.edit_vertical_line, "field 'editVerticalLine'");
    target.forceRemindVerticalLine = Utils.findRequiredView(source, R.id.force_remind_vertical_line, "field 'forceRemindVerticalLine'");
    target.refuseVerticalLine = Utils.findRequiredView(source, R.id.refuse_vertical_line, "field 'refuseVerticalLine'");
    view = Utils.findRequiredView(source, R.id.small_sign_tv, "field 'tvSmallSignTv' and method 'viewClick'");
    target.tvSmallSignTv = Utils.castView(view, R.id.small_sign_tv, "field 'tvSmallSignTv'", TextView.class);
    view2131300943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no bound views; reading any of these fields later
    // yields null.
    target.rvList = null;
    target.mFiMenu = null;
    target.fiIcon = null;
    target.tvStatus = null;
    target.rlStatus = null;
    target.staffMarkTv = null;
    target.bottomContainer = null;
    target.cancelTv = null;
    target.editTv = null;
    target.forceRemindTv = null;
    target.refuseTv = null;
    target.commentTv = null;
    target.cancelVerticalLine = null;
    target.editVerticalLine = null;
    target.forceRemindVerticalLine = null;
    target.refuseVerticalLine = null;
    target.tvSmallSignTv = null;

    // Detaching each listener breaks the path from the view back to the activity the listener
    // captured. Nulling the field then stops this binding from holding the view.
    view2131297938.setOnClickListener(null);
    view2131297938 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131298095.setOnClickListener(null);
    view2131298095 = null;
    view2131300371.setOnClickListener(null);
    view2131300371 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131300943.setOnClickListener(null);
    view2131300943 = null;
  }
}
