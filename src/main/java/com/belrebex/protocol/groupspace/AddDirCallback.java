/*
 * Adapts a raw response for subclasses: __process unpacks the result code and the new directory
 * id, then hands both to process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public  abstract class AddDirCallback implements AaceCallback {
	public void __process(ResponseNode response_) {
		// Out-parameter filled by __unpackAddDir; read with get() only after unpacking returns.
		MutableLong dirId = new MutableLong();
		int result_ = GroupSpaceClient.__unpackAddDir(response_, dirId);
		process(result_, dirId.get());
	}
 	protected abstract void process(int result_, long dirId);
}
