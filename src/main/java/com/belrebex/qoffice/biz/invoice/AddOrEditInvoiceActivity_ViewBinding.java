/*
 * Connects AddOrEditInvoiceActivity to its layout. The constructor looks up each annotated view by
 * id and assigns it to the activity's field. It also wires debounced click listeners on the save
 * and back views to save and onBack. unbind reverses this by clearing the fields and listeners,
 * and it may run only once per binding.
 */
package com.belrebex.qoffice.biz.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrebex.base.core.widget.TipBar;
import com.belrebex.hwm.R;

public class AddOrEditInvoiceActivity_ViewBinding implements Unbinder {
  private AddOrEditInvoiceActivity target;

  /**
   * Holds the save view so unbind can detach its listener; the next field does the same for the
   * back view.
   */
  private View view2131296789;

  private View view2131296612;

  @UiThread
  public AddOrEditInvoiceActivity_ViewBinding(AddOrEditInvoiceActivity target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrEditInvoiceActivity_ViewBinding(final AddOrEditInvoiceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The title and back ids come from the hwm R class and the rest from uban's, matching
    // the activity's annotations.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtTaxNum = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_tax_num, "field 'mEtTaxNum'", EditText.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_address, "field 'mEtAddress'", EditText.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    target.mEtBankName = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_bank_name, "field 'mEtBankName'", EditText.class);
    target.mEtBankAccount = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.et_bank_account, "field 'mEtBankAccount'", EditText.class);
    target.mTipBar = Utils.findRequiredViewAsType(source, com.belrebex.uban.R.id.tb_bar, "field 'mTipBar'", TipBar.class);
    view = Utils.findRequiredView(source, com.belrebex.uban.R.id.btn_save, "method 'save'");
    view2131296789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onBack'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditInvoiceActivity target = this.target;
    // A second unbind throws, because target is nulled here to mark the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtName = null;
    target.mEtTaxNum = null;
    target.mEtAddress = null;
    target.mEtPhoneNum = null;
    target.mEtBankName = null;
    target.mEtBankAccount = null;
    target.mTipBar = null;

    view2131296789.setOnClickListener(null);
    view2131296789 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
