/*
 * Binds IndustryTempHolder's root, effect container, effect image, shortcut row container and
 * flipper from the item view, and nulls all five on unbind, which throws if called a second time.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class IndustryTempHolder_ViewBinding implements Unbinder {
  private IndustryTempHolder target;

  @UiThread
  public IndustryTempHolder_ViewBinding(IndustryTempHolder target, View source) {
    this.target = target;

    // The root and effect container are only needed as plain Views, so they are looked up without
    // a type check; the other three must match their declared classes or the lookup throws.
    target.mRlRoot = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'");
    target.mRlEffectContainer = Utils.findRequiredView(source, com.belrebex.uban.R.id.rl_effect_container, "field 'mRlEffectContainer'");
    target.mIvEffect = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.iv_effect, "field 'mIvEffect'", ImageView.class);
    target.mLlAdContainer = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.ll_ad_container, "field 'mLlAdContainer'", LinearLayout.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.marquee_view, "field 'mMarqueeView'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndustryTempHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    target.mRlRoot = null;
    target.mRlEffectContainer = null;
    target.mIvEffect = null;
    target.mLlAdContainer = null;
    target.mMarqueeView = null;
  }
}
