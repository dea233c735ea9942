/*
 * Unpacks a response through CloudDiskClient.__unpackGetOrgShareFileOptType into two ints,
 * opt_type and other_user, and passes them with the returned code to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetOrgShareFileOptTypeCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		MutableInteger _opt_type = new MutableInteger();
		MutableInteger _other_user = new MutableInteger();
		process(CloudDiskClient.__unpackGetOrgShareFileOptType(node, _opt_type, _other_user), _opt_type.get(), _other_user.get());
	}

	protected abstract void process(int code, int opt_type, int other_user);
}
