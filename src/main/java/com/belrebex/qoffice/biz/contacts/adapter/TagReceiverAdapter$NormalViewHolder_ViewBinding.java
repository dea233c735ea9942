/*
 * Connects the views of one select_tag_item row to the fields of a
 * TagReceiverAdapter.NormalViewHolder, and later disconnects them. The constructor finds each view
 * by id in source and fails at once if one is missing or has the wrong type. unbind nulls the same
 * five fields and works only once; a second call throws because target is already null.
 */
package com.belrebex.qoffice.biz.contacts.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class TagReceiverAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private TagReceiverAdapter.NormalViewHolder target;

  @UiThread
  public TagReceiverAdapter$NormalViewHolder_ViewBinding(TagReceiverAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // count_tv, show_detail_layout and item_layout come from the uban R class, while check_box and
    // name_tv come from hwm, matching the ids in the holder's BindView annotations.
    target.countTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.count_tv, "field 'countTv'", TextView.class);
    target.showDetailLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.show_detail_layout, "field 'showDetailLayout'", LinearLayout.class);
    target.itemLayout = Utils.findRequiredView(source, com.belrebex.uban.R.id.item_layout, "field 'itemLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TagReceiverAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.nameTv = null;
    target.countTv = null;
    target.showDetailLayout = null;
    target.itemLayout = null;
  }
}
