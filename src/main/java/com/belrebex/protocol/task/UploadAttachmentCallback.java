/*
 * Delivers the upload reply's int result, together with the fid that the unpack call fills in, to
 * process.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class UploadAttachmentCallback implements AaceCallback {
	public void __process(ResponseNode __node) {
		MutableString fid = new MutableString();
		// Java evaluates arguments left to right, so fid is filled before fid.get() reads it.
		process(TaskClient.__unpackUploadAttachment(__node, fid), fid.get());
	}
	protected abstract void process(int ret, String fid);
}
