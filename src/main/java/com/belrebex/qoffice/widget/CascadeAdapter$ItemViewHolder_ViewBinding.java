/*
 * Fills a CascadeAdapter item holder's check icon and name fields from its item view by id and
 * clears them on unbind; a second unbind throws.
 */
package com.belrebex.qoffice.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class CascadeAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CascadeAdapter.ItemViewHolder target;

  @UiThread
  public CascadeAdapter$ItemViewHolder_ViewBinding(CascadeAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The inflated item layout must contain both ids, with these view types, or binding fails
    // here.
    target.checkFi = Utils.findRequiredViewAsType(source, R.id.check_fi, "field 'checkFi'", FontIcon.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CascadeAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkFi = null;
    target.nameTv = null;
  }
}
