/*
 * Abstract base for delete replies: __process reduces the response to one return code through
 * InvoiceTitleClient.__unpackDeleteInvoiceTitle and hands it to process.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DeleteInvoiceTitleCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		int _ret_ = InvoiceTitleClient.__unpackDeleteInvoiceTitle(node);
		process(_ret_);
	}

	protected abstract void process(int retcode);
}
