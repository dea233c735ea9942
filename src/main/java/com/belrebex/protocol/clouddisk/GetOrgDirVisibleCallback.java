/*
 * Gives two new TreeMaps, one keyed by String and one by Long, to
 * CloudDiskClient.__unpackGetOrgDirVisible, then passes the code and both maps to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetOrgDirVisibleCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		TreeMap<String, String> _user_dirs = new TreeMap<String, String>();
		// Because it is a TreeMap, org_dirs is ordered by ascending Long key when process iterates
		// it.
		TreeMap<Long, String> _org_dirs = new TreeMap<Long, String>();
		process(CloudDiskClient.__unpackGetOrgDirVisible(node, _user_dirs, _org_dirs), _user_dirs, _org_dirs);
	}

	protected abstract void process(int code, TreeMap<String, String> user_dirs, TreeMap<Long, String> org_dirs);
}
