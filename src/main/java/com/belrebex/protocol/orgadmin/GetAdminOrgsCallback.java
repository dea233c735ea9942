/*
 * Async reply handler: each reply gets a fresh list of ids, filled by
 * OrgAdminClient.__unpackGetAdminOrgs and passed to process with the return code.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetAdminOrgsCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		ArrayList<Long> orgIds = new ArrayList<Long>();
		process(OrgAdminClient.__unpackGetAdminOrgs(__node, orgIds), orgIds);
	}

	protected abstract void process(int __retcode, ArrayList<Long> orgIds);
}
