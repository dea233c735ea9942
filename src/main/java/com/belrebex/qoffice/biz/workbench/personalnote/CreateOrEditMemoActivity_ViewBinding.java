/*
 * Binds the views and click handlers of CreateOrEditMemoActivity. The constructor looks up each
 * required view by id, stores typed references in the activity's fields, and attaches debouncing
 * click listeners that forward to the activity's handler methods. Views that carry a listener are
 * also kept in this class's own fields so that unbind can detach them later. unbind reverses the
 * work by nulling the activity's view fields and removing every listener, and it may run only once
 * per binding. Binding must happen on the UI thread after the content view exists, since every
 * lookup is required and throws when an id is absent.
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

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.core.widget.progress.RecordProgressView;
import com.belrebex.hwm.R;

public class CreateOrEditMemoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and cleared by unbind; unbind's null check on it is
   * what detects a repeated call.
   */
  private CreateOrEditMemoActivity target;

  /**
   * Each View field of this class holds a view that received a click listener, and its only use is
   * in unbind, to remove that listener; typed references live in the activity's own fields where
   * they exist.
   */
  private View rightTvView;

  private View remindFrequencyLayoutView;

  private View appRemindTvView;

  private View msgRemindTvView;

  private View phoneRemindTvView;

  private View backView;

  private View remindTimeLayoutView;

  private View waterPayTvView;

  private View cardPayTvView;

  private View birthTvView;

  private View monthPayTvView;

  private View weekPayTvView;

  @UiThread
  public CreateOrEditMemoActivity_ViewBinding(CreateOrEditMemoActivity target) {
    // Searches from the window's decor view, so ids anywhere in the window are found; this works
    // only once the layout has been inflated, otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrEditMemoActivity_ViewBinding(final CreateOrEditMemoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // is not of the given class, so layout and field types must stay in step.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    // A view that is both stored and clicked is found once and then cast, so the same instance
    // serves as the activity field and as the listener host.
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.right_tv, "field 'mRightTv' and method 'clickRightBtn'");
    target.mRightTv = Utils.castView(view, com.belrebex.uban.R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // finished dispatching, so a double tap does not run clickRightBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRightBtn();
      }
    });
    target.mRecordView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.record_view, "field 'mRecordView'", RecordProgressView.class);
    target.mContentEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.content_et, "field 'mContentEt'", SmileEditText.class);
    target.mRemindTimeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_time_tv, "field 'mRemindTimeTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.scroll_view, "field 'mScrollView'", CustomScrollView.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.text_count, "field 'mTextCount'", TextView.class);
    target.remindFrequencyTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_frequency_tv, "field 'remindFrequencyTv'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_frequency_layout, "field 'remindFrequencyLayout' and method 'onClick'");
    target.remindFrequencyLayout = Utils.castView(view, com.belrebex.uban.R.id.remind_frequency_layout, "field 'remindFrequencyLayout'", RelativeLayout.class);
    remindFrequencyLayoutView = view;
    // The frequency layout and the three remind text views all forward to the same onClick(View),
    // passing the clicked view so the activity can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.remindFrequencyTitleTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.remind_frequency_title_tv, "field 'remindFrequencyTitleTv'", TextView.class);
    target.rlCountHint = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.rl_count_hint, "field 'rlCountHint'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.app_remind_tv, "field 'appRemindTv' and method 'onClick'");
    target.appRemindTv = Utils.castView(view, com.belrebex.uban.R.id.app_remind_tv, "field 'appRemindTv'", TextView.class);
    appRemindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.msg_remind_tv, "field 'msgRemindTv' and method 'onClick'");
    target.msgRemindTv = Utils.castView(view, com.belrebex.uban.R.id.msg_remind_tv, "field 'msgRemindTv'", TextView.class);
    msgRemindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.phone_remind_tv, "field 'phoneRemindTv' and method 'onClick'");
    target.phoneRemindTv = Utils.castView(view, com.belrebex.uban.R.id.phone_remind_tv, "field 'phoneRemindTv'", TextView.class);
    phoneRemindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for their click handlers and get no activity field; their
    // references are held just by this class.
    view = Utils.findRequiredView(source, R.id.back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.remind_time_layout, "method 'clickRemindTime'");
    remindTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRemindTime();
      }
    });
    // Each of the five views from here down calls its own no-argument activity method instead of
    // the shared onClick(View).
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.water_pay_tv, "method 'waterPay'");
    waterPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.waterPay();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.card_pay_tv, "method 'cardPay'");
    cardPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cardPay();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.birth_tv, "method 'birthMemo'");
    birthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.birthMemo();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.month_pay_tv, "method 'monthPay'");
    monthPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.monthPay();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.week_pay_tv, "method 'weekPay'");
    weekPayTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.weekPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrEditMemoActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first keeps the binding marked as cleared even if a later step in this
    // method fails.
    this.target = null;

    // Nulling these fields lets the activity drop its view references after unbinding.
    target.mTitleTv = null;
    target.mRightTv = null;
    target.mRecordView = null;
    target.mContentEt = null;
    target.mRemindTimeTv = null;
    target.mScrollView = null;
    target.mTextCount = null;
    target.remindFrequencyTv = null;
    target.remindFrequencyLayout = null;
    target.remindFrequencyTitleTv = null;
    target.rlCountHint = null;
    target.appRemindTv = null;
    target.msgRemindTv = null;
    target.phoneRemindTv = null;

    // Each listener captures the activity, so detaching it stops the view from keeping the
    // activity reachable; the field is then nulled so this binding lets go of the view as well.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    remindFrequencyLayoutView.setOnClickListener(null);
    remindFrequencyLayoutView = null;
    appRemindTvView.setOnClickListener(null);
    appRemindTvView = null;
    msgRemindTvView.setOnClickListener(null);
    msgRemindTvView = null;
    phoneRemindTvView.setOnClickListener(null);
    phoneRemindTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    remindTimeLayoutView.setOnClickListener(null);
    remindTimeLayoutView = null;
    waterPayTvView.setOnClickListener(null);
    waterPayTvView = null;
    cardPayTvView.setOnClickListener(null);
    cardPayTvView = null;
    birthTvView.setOnClickListener(null);
    birthTvView = null;
    monthPayTvView.setOnClickListener(null);
    monthPayTvView = null;
    weekPayTvView.setOnClickListener(null);
    weekPayTvView = null;
  }
}
