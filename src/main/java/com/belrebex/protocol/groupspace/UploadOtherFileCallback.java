/*
 * Unpacks a response into a result code and a file id carried through a MutableLong out-parameter,
 * then passes both to the subclass's process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public  abstract class UploadOtherFileCallback implements AaceCallback {
	public void __process(ResponseNode response_) {
		MutableLong fileId = new MutableLong();
		int result_ = GroupSpaceClient.__unpackUploadOtherFile(response_, fileId);
		process(result_, fileId.get());
	}
 	protected abstract void process(int result_, long fileId);
}
