/*
 * Connects CreateTeamSuccessActivity's tip text field and its two buttons to the layout. The
 * constructor looks up each required view by id, stores the text view in the target, and routes
 * btn_manage to goManage and btn_auth to goAuth through debounced listeners. Both button views are
 * kept so unbind can remove their listeners. unbind nulls the target first, so calling it twice
 * throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.open.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class CreateTeamSuccessActivity_ViewBinding implements Unbinder {
  private CreateTeamSuccessActivity target;

  /**
   * The manage button, kept only so unbind can detach its listener.
   */
  private View view7f0901f1;

  private View view7f090209;

  @UiThread
  public CreateTeamSuccessActivity_ViewBinding(CreateTeamSuccessActivity target) {
    // The decor view root lets the lookup find ids anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamSuccessActivity_ViewBinding(final CreateTeamSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.text = Utils.findRequiredViewAsType(source, R.id.create_success_text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_manage, "method 'goManage'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goManage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_auth, "method 'goAuth'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goAuth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTeamSuccessActivity target = this.target;
    // Clearing target first makes this unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
