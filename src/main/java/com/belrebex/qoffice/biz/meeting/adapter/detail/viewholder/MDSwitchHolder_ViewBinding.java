/*
 * Binds MDSwitchHolder's two TextViews from an item layout. The tv_value id comes from the uban
 * resource class and tv_title from the hwm one, matching the holder's annotations. unbind clears
 * both fields and throws if called a second time.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class MDSwitchHolder_ViewBinding implements Unbinder {
  private MDSwitchHolder target;

  @UiThread
  public MDSwitchHolder_ViewBinding(MDSwitchHolder target, View source) {
    this.target = target;

    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
    // The title id is fully qualified because the imported R here is the uban one, not the hwm
    // one.
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDSwitchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks this binding as used up, so a repeat unbind fails at the
    // check above.
    this.target = null;

    target.mTvValue = null;
    target.mTvTitle = null;
  }
}
