/*
 * Abstract base for edit replies: __process decodes with __unpackEditInvoiceTitle into a holder
 * started at "", so process gets "" with the return code whenever no update time was read.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class EditInvoiceTitleCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableString updateTime = new MutableString("");
		int _ret_ = InvoiceTitleClient.__unpackEditInvoiceTitle(node, updateTime);
		process(_ret_, updateTime.get());
	}

	protected abstract void process(int retcode, String updateTime);
}
