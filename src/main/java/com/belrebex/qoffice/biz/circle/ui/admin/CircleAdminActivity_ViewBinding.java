/*
 * Attaches CircleAdminActivity's four click handlers to views found under the given root, and
 * removes them in unbind. No fields are set on the activity, so the views are stored here only to
 * detach their listeners later. Each listener holds the activity passed to the constructor, and
 * unbind is what stops those views from referencing it.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class CircleAdminActivity_ViewBinding implements Unbinder {
  private CircleAdminActivity target;

  private View view2131296384;

  private View view2131298094;

  private View view2131297069;

  private View view2131296612;

  @UiThread
  public CircleAdminActivity_ViewBinding(CircleAdminActivity target) {
    // This searches the whole window, so it only finds the rows after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleAdminActivity_ViewBinding(final CircleAdminActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a renamed id
    // shows up at bind time rather than as a dead row.
    view = Utils.findRequiredView(source, R.id.add_word_layout, "method 'clickAddWord'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.forbidden_user_layout, "method 'clickForbidden'");
    view2131298094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForbidden();
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_restrict_layout, "method 'clickRestrict'");
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRestrict();
      }
    });
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.back, "method 'clickBack'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This guards against a second unbind, which would otherwise fail on the view fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131298094.setOnClickListener(null);
    view2131298094 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
