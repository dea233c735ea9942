/*
 * Binds and unbinds the views of one invoice row holder. The constructor looks up each required
 * view in the row's root view by id and stores it in the holder's fields. unbind clears those
 * fields and drops the holder reference, so each binding can be unbound only once.
 */
package com.belrebex.qoffice.biz.invoice.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrebex.uban.R;

public class SelectInvoiceAdapter$InvoiceHolder_ViewBinding implements Unbinder {
    private SelectInvoiceAdapter.InvoiceHolder target;

    @UiThread
    public SelectInvoiceAdapter$InvoiceHolder_ViewBinding(SelectInvoiceAdapter.InvoiceHolder target, View source) {
        this.target = target;

        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtTaxNumber = Utils.findRequiredViewAsType(source, R.id.txt_tax_number, "field 'mTxtTaxNumber'", TextView.class);
        target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
        // The container id comes from a different resource class than the ids of the three text
        // views.
        target.mContainer = Utils.findRequiredView(source, com.belrebex.hwm.R.id.ll_container, "field 'mContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectInvoiceAdapter.InvoiceHolder target = this.target;
        // A second unbind call throws here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtTaxNumber = null;
        target.mTxtType = null;
        target.mContainer = null;
    }
}
