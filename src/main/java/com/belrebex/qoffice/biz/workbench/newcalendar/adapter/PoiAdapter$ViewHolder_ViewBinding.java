/*
 * Binds the three row views of PoiAdapter.ViewHolder to the views found under the given source
 * view when constructed, and clears them again in unbind.
 */
package com.belrebex.qoffice.biz.workbench.newcalendar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class PoiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PoiAdapter.ViewHolder target;

  @UiThread
  public PoiAdapter$ViewHolder_ViewBinding(PoiAdapter.ViewHolder target, View source) {
    this.target = target;

    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // The divider is read as a plain View with no type cast, and its id comes from a different R
    // class than the two text views.
    target.divideLine = Utils.findRequiredView(source, com.belrebex.hwm.R.id.divide_line, "field 'divideLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PoiAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first call nulls the target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTv = null;
    target.descTv = null;
    target.divideLine = null;
  }
}
