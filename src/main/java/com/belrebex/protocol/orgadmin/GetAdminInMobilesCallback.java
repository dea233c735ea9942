/*
 * Async reply handler: __process creates a fresh list per reply, lets
 * OrgAdminClient.__unpackGetAdminInMobiles fill it, then passes the return code and that list to
 * the subclass's process.
 */
package com.belrebex.protocol.orgadmin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetAdminInMobilesCallback implements AaceCallback
{
	public void __process(ResponseNode __node)
	{
		ArrayList<AdminCacheInfo> infos = new ArrayList<AdminCacheInfo>();
		process(OrgAdminClient.__unpackGetAdminInMobiles(__node, infos), infos);
	}

	protected abstract void process(int __retcode, ArrayList<AdminCacheInfo> infos);
}
