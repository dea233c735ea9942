/*
 * Abstract handler for a ReadyUpload response: __process creates four holders (isExist, uid, md5,
 * boxIp) and passes them to FileOptCenterClient.__unpackReadyUpload. Because Java evaluates
 * arguments left to right, each holder's value is read only after the decode returns, and process
 * receives the return code and all four values.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class ReadyUploadCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		MutableBoolean isExist = new MutableBoolean();
		MutableString uid = new MutableString();
		MutableString md5 = new MutableString();
		MutableString boxIp = new MutableString();
		process(FileOptCenterClient.__unpackReadyUpload(_ms_node, isExist, uid, md5, boxIp), isExist.get(), uid.get(), md5.get(), boxIp.get());
	}

	protected abstract void process(int retcode, boolean isExist, String uid, String md5, String boxIp);
}
