/*
 * Turns a response node into the int code from CloudDiskClient.__unpackDelOrgData and hands it to
 * the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelOrgDataCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		process(CloudDiskClient.__unpackDelOrgData(node));
	}

	protected abstract void process(int code);
}
