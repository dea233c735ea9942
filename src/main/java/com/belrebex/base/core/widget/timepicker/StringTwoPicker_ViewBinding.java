/*
 * Connects a StringTwoPicker to its inflated layout. The constructor fills the title, both wheels
 * and the confirm and cancel fields by id, failing on a missing view or a wrong type. It wires
 * confirm_tv to confirm() and cancel_tv to cancel() through debounced listeners. unbind undoes all
 * of this and throws if called twice.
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

public class StringTwoPicker_ViewBinding implements Unbinder {
  private StringTwoPicker target;

  /**
   * The confirm view, kept so unbind can remove its listener.
   */
  private View view2131427479;

  /**
   * The cancel view, kept for the same reason.
   */
  private View view2131427448;

  @UiThread
  public StringTwoPicker_ViewBinding(StringTwoPicker target) {
    // The picker serves both as the target and as the root view searched.
    this(target, target);
  }

  @UiThread
  public StringTwoPicker_ViewBinding(final StringTwoPicker target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.picker1View = Utils.findRequiredViewAsType(source, R.id.picker1_view, "field 'picker1View'", PickerView.class);
    target.picker2View = Utils.findRequiredViewAsType(source, R.id.picker2_view, "field 'picker2View'", PickerView.class);
    // Fetched as a plain View so it can be cast into the field and also receive the click
    // listener.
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
    StringTwoPicker target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.picker1View = null;
    target.picker2View = null;
    target.confirmTv = null;
    target.cancelTv = null;

    // Remove the listeners so the buttons no longer reach the unbound picker.
    view2131427479.setOnClickListener(null);
    view2131427479 = null;
    view2131427448.setOnClickListener(null);
    view2131427448 = null;
  }
}
