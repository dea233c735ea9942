/*
 * Connects MDSignHolder's view fields to the views inside an item layout, and later disconnects
 * them. The constructor looks up each id in the source view and casts it to the field's type; if a
 * view is missing or has the wrong type, the quoted field description names it in the thrown
 * error. unbind drops the holder's references to every view and marks the binding as cleared. A
 * second call throws instead of silently doing nothing, and the target must not be used after
 * unbind.
 */
package com.belrebex.qoffice.biz.meeting.adapter.detail.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.uban.R;

public class MDSignHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings have already been cleared.
   */
  private MDSignHolder target;

  @UiThread
  public MDSignHolder_ViewBinding(MDSignHolder target, View source) {
    this.target = target;

    // Every id is resolved against the same source view, so all fields refer to views within a
    // single item layout.
    target.openSignTv = Utils.findRequiredViewAsType(source, R.id.open_sign_tv, "field 'openSignTv'", CustomizedButton.class);
    target.openSignLayout = Utils.findRequiredViewAsType(source, R.id.open_sign_layout, "field 'openSignLayout'", LinearLayout.class);
    target.signStatusTv = Utils.findRequiredViewAsType(source, R.id.sign_status_tv, "field 'signStatusTv'", TextView.class);
    target.signNumberTv = Utils.findRequiredViewAsType(source, R.id.sign_number_tv, "field 'signNumberTv'", TextView.class);
    target.signArrowIv = Utils.findRequiredViewAsType(source, R.id.sign_arrow_iv, "field 'signArrowIv'", FontIcon.class);
    target.signStatusLayout = Utils.findRequiredViewAsType(source, R.id.sign_status_layout, "field 'signStatusLayout'", RelativeLayout.class);
    target.numberCodeTv = Utils.findRequiredViewAsType(source, R.id.number_code_tv, "field 'numberCodeTv'", TextView.class);
    target.updateNoCodeTv = Utils.findRequiredViewAsType(source, R.id.update_no_code_tv, "field 'updateNoCodeTv'", TextView.class);
    target.showNumberCodeLayout = Utils.findRequiredViewAsType(source, R.id.show_number_code_layout, "field 'showNumberCodeLayout'", RelativeLayout.class);
    target.qrCodeIv = Utils.findRequiredViewAsType(source, R.id.qr_code_iv, "field 'qrCodeIv'", ImageView.class);
    target.qrCodeLayout = Utils.findRequiredViewAsType(source, R.id.qr_code_layout, "field 'qrCodeLayout'", FrameLayout.class);
    target.signDescTv = Utils.findRequiredViewAsType(source, R.id.sign_desc_tv, "field 'signDescTv'", TextView.class);
    target.qrCodeFi = Utils.findRequiredViewAsType(source, R.id.qr_code_fi, "field 'qrCodeFi'", FontIcon.class);
    target.showQrCodeLayout = Utils.findRequiredViewAsType(source, R.id.show_qr_code_layout, "field 'showQrCodeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDSignHolder target = this.target;
    // Guards against unbinding twice, which would otherwise clear fields on a holder that may have
    // been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the holder's references to the views.
    target.openSignTv = null;
    target.openSignLayout = null;
    target.signStatusTv = null;
    target.signNumberTv = null;
    target.signArrowIv = null;
    target.signStatusLayout = null;
    target.numberCodeTv = null;
    target.updateNoCodeTv = null;
    target.showNumberCodeLayout = null;
    target.qrCodeIv = null;
    target.qrCodeLayout = null;
    target.signDescTv = null;
    target.qrCodeFi = null;
    target.showQrCodeLayout = null;
  }
}
