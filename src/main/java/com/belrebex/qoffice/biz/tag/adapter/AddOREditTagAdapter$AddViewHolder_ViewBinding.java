/*
 * Looks up the tag-name input, the member section and the add row inside the header item view and
 * stores them in the AddViewHolder's fields; unbind later clears those fields so the holder stops
 * referencing the views.
 */
package com.belrebex.qoffice.biz.tag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class AddOREditTagAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private AddOREditTagAdapter.AddViewHolder target;

  /**
   * findRequiredViewAsType fails when an id is missing or the view has another type, so the header
   * layout must contain all three views; add_layout is resolved from the hwm resource class, the
   * other two from uban.
   */
  @UiThread
  public AddOREditTagAdapter$AddViewHolder_ViewBinding(AddOREditTagAdapter.AddViewHolder target,
      View source) {
    this.target = target;

    target.tagNameEt = Utils.findRequiredViewAsType(source, R.id.tag_name_et, "field 'tagNameEt'", EditText.class);
    target.memberLayout = Utils.findRequiredViewAsType(source, R.id.member_layout, "field 'memberLayout'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.add_layout, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOREditTagAdapter.AddViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagNameEt = null;
    target.memberLayout = null;
    target.addLayout = null;
  }
}
