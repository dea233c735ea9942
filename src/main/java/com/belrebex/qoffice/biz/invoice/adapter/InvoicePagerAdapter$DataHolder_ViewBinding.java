/*
 * Binds the views of one filled invoice card to the fields of an InvoicePagerAdapter.DataHolder,
 * and later clears them. The constructor looks up each required view in source by id and assigns
 * it to the matching holder field. unbind nulls those same fields. The two calls must come in that
 * order, and unbind may run only once per binding.
 */
package com.belrebex.qoffice.biz.invoice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class InvoicePagerAdapter$DataHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private InvoicePagerAdapter.DataHolder target;

  /**
   * Each lookup fails if the id is missing from source or the view has a different type, and the
   * quoted field name goes into the message. A layout change that drops or retypes one of these
   * views therefore fails here, when the card is built.
   */
  @UiThread
  public InvoicePagerAdapter$DataHolder_ViewBinding(InvoicePagerAdapter.DataHolder target,
      View source) {
    this.target = target;

    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvTaxNum = Utils.findRequiredViewAsType(source, R.id.tv_tax_num, "field 'mTvTaxNum'", TextView.class);
    target.mTvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mTvCompanyAddress'", TextView.class);
    target.mLlCompanyAddress = Utils.findRequiredViewAsType(source, R.id.ll_company_address, "field 'mLlCompanyAddress'", LinearLayout.class);
    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    target.mLlPhoneNum = Utils.findRequiredViewAsType(source, R.id.ll_phone_num, "field 'mLlPhoneNum'", LinearLayout.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mLlBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'mLlBankName'", LinearLayout.class);
    target.mTvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'mTvBankAccount'", TextView.class);
    target.mLlBankAccount = Utils.findRequiredViewAsType(source, R.id.ll_bank_account, "field 'mLlBankAccount'", LinearLayout.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'mTvExpand'", TextView.class);
    target.mImgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'mImgQrcode'", ImageView.class);
    target.mLlCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'mLlCopy'", LinearLayout.class);
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    target.mLlDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mLlDelete'", LinearLayout.class);
    target.mLlSubContainer = Utils.findRequiredViewAsType(source, R.id.ll_sub_container, "field 'mLlSubContainer'", LinearLayout.class);
    // ll_container is resolved from the hwm resource class rather than the uban one used by the
    // other ids, matching the id named on the holder field.
    target.mLlContainer = Utils.findRequiredViewAsType(source, com.belrebex.hwm.R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    // mViewHead and mViewFill are plain View fields, so they are looked up without a type check.
    target.mViewHead = Utils.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
    target.mViewFill = Utils.findRequiredView(source, R.id.view_fill, "field 'mViewFill'");
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_code_container, "field 'mRlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicePagerAdapter.DataHolder target = this.target;
    // The target is read into a local and the field cleared before any holder field is touched, so
    // a repeated call throws instead of nulling an unbound holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvTaxNum = null;
    target.mTvCompanyAddress = null;
    target.mLlCompanyAddress = null;
    target.mTvPhoneNum = null;
    target.mLlPhoneNum = null;
    target.mTvBankName = null;
    target.mLlBankName = null;
    target.mTvBankAccount = null;
    target.mLlBankAccount = null;
    target.mTvExpand = null;
    target.mImgQrcode = null;
    target.mLlCopy = null;
    target.mLlEdit = null;
    target.mLlDelete = null;
    target.mLlSubContainer = null;
    target.mLlContainer = null;
    target.mViewHead = null;
    target.mViewFill = null;
    target.mRlContainer = null;
  }
}
