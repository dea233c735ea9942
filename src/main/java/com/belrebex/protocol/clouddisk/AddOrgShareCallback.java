/*
 * Unpacks a response with CloudDiskClient.__unpackAddOrgShare into an int code and a linkid, and
 * reads the linkid holder only after that call returns.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AddOrgShareCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		MutableLong _linkid = new MutableLong();
		process(CloudDiskClient.__unpackAddOrgShare(node, _linkid), _linkid.get());
	}

	protected abstract void process(int code, long linkid);
}
