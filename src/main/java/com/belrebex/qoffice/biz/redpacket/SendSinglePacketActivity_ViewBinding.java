/*
 * Binds the single-packet activity's caution bar, amount, total, yuan, description and big-count
 * views by type, plus the save view untyped, after the parent binding runs. A click on the save
 * view calls saveMoney through a debouncing listener. The save view is also kept in view2131300605
 * so unbind can detach that listener.
 */
package com.belrebex.qoffice.biz.redpacket;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.uban.R;

public class SendSinglePacketActivity_ViewBinding extends SendBasePacketActivity_ViewBinding {
  private SendSinglePacketActivity target;

  /**
   * Held apart from target.mSaveView because unbind nulls the target's fields and drops target
   * before removing the listener.
   */
  private View view2131300605;

  @UiThread
  public SendSinglePacketActivity_ViewBinding(SendSinglePacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendSinglePacketActivity_ViewBinding(final SendSinglePacketActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCautionView = Utils.findRequiredViewAsType(source, R.id.caution, "field 'mCautionView'", TipBar.class);
    target.mMoneyView = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoneyView'", EditText.class);
    target.mTotalMoneyView = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'mTotalMoneyView'", TextView.class);
    target.mYuanView = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'mYuanView'", TextView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'mDescView'", EditText.class);
    target.mBigCountView = Utils.findRequiredViewAsType(source, R.id.big_count, "field 'mBigCountView'", TextView.class);
    view = Utils.findRequiredView(source, com.belrebex.hwm.R.id.save, "field 'mSaveView' and method 'saveMoney'");
    target.mSaveView = view;
    view2131300605 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has moved past
    // the current one, which keeps a quick burst of taps from running saveMoney more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveMoney();
      }
    });
  }

  @Override
  public void unbind() {
    SendSinglePacketActivity target = this.target;
    // Calling unbind twice throws, and the fields are cleared and the listener removed before the
    // parent unbinds its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCautionView = null;
    target.mMoneyView = null;
    target.mTotalMoneyView = null;
    target.mYuanView = null;
    target.mDescView = null;
    target.mBigCountView = null;
    target.mSaveView = null;

    view2131300605.setOnClickListener(null);
    view2131300605 = null;

    super.unbind();
  }
}
