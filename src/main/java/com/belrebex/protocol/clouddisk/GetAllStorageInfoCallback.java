/*
 * Builds a new total CloudDiskStatInfo and an empty map, gives both to
 * CloudDiskClient.__unpackGetAllStorageInfo, then passes the code and those same objects to
 * process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.clouddiskstruct.CloudDiskStatInfo;

import java.util.TreeMap;

public abstract class GetAllStorageInfoCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		CloudDiskStatInfo _total_info = new CloudDiskStatInfo();
		// A TreeMap keeps its entries sorted by ascending Long key, so process iterates stat_infos
		// in key order whatever the insertion order.
		TreeMap<Long, CloudDiskStatInfo> _stat_infos = new TreeMap<Long, CloudDiskStatInfo>();
		process(CloudDiskClient.__unpackGetAllStorageInfo(node, _total_info, _stat_infos), _total_info, _stat_infos);
	}

	protected abstract void process(int code, CloudDiskStatInfo total_info, TreeMap<Long, CloudDiskStatInfo> stat_infos);
}
