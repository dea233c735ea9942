/*
 * Connects the subtitle text field of a SubTitleViewHolder to its view and releases it on unbind.
 * A second unbind throws.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class SubTitleViewHolder_ViewBinding implements Unbinder {
  private SubTitleViewHolder target;

  @UiThread
  public SubTitleViewHolder_ViewBinding(SubTitleViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is absent or the view is not a TextView.
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.sub_title_tv, "field 'subTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTitleTv = null;
  }
}
