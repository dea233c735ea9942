/*
 * Binds the fingerprint screen's single switch from a source view into switch_btn and clears it on
 * unbind.
 */
package com.belrebex.qoffice.biz.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.hwm.R;

public class FingerprintLoginSettingActivity_ViewBinding implements Unbinder {
  private FingerprintLoginSettingActivity target;

  @UiThread
  public FingerprintLoginSettingActivity_ViewBinding(FingerprintLoginSettingActivity target) {
    // Without a given source, the window decor view is used, so it must already hold the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerprintLoginSettingActivity_ViewBinding(FingerprintLoginSettingActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SwitchButton.
    target.switch_btn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'switch_btn'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintLoginSettingActivity target = this.target;
    // A second unbind throws, because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_btn = null;
  }
}
