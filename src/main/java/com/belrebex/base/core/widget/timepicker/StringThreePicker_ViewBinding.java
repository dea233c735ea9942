/*
 * Connects a StringThreePicker to its inflated layout. The constructor looks up the title, the
 * three wheels and the confirm and cancel views by id, failing if any is missing or of the wrong
 * type. It wires the two buttons to confirm() and cancel() through debounced click listeners.
 * unbind clears all of this and may run only once.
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

public class StringThreePicker_ViewBinding implements Unbinder {
  private StringThreePicker target;

  /**
   * The confirm view, kept so unbind can remove its click listener.
   */
  private View view2131427479;

  /**
   * The cancel view, kept for the same reason.
   */
  private View view2131427448;

  @UiThread
  public StringThreePicker_ViewBinding(StringThreePicker target) {
    // The picker is both the object whose fields are filled and the root searched for views.
    this(target, target);
  }

  @UiThread
  public StringThreePicker_ViewBinding(final StringThreePicker target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.picker1View = Utils.findRequiredViewAsType(source, R.id.picker1_view, "field 'picker1View'", PickerView.class);
    target.picker2View = Utils.findRequiredViewAsType(source, R.id.picker2_view, "field 'picker2View'", PickerView.class);
    target.picker3View = Utils.findRequiredViewAsType(source, R.id.picker3_view, "field 'picker3View'", PickerView.class);
    // Looked up as a plain View first, so the same view can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'confirm'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    view2131427479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'cancel'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    view2131427448 = view;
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
    StringThreePicker target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null the view fields so the picker no longer holds the bound views.
    target.titleTv = null;
    target.picker1View = null;
    target.picker2View = null;
    target.picker3View = null;
    target.confirmTv = null;
    target.cancelTv = null;

    // Detach both listeners so the buttons no longer call into the picker.
    view2131427479.setOnClickListener(null);
    view2131427479 = null;
    view2131427448.setOnClickListener(null);
    view2131427448 = null;
  }
}
