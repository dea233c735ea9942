/*
 * Connects a DateAndCustomPicker to its inflated children. Ten fields get required lookups by id,
 * and the confirm and cancel views get debounced click listeners that call confirm and cancel.
 * ButterKnife.bind in the picker finds and runs this class. unbind clears the fields and listeners
 * once, and a second call throws.
 */
package com.belrebex.base.core.widget.timepicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class DateAndCustomPicker_ViewBinding implements Unbinder {
  private DateAndCustomPicker target;

  /**
   * Holds a clickable view so unbind can remove its listener after the picker's fields are nulled.
   */
  private View confirmTvView;

  private View btnCancelView;

  @UiThread
  public DateAndCustomPicker_ViewBinding(DateAndCustomPicker target) {
    // The picker itself is the root searched for ids.
    this(target, target);
  }

  @UiThread
  public DateAndCustomPicker_ViewBinding(final DateAndCustomPicker target, View source) {
    this.target = target;

    View view;
    // bgView is bound as a plain View with no type check.
    target.bgView = Utils.findRequiredView(source, R.id.bg_view, "field 'bgView'");
    target.titleDateTv = Utils.findRequiredViewAsType(source, R.id.title_date_tv, "field 'titleDateTv'", TextView.class);
    target.titleWeekdayTv = Utils.findRequiredViewAsType(source, R.id.title_weekday_tv, "field 'titleWeekdayTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.datePickview = Utils.findRequiredViewAsType(source, R.id.date_pickview, "field 'datePickview'", PickerView.class);
    target.customPickview = Utils.findRequiredViewAsType(source, R.id.custom_pickview, "field 'customPickview'", PickerView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", LinearLayout.class);
    // A lookup failure here names both the field and the confirm method in its message.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'confirm'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // DateAndCustomDialog later replaces this listener on btnCancel with one that dismisses the
    // dialog; unbind clears whichever listener is set by then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The view with id layout is stored in the field layout_2.
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateAndCustomPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.bgView = null;
    target.titleDateTv = null;
    target.titleWeekdayTv = null;
    target.title = null;
    target.datePickview = null;
    target.customPickview = null;
    target.dialogContent = null;
    target.confirmTv = null;
    target.btnCancel = null;
    target.layout_2 = null;

    // The listeners capture target, so removing them drops the views' hold on the picker.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
