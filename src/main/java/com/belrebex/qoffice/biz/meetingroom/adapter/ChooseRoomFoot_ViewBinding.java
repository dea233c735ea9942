/*
 * Finds the footer's check icon, check layout, address field and delete icon in the given view and
 * stores them on the footer. Unbind nulls all four, and a second unbind throws because the stored
 * target is already cleared. The check icon id comes from the imported resource class and the
 * others from the uban resource class.
 */
package com.belrebex.qoffice.biz.meetingroom.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.SmileEditText;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.hwm.R;

public class ChooseRoomFoot_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the guard against a second unbind.
   */
  private ChooseRoomFoot target;

  @UiThread
  public ChooseRoomFoot_ViewBinding(ChooseRoomFoot target, View source) {
    this.target = target;

    target.checkFi = Utils.findRequiredViewAsType(source, R.id.check_fi, "field 'checkFi'", FontIcon.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.check_layout, "field 'checkLayout'", LinearLayout.class);
    target.addressEt = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.address_et, "field 'addressEt'", SmileEditText.class);
    target.deleteFi = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.delete_fi, "field 'deleteFi'", FontIcon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseRoomFoot target = this.target;
    // Fails loudly when the bindings were already cleared, instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkFi = null;
    target.checkLayout = null;
    target.addressEt = null;
    target.deleteFi = null;
  }
}
