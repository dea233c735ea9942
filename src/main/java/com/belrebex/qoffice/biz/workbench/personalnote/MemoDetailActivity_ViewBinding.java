/*
 * Connects MemoDetailActivity's annotated fields to views under a root view and wires three click
 * handlers, then undoes all of it in unbind. The one-argument constructor uses the activity
 * window's decor view as the root. Each lookup throws with the field's name when the view is
 * missing or has the wrong type, so a layout lacking any of these ids fails when the activity
 * binds. Listeners are DebouncingOnClickListener instances, which drop clicks arriving right after
 * a handled one, so a rapid double tap on more, week report or back runs its handler once.
 */
package com.belrebex.qoffice.biz.workbench.personalnote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.hwm.R;

public class MemoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private MemoDetailActivity target;

  /**
   * Holds the week_report_tv view so unbind can remove its listener.
   */
  private View view2131302015;

  /**
   * Holds the more_fi view so unbind can remove its listener.
   */
  private View view2131299809;

  /**
   * Holds the back view, which has no field on the activity, so unbind can remove its listener.
   */
  private View view2131296612;

  @UiThread
  public MemoDetailActivity_ViewBinding(MemoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemoDetailActivity_ViewBinding(final MemoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mRecordView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.record_view, "field 'mRecordView'", RecordProgressView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'mContentTv'", TextView.class);
    target.mAlertTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.alert_time_tv, "field 'mAlertTimeTv'", TextView.class);
    // more_fi is both a field and a click target, so it is found untyped first, cast for the
    // field, then given the listener that calls clickMore.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.more_fi, "field 'mMoreFi' and method 'clickMore'");
    target.mMoreFi = Utils.castView(view, com.belrebex.uban.R.id.more_fi, "field 'mMoreFi'", FontIcon.class);
    view2131299809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    target.mMailLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.mail_layout, "field 'mMailLayout'", RelativeLayout.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_layout, "field 'msgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.week_report_tv, "field 'weekReportTv' and method 'sendWeekReport'");
    target.weekReportTv = Utils.castView(view, com.belrebex.uban.R.id.week_report_tv, "field 'weekReportTv'", TextView.class);
    view2131302015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendWeekReport();
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.msgRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_fi, "field 'msgRemindFi'", FontIcon.class);
    target.msgRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    target.phoneRemindFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_remind_fi, "field 'phoneRemindFi'", FontIcon.class);
    target.phoneRemindTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    // back is looked up only to attach clickBack; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemoDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRecordView = null;
    target.mContentTv = null;
    target.mAlertTimeTv = null;
    target.mMoreFi = null;
    target.mMailLayout = null;
    target.msgLayout = null;
    target.weekReportTv = null;
    target.rootLayout = null;
    target.msgRemindFi = null;
    target.msgRemindTv = null;
    target.phoneRemindFi = null;
    target.phoneRemindTv = null;

    // Listeners are removed so the views stop holding handlers that reference the activity.
    view2131299809.setOnClickListener(null);
    view2131299809 = null;
    view2131302015.setOnClickListener(null);
    view2131302015 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
