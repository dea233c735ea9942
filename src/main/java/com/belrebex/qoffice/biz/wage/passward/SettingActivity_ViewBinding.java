/*
 * Connects SettingActivity's three row fields and its back button to their views through
 * ButterKnife. The constructor looks up each view by id in the given root, casts it into the
 * target's field where there is one, keeps the view in its own field and sets a debouncing
 * listener that forwards the tapped view to target.onClick, which then dispatches by id. unbind
 * undoes all of this, once; the stored views are kept only so their listeners can be detached
 * there.
 */
package com.belrebex.qoffice.biz.wage.passward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131296612;

  private View view2131300298;

  private View view2131298098;

  private View view2131300081;

  /**
   * Uses the activity window's decor view as the root, so it must run after setContentView or the
   * required lookups fail.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.re_set_password, "field 'reSetPassword' and method 'onClick'");
    target.reSetPassword = Utils.castView(view, R.id.re_set_password, "field 'reSetPassword'", RelativeLayout.class);
    view2131300298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = Utils.castView(view, R.id.forget_password, "field 'forgetPassword'", RelativeLayout.class);
    view2131298098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_setting, "field 'otherSetting' and method 'onClick'");
    target.otherSetting = Utils.castView(view, R.id.other_setting, "field 'otherSetting'", LinearLayout.class);
    view2131300081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back has no field in the activity; only its listener is set, and the view is kept so unbind
    // can clear it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reSetPassword = null;
    target.forgetPassword = null;
    target.otherSetting = null;

    view2131300298.setOnClickListener(null);
    view2131300298 = null;
    view2131298098.setOnClickListener(null);
    view2131298098 = null;
    view2131300081.setOnClickListener(null);
    view2131300081 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
