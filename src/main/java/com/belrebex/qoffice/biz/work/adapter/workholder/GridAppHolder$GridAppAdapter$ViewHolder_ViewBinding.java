/*
 * Fills the grid cell holder's icon, name and container fields from its item view and nulls them
 * on unbind; a second unbind throws IllegalStateException.
 */
package com.belrebex.qoffice.biz.work.adapter.workholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belrebex.hwm.R;

public class GridAppHolder$GridAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridAppHolder.GridAppAdapter.ViewHolder target;

  @UiThread
  public GridAppHolder$GridAppAdapter$ViewHolder_ViewBinding(GridAppHolder.GridAppAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", SimpleDraweeView.class);
    // The name is looked up by txt_name from a different R class than the icon and container ids,
    // and like them it is a required lookup, so the inflated cell layout must contain it.
    target.mTvName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.txt_name, "field 'mTvName'", TextView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAppHolder.GridAppAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTvName = null;
    target.mLlContainer = null;
  }
}
