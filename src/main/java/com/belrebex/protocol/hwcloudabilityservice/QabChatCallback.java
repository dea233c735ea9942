/*
 * Adapts a raw ResponseNode into a typed chat result: __process unpacks it through
 * HwCloudAbilityServiceClient.__unpackQabChat, then hands the returned int, the result and the
 * error to process.
 */
package com.belrebex.protocol.hwcloudabilityservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class QabChatCallback implements AaceCallback {
	protected abstract void process(int t, QABChatResult response, ErrorMsg err);

	public void __process(ResponseNode data) {
		final QABChatResult response = new QABChatResult();
		final ErrorMsg err = new ErrorMsg();
		final int t = HwCloudAbilityServiceClient.__unpackQabChat(data,
				response, err);
		process(t, response, err);
	}
}
