/*
 * Binds the views of PacketBaseFragment by looking each id up in the source view and assigning it
 * to the matching field, and clears those fields again on unbind.
 */
package com.belrebex.qoffice.biz.redpacket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.uban.R;

public class PacketBaseFragment_ViewBinding implements Unbinder {
  private PacketBaseFragment target;

  @UiThread
  public PacketBaseFragment_ViewBinding(PacketBaseFragment target, View source) {
    this.target = target;

    target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoneyView'", EditText.class);
    target.mTotalMoneyView = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoneyView'", TextView.class);
    target.mYuanView = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'mYuanView'", TextView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescView'", EditText.class);
    target.mBigCountView = Utils.findRequiredViewAsType(source, R.id.big_count, "field 'mBigCountView'", TextView.class);
    target.mCautionView = Utils.findRequiredViewAsType(source, R.id.caution, "field 'mCautionView'", TipBar.class);
    target.mSureView = Utils.findRequiredView(source, com.belrebex.hwm.R.id.save, "field 'mSureView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw; afterwards the fragment's view fields are
    // null, so helpers such as setCautionText must not run.
    PacketBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoneyView = null;
    target.mTotalMoneyView = null;
    target.mYuanView = null;
    target.mDescView = null;
    target.mBigCountView = null;
    target.mCautionView = null;
    target.mSureView = null;
  }
}
