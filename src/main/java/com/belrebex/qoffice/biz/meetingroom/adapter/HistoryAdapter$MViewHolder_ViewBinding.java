/*
 * Fills the five view fields of a HistoryAdapter row holder by looking up each id in the inflated
 * row, and clears them again on unbind. ButterKnife.bind in MViewHolder reaches this constructor.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class HistoryAdapter$MViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.MViewHolder target;

  @UiThread
  public HistoryAdapter$MViewHolder_ViewBinding(HistoryAdapter.MViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a layout change fails when the holder is created rather than later at bind time.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.purposeTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.purpose_tv, "field 'purposeTv'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.status_view, "field 'statusView'", CustomizedButton.class);
    target.textIcon = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.text_icon, "field 'textIcon'", FontIcon.class);
    target.textTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.text_tv, "field 'textTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.MViewHolder target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.purposeTv = null;
    target.statusView = null;
    target.textIcon = null;
    target.textTv = null;
  }
}
