/*
 * Abstract base for QR code replies: __process decodes the reply's byte field with
 * __unpackGetRQcode into a fresh holder and passes those bytes and the return code to process.
 */
package com.belrebex.protocol.invoicetitle;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableByteArray;

public abstract class GetRQcodeCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode node) {
		MutableByteArray qrCode = new MutableByteArray();
		int _ret_ = InvoiceTitleClient.__unpackGetRQcode(node, qrCode);
		process(_ret_, qrCode.get());
	}

	protected abstract void process(int retcode, byte[] qrCode);
}
