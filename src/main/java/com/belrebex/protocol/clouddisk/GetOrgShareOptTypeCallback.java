/*
 * Unpacks a response through CloudDiskClient.__unpackGetOrgShareOptType into an int opt_type and a
 * boolean isDept, and passes both with the returned code to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetOrgShareOptTypeCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		MutableInteger _opt_type = new MutableInteger();
		// Starting at false means process receives isDept false whenever the unpack call leaves
		// this holder unchanged.
		MutableBoolean _isDept = new MutableBoolean(false);
		process(CloudDiskClient.__unpackGetOrgShareOptType(node, _opt_type, _isDept), _opt_type.get(), _isDept.get());
	}

	protected abstract void process(int code, int opt_type, boolean isDept);
}
