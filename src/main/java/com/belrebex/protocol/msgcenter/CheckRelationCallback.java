/*
 * Turns a checkRelation response into a call to the abstract process. It decodes through
 * SingleChatClient.__unpackCheckRelation into fresh holders.
 */
package com.belrebex.protocol.msgcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class CheckRelationCallback implements AaceCallback {

	public void __process(ResponseNode rsp) {
		// A nonzero code on the response node makes the unpacker return early, so select and error
		// keep the holders' initial values.
		MutableBoolean select = new MutableBoolean();
		MutableString error = new MutableString();
		process(SingleChatClient.__unpackCheckRelation(rsp, select, error), select.get(), error.get());
	}

	protected abstract void process(int retcode, boolean select, String error);
}
