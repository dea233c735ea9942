/*
 * Passes a new TreeMap to CloudDiskClient.__unpackGetOrgDirAdmin, then hands the subclass the code
 * and that same map, ordered by its String keys, as admins.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetOrgDirAdminCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		TreeMap<String, String> _admins = new TreeMap<String, String>();
		process(CloudDiskClient.__unpackGetOrgDirAdmin(node, _admins), _admins);
	}

	protected abstract void process(int code, TreeMap<String, String> admins);
}
