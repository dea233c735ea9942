/*
 * Connects an ActCreateNewVote screen to its layout. The constructor looks up the two limit text
 * views and the limit layout into the activity's fields. It also attaches debounced click
 * listeners to the upper and lower limit controls, which call upperLimitClick and lowerLimitClick
 * on the activity. unbind reverses every one of these steps and may run only once per binding.
 */
package com.belrebex.qoffice.biz.vote;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class ActCreateNewVote_ViewBinding implements Unbinder {
  private ActCreateNewVote target;

  private View view2131301817;

  private View view2131299652;

  @UiThread
  public ActCreateNewVote_ViewBinding(ActCreateNewVote target) {
    // With no source view given, every lookup searches the activity's whole window decor view, so
    // this form needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActCreateNewVote_ViewBinding(final ActCreateNewVote target, View source) {
    this.target = target;

    View view;
    target.upperLimitTv = Utils.findRequiredViewAsType(source, R.id.upper_limit_tv, "field 'upperLimitTv'", TextView.class);
    target.lowerLimitTv = Utils.findRequiredViewAsType(source, R.id.lower_limit_tv, "field 'lowerLimitTv'", TextView.class);
    target.limitLayout = Utils.findRequiredViewAsType(source, R.id.limit_layout, "field 'limitLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upper_limit, "method 'upperLimitClick'");
    // The control is kept in a field so unbind can later detach the listener it receives here.
    view2131301817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upperLimitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.lower_limit, "method 'lowerLimitClick'");
    view2131299652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lowerLimitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActCreateNewVote target = this.target;
    // Clearing target before anything else makes a second unbind fail fast rather than null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upperLimitTv = null;
    target.lowerLimitTv = null;
    target.limitLayout = null;

    view2131301817.setOnClickListener(null);
    view2131301817 = null;
    view2131299652.setOnClickListener(null);
    view2131299652 = null;
  }
}
