/*
 * Connects `FloatActionLayout`'s five annotated view fields to views found by id, and clears them
 * on `unbind`. Each lookup is required and checks the view's class, so a missing or mismatched
 * view fails binding with the quoted field name in the message.
 */
package com.belrebex.qoffice.biz.workbench.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class FloatActionLayout_ViewBinding implements Unbinder {
  private FloatActionLayout target;

  @UiThread
  public FloatActionLayout_ViewBinding(FloatActionLayout target) {
    // The layout itself is the root, because `initView` inflates the menu directly into it.
    this(target, target);
  }

  @UiThread
  public FloatActionLayout_ViewBinding(FloatActionLayout target, View source) {
    this.target = target;

    target.meetLayout = Utils.findRequiredViewAsType(source, R.id.meet_layout, "field 'meetLayout'", LinearLayout.class);
    target.remindLayout = Utils.findRequiredViewAsType(source, R.id.remind_layout, "field 'remindLayout'", LinearLayout.class);
    target.notifyLayout = Utils.findRequiredViewAsType(source, R.id.notify_layout, "field 'notifyLayout'", LinearLayout.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendarLayout'", LinearLayout.class);
    target.addBtn = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.add_btn, "field 'addBtn'", FloatingActionButton.class);
  }

  /**
   * A second call throws because the target has already been cleared. After unbinding, the click
   * listeners set in `initView` must not reach the nulled fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    FloatActionLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.meetLayout = null;
    target.remindLayout = null;
    target.notifyLayout = null;
    target.calendarLayout = null;
    target.addBtn = null;
  }
}
