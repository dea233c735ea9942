/*
 * Binds MARoomHolder's title, required-marker and value TextViews by id in the constructor, and
 * sets all three to null on unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.create.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MARoomHolder_ViewBinding implements Unbinder {
  private MARoomHolder target;

  @UiThread
  public MARoomHolder_ViewBinding(MARoomHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not a TextView, naming the field in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMust = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_must, "field 'tvMust'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MARoomHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind sees null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMust = null;
    target.tvValue = null;
  }
}
