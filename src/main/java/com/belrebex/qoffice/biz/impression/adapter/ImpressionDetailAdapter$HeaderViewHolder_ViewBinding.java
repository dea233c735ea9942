/*
 * Wires the adapter's header row holder to its layout: the constructor finds the impression_tv
 * TextView in the inflated view and stores it in impressionTv, and unbind() clears that field
 * along with the held holder.
 */
package com.belrebex.qoffice.biz.impression.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class ImpressionDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private ImpressionDetailAdapter.HeaderViewHolder target;

  @UiThread
  public ImpressionDetailAdapter$HeaderViewHolder_ViewBinding(ImpressionDetailAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.impressionTv = Utils.findRequiredViewAsType(source, R.id.impression_tv, "field 'impressionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpressionDetailAdapter.HeaderViewHolder target = this.target;
    // A second unbind() finds target already null and throws here, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.impressionTv = null;
  }
}
