/*
 * Binds the add-device container of ManagerDevicesAdapter's header holder to its field when
 * ButterKnife.bind runs, and clears it on unbind.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class ManagerDevicesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ManagerDevicesAdapter.HeaderViewHolder target;

  @UiThread
  public ManagerDevicesAdapter$HeaderViewHolder_ViewBinding(ManagerDevicesAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if add_layout is missing or is not a LinearLayout. The header holder needs this field
    // set before it attaches its click listener.
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerDevicesAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLayout = null;
  }
}
