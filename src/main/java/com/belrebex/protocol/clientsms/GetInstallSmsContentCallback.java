/*
 * Turns a raw response into a result code plus text: __process decodes it with
 * ClientSmsClient.__unpackGetInstallSmsContent into a MutableString holder, then hands both to the
 * subclass's process.
 */
package com.belrebex.protocol.clientsms;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetInstallSmsContentCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode response) {
		MutableString content = new MutableString();
		int ret = ClientSmsClient.__unpackGetInstallSmsContent(response, content);
		process(ret, content.get());
	}

	protected abstract void process(int ret, String content);
}
