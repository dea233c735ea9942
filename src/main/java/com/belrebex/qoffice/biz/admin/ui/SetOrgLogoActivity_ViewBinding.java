/*
 * Connects SetOrgLogoActivity to its layout. The constructor looks up the logo image view and the
 * pick button in source, keeping the button so unbind can remove its listener; the one-argument
 * form uses the window's decor view. unbind clears the field and listener and throws if called
 * again.
 */
package com.belrebex.qoffice.biz.admin.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

/**
 * Binds SetOrgLogoActivity's views by id and sends their clicks on through DebouncingOnClickListener.
 */
public class SetOrgLogoActivity_ViewBinding implements Unbinder {
  private SetOrgLogoActivity target;

  private View viewBtnPick;

  @UiThread
  public SetOrgLogoActivity_ViewBinding(SetOrgLogoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetOrgLogoActivity_ViewBinding(final SetOrgLogoActivity target, View source) {
    this.target = target;

    View view;
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pick, "method 'pick'");
    viewBtnPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetOrgLogoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a repeated unbind fails the null check above.
    this.target = null;

    target.mLogo = null;

    viewBtnPick.setOnClickListener(null);
    viewBtnPick = null;
  }
}
