/*
 * Sets RecordingActivity's chronometer and button fields from a view tree and routes the button's
 * clicks to onRecordClick. unbind undoes both and may be called only once.
 */
package com.belrebex.qoffice.biz.recording;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds RecordingActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class RecordingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what marks the bindings as cleared.
   */
  private RecordingActivity target;

  private View viewBtnRecord;

  @UiThread
  public RecordingActivity_ViewBinding(RecordingActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordingActivity_ViewBinding(final RecordingActivity target, View source) {
    this.target = target;

    View view;
    target.mChronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'mChronometer'", Chronometer.class);
    // Throws if the id is missing; the text names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'mButton' and method 'onRecordClick'");
    target.mButton = Utils.castView(view, R.id.btn_record, "field 'mButton'", Button.class);
    viewBtnRecord = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // calls onRecordClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChronometer = null;
    target.mButton = null;

    // The listener is removed so the button no longer holds a reference to the activity.
    viewBtnRecord.setOnClickListener(null);
    viewBtnRecord = null;
  }
}
