/*
 * Fills a MASwitchHolder's switch and title fields from its item view with required ButterKnife
 * lookups, and sets them to null again on unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.uban.R;

public class MASwitchHolder_ViewBinding implements Unbinder {
  private MASwitchHolder target;

  @UiThread
  public MASwitchHolder_ViewBinding(MASwitchHolder target, View source) {
    this.target = target;

    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.sb_switch, "field 'mSwitchButton'", SwitchButton.class);
    // The title id is taken from com.belrebex.hwm.R, while the switch id comes from the imported
    // R; each must match the id on the holder's matching field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MASwitchHolder target = this.target;
    // Because the first unbind sets target to null, a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitchButton = null;
    target.mTvTitle = null;
  }
}
