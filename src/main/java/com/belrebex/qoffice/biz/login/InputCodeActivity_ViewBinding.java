/*
 * Binds InputCodeActivity's title bar, next-step button and caution text to its fields, after the
 * CodeBaseActivity_ViewBinding superclass has made its own bindings. Clicks on the button go
 * through a debouncing listener to next(). unbind() must run exactly once: it clears the three
 * fields, detaches the listener and then calls the superclass.
 */
package com.belrebex.qoffice.biz.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.TitleTopBar;
import com.belrebex.uban.R;

public class InputCodeActivity_ViewBinding extends CodeBaseActivity_ViewBinding {
  private InputCodeActivity target;

  private View nextStepView;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title'", TitleTopBar.class);
    // The button is looked up by the hwm resource id, while the title and caution use uban ids,
    // matching the @BindView annotations on the activity.
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.next_step, "field 'mNextBtn' and method 'next'");
    target.mNextBtn = Utils.castView(view, com.belrebex.hwm.R.id.next_step, "field 'mNextBtn'", CustomizedButton.class);
    // The view is kept so unbind() can remove its click listener.
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.caution = Utils.findRequiredViewAsType(source, R.id.caution, "field 'caution'", TextView.class);
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mNextBtn = null;
    target.caution = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;

    super.unbind();
  }
}
