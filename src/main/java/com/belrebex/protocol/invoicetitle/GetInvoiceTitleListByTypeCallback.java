/*
 * Abstract base for by-type replies: __process decodes into two fresh lists with
 * __unpackGetInvoiceTitleListByType, the reply's first array into list and its second into
 * personalList, then calls process with the return code and both lists.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetInvoiceTitleListByTypeCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		ArrayList<InvoiceTitleInfo> list = new ArrayList<InvoiceTitleInfo>();
		ArrayList<InvoiceTitleInfo> personalList = new ArrayList<InvoiceTitleInfo>();
		int _ret_ = InvoiceTitleClient.__unpackGetInvoiceTitleListByType(node, list, personalList);
		process(_ret_, list, personalList);
	}

	protected abstract void process(int retcode, ArrayList<InvoiceTitleInfo> list, ArrayList<InvoiceTitleInfo> personalList);
}
