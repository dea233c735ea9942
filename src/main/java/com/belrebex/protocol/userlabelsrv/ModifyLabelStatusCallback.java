/*
 * Base for asynchronous modifyLabelStatus replies. __process decodes only the return code with
 * UserLabelSrvClient.__unpackModifyLabelStatus and passes it to process.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModifyLabelStatusCallback implements AaceCallback {

	public void __process(ResponseNode response) {
		int ret = UserLabelSrvClient.__unpackModifyLabelStatus(response);
		process(ret);
	}

	protected abstract void process(int ret);
}
