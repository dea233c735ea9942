/*
 * Wires GuardDevicesCheckCodeActivity's next-step button to its mNextStep field and to next(), and
 * the tvLinear view to touchCode(), on top of the bindings the CodeBaseActivity_ViewBinding
 * superclass makes. The constructor finds each view under the given root and attaches a debouncing
 * click listener to it. unbind() must be called once afterwards: it drops the field, detaches both
 * listeners and then lets the superclass clear its own bindings.
 */
package com.belrebex.qoffice.biz.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class GuardDevicesCheckCodeActivity_ViewBinding extends CodeBaseActivity_ViewBinding {
  private GuardDevicesCheckCodeActivity target;

  private View nextStepView;

  private View tvLinearView;

  @UiThread
  public GuardDevicesCheckCodeActivity_ViewBinding(GuardDevicesCheckCodeActivity target) {
    // The window's decor view becomes the root that every lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuardDevicesCheckCodeActivity_ViewBinding(final GuardDevicesCheckCodeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'next'");
    target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", Button.class);
    // The raw view is kept so unbind() can detach its listener; the target stores only the cast
    // Button.
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.tvLinear, "method 'touchCode'");
    tvLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.touchCode();
      }
    });
  }

  @Override
  public void unbind() {
    GuardDevicesCheckCodeActivity target = this.target;
    // Calling unbind() a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextStep = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
    tvLinearView.setOnClickListener(null);
    tvLinearView = null;

    super.unbind();
  }
}
