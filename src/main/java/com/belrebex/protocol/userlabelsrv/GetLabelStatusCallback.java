/*
 * Base for asynchronous getLabelStatus replies. __process decodes the ResponseNode with
 * UserLabelSrvClient.__unpackGetLabelStatus and hands the return code and status to the subclass's
 * process.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class GetLabelStatusCallback implements AaceCallback {

	public void __process(ResponseNode response) {
		MutableInteger status = new MutableInteger();
		int ret = UserLabelSrvClient.__unpackGetLabelStatus(response, status);
		process(ret, status.get());
	}

	protected abstract void process(int ret, int status);
}
