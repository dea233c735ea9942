/*
 * Wires the label field of a MoreViewHolder to its view on bind and releases it on unbind. unbind
 * may be called only once per binding.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MoreViewHolder_ViewBinding implements Unbinder {
  private MoreViewHolder target;

  @UiThread
  public MoreViewHolder_ViewBinding(MoreViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is absent or is not a TextView.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at once.
    this.target = null;

    target.titleTv = null;
  }
}
