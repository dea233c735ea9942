/*
 * Turns a response node into one int code through CloudDiskClient.__unpackAddOrgDirAdmin and
 * passes it to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddOrgDirAdminCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		process(CloudDiskClient.__unpackAddOrgDirAdmin(node));
	}

	protected abstract void process(int code);
}
