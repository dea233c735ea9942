/*
 * Assigns SceneSettingHolder's mLlSetting from the ll_setting view, which must be a LinearLayout,
 * and clears it on unbind. The holder sets its click listener right after this runs, so the field
 * is non-null by then, and a second unbind throws.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SceneSettingHolder_ViewBinding implements Unbinder {
  private SceneSettingHolder target;

  @UiThread
  public SceneSettingHolder_ViewBinding(SceneSettingHolder target, View source) {
    this.target = target;

    target.mLlSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'mLlSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneSettingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSetting = null;
  }
}
