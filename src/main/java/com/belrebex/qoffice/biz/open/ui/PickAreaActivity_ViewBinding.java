/*
 * Connects PickAreaActivity's RecyclerView field and its back control to the layout. The
 * constructor finds the required views by id, stores the list in the target, and routes back
 * clicks to the target's back() through a debounced listener. The back view is kept so unbind can
 * detach its listener. unbind nulls the target first, so calling it twice throws
 * IllegalStateException.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class PickAreaActivity_ViewBinding implements Unbinder {
  private PickAreaActivity target;

  /**
   * The back control, kept only so unbind can remove its click listener.
   */
  private View view7f0901f4;

  @UiThread
  public PickAreaActivity_ViewBinding(PickAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickAreaActivity_ViewBinding(final PickAreaActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'mRecyclerView'", RecyclerView.class);
    // The back id comes from a different R class than the list's id, but both are searched in the
    // same window root.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'back'");
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickAreaActivity target = this.target;
    // Clearing target first makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
  }
}
