/*
 * Wires HolidayDetailActivity's @BindView fields and @OnClick methods to views found under a
 * source view, and undoes this in unbind. The one-argument constructor uses the activity window's
 * decor view as the source; every lookup is required, so a missing id makes binding fail at once
 * with the quoted field name in the message. The two clickable views are kept in fields so unbind
 * can detach their listeners.
 */
package com.belrebex.qoffice.biz.workbench.holiday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.component.widget.scrollview.CustomScrollView;
import com.belrebex.hwm.R;

public class HolidayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks this binding as already released.
   */
  private HolidayDetailActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View view7f090164;

  /**
   * Same role for the new-reminder view.
   */
  private View view7f090e61;

  @UiThread
  public HolidayDetailActivity_ViewBinding(HolidayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HolidayDetailActivity_ViewBinding(final HolidayDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'backFi' and method 'back'");
    target.backFi = Utils.castView(view, R.id.back, "field 'backFi'", FontIcon.class);
    view7f090164 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one is
    // accepted, so a double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.dateMonthTv = Utils.findRequiredViewAsType(source, R.id.date_month_tv, "field 'dateMonthTv'", TextView.class);
    target.dateDayTv = Utils.findRequiredViewAsType(source, R.id.date_day_tv, "field 'dateDayTv'", TextView.class);
    target.weekdayTv = Utils.findRequiredViewAsType(source, com.belrebex.base.R.id.weekday_tv, "field 'weekdayTv'", TextView.class);
    target.holidayNameTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.holiday_name_tv, "field 'holidayNameTv'", TextView.class);
    target.holidayDescTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.holiday_desc_tv, "field 'holidayDescTv'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.new_memo_tv, "field 'newMemoTv' and method 'newMemo'");
    target.newMemoTv = Utils.castView(view, com.belrebex.uban.R.id.new_memo_tv, "field 'newMemoTv'", TextView.class);
    view7f090e61 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newMemo();
      }
    });
    target.bodyScrollView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.body_scroll_view, "field 'bodyScrollView'", CustomScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HolidayDetailActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backFi = null;
    target.titleTv = null;
    target.dateMonthTv = null;
    target.dateDayTv = null;
    target.weekdayTv = null;
    target.holidayNameTv = null;
    target.holidayDescTv = null;
    target.newMemoTv = null;
    target.bodyScrollView = null;

    // Removing the listeners stops the views from reaching the activity through the anonymous
    // listener classes.
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f090e61.setOnClickListener(null);
    view7f090e61 = null;
  }
}
