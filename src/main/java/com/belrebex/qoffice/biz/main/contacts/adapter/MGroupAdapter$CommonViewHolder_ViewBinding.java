/*
 * Assigns the name, count and label text views of a group row to the holder and clears them in
 * unbind; the normal row binding extends this class, so these lookups run for every group row
 * before its avatar is bound.
 */
package com.belrebex.qoffice.biz.main.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MGroupAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private MGroupAdapter.CommonViewHolder target;

  @UiThread
  public MGroupAdapter$CommonViewHolder_ViewBinding(MGroupAdapter.CommonViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.group_item_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.group_item_count, "field 'count'", TextView.class);
    // The label view's id comes from another module's R class than the two above.
    target.departmentIcon = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.group_item_icon, "field 'departmentIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MGroupAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.count = null;
    target.departmentIcon = null;
  }
}
