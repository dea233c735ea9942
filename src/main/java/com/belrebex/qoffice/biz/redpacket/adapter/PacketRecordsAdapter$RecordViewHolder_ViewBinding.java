/*
 * Fills the four text views and the divider view of PacketRecordsAdapter.RecordViewHolder from one
 * record row, and clears them on unbind. It must be constructed with the row's root view. unbind
 * works once per instance and throws if it is called again.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.mail.R;

public class PacketRecordsAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private PacketRecordsAdapter.RecordViewHolder target;

  @UiThread
  public PacketRecordsAdapter$RecordViewHolder_ViewBinding(
      PacketRecordsAdapter.RecordViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.desc_tv, "field 'descTv'", TextView.class);
    // The divider is fetched as a plain View without a type check, matching the View type of the
    // holder field.
    target.bottomLine = Utils.findRequiredView(source, com.belrebex.hwm.R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketRecordsAdapter.RecordViewHolder target = this.target;
    // Once target is null, any later unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.descTv = null;
    target.bottomLine = null;
  }
}
