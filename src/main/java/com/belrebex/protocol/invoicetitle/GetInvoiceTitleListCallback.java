/*
 * Abstract base for title-list replies: __process decodes into a new list via
 * __unpackGetInvoiceTitleList and calls process with the code and the list, which may be partial
 * on failure.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetInvoiceTitleListCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		ArrayList<InvoiceTitleInfo> list = new ArrayList<InvoiceTitleInfo>();
		int _ret_ = InvoiceTitleClient.__unpackGetInvoiceTitleList(node, list);
		process(_ret_, list);
	}

	protected abstract void process(int retcode, ArrayList<InvoiceTitleInfo> list);
}
