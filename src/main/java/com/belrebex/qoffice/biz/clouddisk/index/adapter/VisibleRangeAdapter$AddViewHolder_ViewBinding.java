/*
 * Fills the title text, checkbox and add icon of a VisibleRangeAdapter.AddViewHolder from its
 * inflated header view, and clears them on unbind. Each lookup throws if its id is missing. unbind
 * nulls the holder reference first, so calling it twice throws.
 */
package com.belrebex.qoffice.biz.clouddisk.index.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class VisibleRangeAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private VisibleRangeAdapter.AddViewHolder target;

  @UiThread
  public VisibleRangeAdapter$AddViewHolder_ViewBinding(
      VisibleRangeAdapter.AddViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.check_box, "field 'checkBox'", CheckBox.class);
    // addIcon is only shown or hidden, so it is looked up as a plain View with no class check.
    target.addIcon = Utils.findRequiredView(source, com.belrebex.uban.R.id.add_icon, "field 'addIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VisibleRangeAdapter.AddViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.checkBox = null;
    target.addIcon = null;
  }
}
