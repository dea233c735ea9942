/*
 * Base for asynchronous getLabelUsers replies. __process fills a fresh list through
 * UserLabelSrvClient.__unpackGetLabelUsers and passes the return code and the list to process;
 * when ret is nonzero, that list may be empty or partly filled.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.userlabelstruct.LabelUser;

import java.util.ArrayList;

public abstract class GetLabelUsersCallback implements AaceCallback {

	public void __process(ResponseNode response) {
		ArrayList<LabelUser> users = new ArrayList<LabelUser>();
		int ret = UserLabelSrvClient.__unpackGetLabelUsers(response, users);
		process(ret, users);
	}

	protected abstract void process(int ret, ArrayList<LabelUser> users);
}
