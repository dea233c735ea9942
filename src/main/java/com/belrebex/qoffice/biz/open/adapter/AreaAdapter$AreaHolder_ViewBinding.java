/*
 * Binds and releases the two views an AreaHolder uses, looking each one up by id in the row view
 * and storing it in the holder's fields.
 */
package com.belrebex.qoffice.biz.open.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class AreaAdapter$AreaHolder_ViewBinding implements Unbinder {
  private AreaAdapter.AreaHolder target;

  @UiThread
  public AreaAdapter$AreaHolder_ViewBinding(AreaAdapter.AreaHolder target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing or the view has the wrong type, so a layout
    // that lacks either view fails at bind time. The container id comes from a different module's
    // R class.
    target.txtAreaName = Utils.findRequiredViewAsType(source, R.id.txt_area_name, "field 'txtAreaName'", TextView.class);
    target.container = Utils.findRequiredView(source, com.belrebex.hwm.R.id.rl_container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaAdapter.AreaHolder target = this.target;
    // The target is cleared first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAreaName = null;
    target.container = null;
  }
}
