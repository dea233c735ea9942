/*
 * Connects the yyyyMMddPicker's annotated fields and click methods to the views found under a
 * source view, and undoes those links in unbind. The constructor looks each view up by id, failing
 * if a required view is absent or of the wrong type, and wraps the confirm and cancel clicks in
 * debouncing listeners that drop rapid repeat clicks.
 */
package com.belrebex.base.core.widget.timepicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.R;

public class yyyyMMddPicker_ViewBinding implements Unbinder {
  private yyyyMMddPicker target;

  /**
   * Kept so unbind can detach the click listener from the confirm view; the next field does the
   * same for the cancel view.
   */
  private View view2131427479;

  private View view2131427428;

  @UiThread
  public yyyyMMddPicker_ViewBinding(yyyyMMddPicker target) {
    // Uses the picker itself as the lookup root, which works because initViews inflates the layout
    // into the picker.
    this(target, target);
  }

  @UiThread
  public yyyyMMddPicker_ViewBinding(final yyyyMMddPicker target, View source) {
    this.target = target;

    View view;
    target.titleDateTv = Utils.findRequiredViewAsType(source, R.id.title_date_tv, "field 'titleDateTv'", TextView.class);
    target.titleWeekdayTv = Utils.findRequiredViewAsType(source, R.id.title_weekday_tv, "field 'titleWeekdayTv'", TextView.class);
    target.yearPickview = Utils.findRequiredViewAsType(source, R.id.year_pickview, "field 'yearPickview'", PickerView.class);
    target.monthPickview = Utils.findRequiredViewAsType(source, R.id.month_pickview, "field 'monthPickview'", PickerView.class);
    target.dayPickview = Utils.findRequiredViewAsType(source, R.id.day_pickview, "field 'dayPickview'", PickerView.class);
    // One lookup serves both the confirmTv field and the click hookup; the same pattern follows
    // for the cancel button.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'confirm'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131427479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'cancelTv' and method 'cancel'");
    target.cancelTv = Utils.castView(view, R.id.btnCancel, "field 'cancelTv'", TextView.class);
    view2131427428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    yyyyMMddPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleDateTv = null;
    target.titleWeekdayTv = null;
    target.yearPickview = null;
    target.monthPickview = null;
    target.dayPickview = null;
    target.confirmTv = null;
    target.cancelTv = null;

    view2131427479.setOnClickListener(null);
    view2131427479 = null;
    view2131427428.setOnClickListener(null);
    view2131427428 = null;
  }
}
