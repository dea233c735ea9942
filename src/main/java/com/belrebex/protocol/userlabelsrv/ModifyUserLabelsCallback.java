/*
 * Base for asynchronous modifyUserLabels replies. __process decodes only the return code with
 * UserLabelSrvClient.__unpackModifyUserLabels and passes it to process.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModifyUserLabelsCallback implements AaceCallback {

	public void __process(ResponseNode response) {
		int ret = UserLabelSrvClient.__unpackModifyUserLabels(response);
		process(ret);
	}

	protected abstract void process(int ret);
}
