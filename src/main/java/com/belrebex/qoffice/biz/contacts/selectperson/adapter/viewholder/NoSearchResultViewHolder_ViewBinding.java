/*
 * Looks up the message text and its container for a NoSearchResultViewHolder. Either lookup fails
 * with an exception naming the field if the view is missing or has another type. unbind drops the
 * holder and both view references, and it may be called only once.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.hwm.R;

public class NoSearchResultViewHolder_ViewBinding implements Unbinder {
  private NoSearchResultViewHolder target;

  @UiThread
  public NoSearchResultViewHolder_ViewBinding(NoSearchResultViewHolder target, View source) {
    this.target = target;

    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_no_result, "field 'tvNoResult'", TextView.class);
    target.noResultView = Utils.findRequiredViewAsType(source, R.id.no_result_view, "field 'noResultView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSearchResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeated unbind throw.
    this.target = null;

    target.tvNoResult = null;
    target.noResultView = null;
  }
}
