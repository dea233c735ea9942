/*
 * Abstract base for replies to the all-titles request: __process decodes into a fresh list with
 * __unpackGetAllInvoiceTitleList and passes it to process; on failure the list may be empty or
 * partial.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetAllInvoiceTitleListCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		ArrayList<InvoiceTitleInfo> list = new ArrayList<InvoiceTitleInfo>();
		int _ret_ = InvoiceTitleClient.__unpackGetAllInvoiceTitleList(node, list);
		process(_ret_, list);
	}

	protected abstract void process(int retcode, ArrayList<InvoiceTitleInfo> list);
}
