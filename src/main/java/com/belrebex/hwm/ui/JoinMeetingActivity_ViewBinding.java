/*
 * Connects the join screen's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view and stores it in the matching field of the target. It
 * routes clicks on the join button and on both mode rows to the target's onClick through
 * debouncing listeners. The click views are kept here so unbind can detach their listeners and
 * null out the target's fields. unbind may run only once.
 */
package com.belrebex.hwm.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class JoinMeetingActivity_ViewBinding implements Unbinder {
  private JoinMeetingActivity target;

  private View joinTvClick;

  private View normalClick;

  private View webinarClick;

  @UiThread
  public JoinMeetingActivity_ViewBinding(JoinMeetingActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMeetingActivity_ViewBinding(final JoinMeetingActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing from the layout or the view has the wrong
    // type, and it names the field in the message.
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onClick'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", TextView.class);
    joinTvClick = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbNormal = Utils.findRequiredViewAsType(source, R.id.cb_normal, "field 'cbNormal'", CheckBox.class);
    target.cbWebinar = Utils.findRequiredViewAsType(source, R.id.cb_webinar, "field 'cbWebinar'", CheckBox.class);
    target.tvWebinarTips = Utils.findRequiredViewAsType(source, R.id.tv_webinar_tips, "field 'tvWebinarTips'", TextView.class);
    // The mode rows have no field on the target. They are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onClick'");
    normalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_webinar, "method 'onClick'");
    webinarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMeetingActivity target = this.target;
    // Clearing target first means a second call finds it null and throws instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.joinTv = null;
    target.cbNormal = null;
    target.cbWebinar = null;
    target.tvWebinarTips = null;

    joinTvClick.setOnClickListener(null);
    joinTvClick = null;
    normalClick.setOnClickListener(null);
    normalClick = null;
    webinarClick.setOnClickListener(null);
    webinarClick = null;
  }
}
