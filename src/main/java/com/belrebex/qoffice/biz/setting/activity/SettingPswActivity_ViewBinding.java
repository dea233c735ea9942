/*
 * Connects SettingPswActivity's annotated fields to views found under a root view and routes
 * clicks on the finish view to setPsw. Construction must run on the UI thread once the layout is
 * in place. unbind nulls every bound field, detaches the click listener and refuses a second call.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SettingPswActivity_ViewBinding implements Unbinder {
  private SettingPswActivity target;

  /**
   * Holds the finish view so unbind can still detach its listener after the activity's fields are
   * cleared.
   */
  private View view2131298019;

  @UiThread
  public SettingPswActivity_ViewBinding(SettingPswActivity target) {
    // The root is the window's decor view, so setContentView has to have run first, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPswActivity_ViewBinding(final SettingPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.settingDesc = Utils.findRequiredViewAsType(source, R.id.setting_desc, "field 'settingDesc'", TextView.class);
    // The finish view serves both as the btnFinish field and as the click source, so it is looked
    // up once and then cast.
    view = Utils.findRequiredView(source, R.id.finish, "field 'btnFinish' and method 'setPsw'");
    target.btnFinish = Utils.castView(view, R.id.finish, "field 'btnFinish'", TextView.class);
    view2131298019 = view;
    // The debouncing listener filters rapid repeated taps so setPsw is not fired twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPsw();
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phoneNum, "field 'tvPhone'", TextView.class);
    target.etOldPsw = Utils.findRequiredViewAsType(source, R.id.etOldPsw, "field 'etOldPsw'", TextView.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.etPsw, "field 'etPsw'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.etPswConfirm, "field 'etConfirm'", EditText.class);
    target.line0 = Utils.findRequiredView(source, R.id.line0, "field 'line0'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPswActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingDesc = null;
    target.btnFinish = null;
    target.tvPhone = null;
    target.etOldPsw = null;
    target.etPsw = null;
    target.etConfirm = null;
    target.line0 = null;
    target.line1 = null;
    target.line2 = null;

    // Removing the listener drops its reference to the activity.
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
  }
}
