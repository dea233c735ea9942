/*
 * Unpacks a response into a result code and a URL string carried through a MutableString
 * out-parameter, then passes the code and the string to process.
 */
package com.belrebex.protocol.groupspace;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public  abstract class UploadEndCallback implements AaceCallback {
	public void __process(ResponseNode response_) {
		MutableString fileUrl = new MutableString();
		int result_ = GroupSpaceClient.__unpackUploadEnd(response_, fileUrl);
		process(result_, fileUrl.get());
	}
 	protected abstract void process(int result_, String fileUrl);
}
