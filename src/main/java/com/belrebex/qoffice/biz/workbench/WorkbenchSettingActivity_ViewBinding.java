/*
 * Connects WorkbenchSettingActivity to its layout. It looks up the calendar switch and assigns it
 * to the Activity's field, and it makes the clear row call the Activity's clear method. unbind
 * reverses both steps and can run only once.
 */
package com.belrebex.qoffice.biz.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.uban.R;

public class WorkbenchSettingActivity_ViewBinding implements Unbinder {
  private WorkbenchSettingActivity target;

  private View rlClear;

  @UiThread
  public WorkbenchSettingActivity_ViewBinding(WorkbenchSettingActivity target) {
    // With no explicit source view, views are looked up under the window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkbenchSettingActivity_ViewBinding(final WorkbenchSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView fail with a message naming the field or method
    // if the id is absent from the layout.
    target.systemCalendarSbtn = Utils.findRequiredViewAsType(source, R.id.system_calendar_sbtn, "field 'systemCalendarSbtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'clear'");
    rlClear = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first click is
    // handled, so a double tap opens one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkbenchSettingActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.systemCalendarSbtn = null;

    rlClear.setOnClickListener(null);
    rlClear = null;
  }
}
