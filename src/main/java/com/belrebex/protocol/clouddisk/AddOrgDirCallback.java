/*
 * Unpacks a response through CloudDiskClient.__unpackAddOrgDir into an int code, a dirid and a
 * msg, then passes all three to the subclass's process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class AddOrgDirCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		MutableLong _dirid = new MutableLong();
		MutableString _msg = new MutableString();
		// Java evaluates arguments left to right, so the unpack call runs before either holder is
		// read with get.
		process(CloudDiskClient.__unpackAddOrgDir(node, _dirid, _msg), _dirid.get(), _msg.get());
	}

	protected abstract void process(int code, long dirid, String msg);
}
