/*
 * Fills a group row holder's name, count, department label and checkbox fields by looking each
 * view up by id in the row, and sets them back to null on unbind. Each lookup is required and
 * type-checked. A missing or wrongly typed view therefore fails when the holder is bound, not
 * later inside the adapter.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class MyGroupAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null afterwards marks the binding as released.
   */
  private MyGroupAdapter.CommonViewHolder target;

  @UiThread
  public MyGroupAdapter$CommonViewHolder_ViewBinding(MyGroupAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.group_item_name, "field 'name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.group_item_count, "field 'count'", TextView.class);
    target.departmentIcon = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.group_item_icon, "field 'departmentIcon'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGroupAdapter.CommonViewHolder target = this.target;
    // A second unbind call hits this guard and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.count = null;
    target.departmentIcon = null;
    target.checkBox = null;
  }
}
