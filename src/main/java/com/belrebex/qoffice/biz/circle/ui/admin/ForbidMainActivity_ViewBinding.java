/*
 * Connects ForbidMainActivity to its layout. The constructor finds the user list under the given
 * root and stores it in the activity's field. It then attaches debounced click listeners to the
 * add and back views, which call addUser and clickBack. unbind clears the field and both
 * listeners, and throws if called a second time.
 */
package com.belrebex.qoffice.biz.circle.ui.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ForbidMainActivity_ViewBinding implements Unbinder {
  private ForbidMainActivity target;

  private View view2131296370;

  private View view2131296612;

  @UiThread
  public ForbidMainActivity_ViewBinding(ForbidMainActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForbidMainActivity_ViewBinding(final ForbidMainActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if rv_forbid_users is missing or is not a RecyclerView.
    target.mRvForbidUsers = Utils.findRequiredViewAsType(source, R.id.rv_forbid_users, "field 'mRvForbidUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.add_layout, "method 'addUser'");
    // Kept so unbind can detach the click listener.
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addUser();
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
    ForbidMainActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the field so the activity no longer holds the list view after unbinding.
    target.mRvForbidUsers = null;

    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
