/*
 * Decodes a response with ClientSmsClient.__unpackSendInstallSmsNew and passes only the resulting
 * int code to the subclass's process.
 */
package com.belrebex.protocol.clientsms;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SendInstallSmsNewCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode response) {
		int ret = ClientSmsClient.__unpackSendInstallSmsNew(response);
		process(ret);
	}

	protected abstract void process(int ret);
}
