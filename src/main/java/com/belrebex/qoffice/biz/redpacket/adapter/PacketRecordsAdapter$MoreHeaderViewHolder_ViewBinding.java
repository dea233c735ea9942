/*
 * Connects the nine view fields of PacketRecordsAdapter.MoreHeaderViewHolder to the matching views
 * in the compact header layout, and releases them again. The constructor looks up each view by ID
 * under the source view and writes it straight into the holder's package-visible field. unbind
 * reverses this and may run only once per instance.
 */
package com.belrebex.qoffice.biz.redpacket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class PacketRecordsAdapter$MoreHeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a second unbind call
   * is detected and rejected.
   */
  private PacketRecordsAdapter.MoreHeaderViewHolder target;

  @UiThread
  public PacketRecordsAdapter$MoreHeaderViewHolder_ViewBinding(
      PacketRecordsAdapter.MoreHeaderViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the ID is missing under source or the view
    // has another type. So all nine views must be present in the layout.
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1_tv, "field 'num1Tv'", TextView.class);
    target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title1_tv, "field 'title1Tv'", TextView.class);
    target.num1Layout = Utils.findRequiredViewAsType(source, R.id.num1_layout, "field 'num1Layout'", LinearLayout.class);
    target.num2Tv = Utils.findRequiredViewAsType(source, R.id.num2_tv, "field 'num2Tv'", TextView.class);
    target.title2Tv = Utils.findRequiredViewAsType(source, R.id.title2_tv, "field 'title2Tv'", TextView.class);
    target.num2Layout = Utils.findRequiredViewAsType(source, R.id.num2_layout, "field 'num2Layout'", LinearLayout.class);
    target.num3Tv = Utils.findRequiredViewAsType(source, R.id.num3_tv, "field 'num3Tv'", TextView.class);
    target.title3Tv = Utils.findRequiredViewAsType(source, R.id.title3_tv, "field 'title3Tv'", TextView.class);
    target.num3Layout = Utils.findRequiredViewAsType(source, R.id.num3_layout, "field 'num3Layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PacketRecordsAdapter.MoreHeaderViewHolder target = this.target;
    // The check and the reset of this.target happen before the fields are cleared. A repeated call
    // therefore fails here and never touches a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num1Tv = null;
    target.title1Tv = null;
    target.num1Layout = null;
    target.num2Tv = null;
    target.title2Tv = null;
    target.num2Layout = null;
    target.num3Tv = null;
    target.title3Tv = null;
    target.num3Layout = null;
  }
}
