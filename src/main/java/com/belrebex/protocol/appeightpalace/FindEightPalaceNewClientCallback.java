/*
 * Turns a raw async response into a typed result: __process fills a new EightPalaceNewClient
 * through the client's unpack helper, then passes the status and object to the subclass's process.
 */
package com.belrebex.protocol.appeightpalace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class  FindEightPalaceNewClientCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		EightPalaceNewClient  client = new EightPalaceNewClient();
		int __status = AppsEightPalaceServiceClient.__unpackFindEightPalaceNewClient(responseNode, client);
		process(__status,client);
	}

	protected abstract void process(int __status,EightPalaceNewClient client);

}
