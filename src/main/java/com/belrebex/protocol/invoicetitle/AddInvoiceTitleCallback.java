/*
 * Abstract base for asynchronous add replies. __process decodes the ResponseNode with
 * InvoiceTitleClient.__unpackAddInvoiceTitle into a fresh holder, then passes the return code and
 * the holder's titleId to the subclass's process.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AddInvoiceTitleCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableLong titleId = new MutableLong();
		int _ret_ = InvoiceTitleClient.__unpackAddInvoiceTitle(node, titleId);
		process(_ret_, titleId.get());
	}

	protected abstract void process(int retcode, long titleId);
}
