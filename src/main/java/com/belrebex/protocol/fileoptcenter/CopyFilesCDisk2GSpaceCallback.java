/*
 * Abstract handler for a CopyFilesCDisk2GSpace response: __process gives a new TreeMap to
 * FileOptCenterClient.__unpackCopyFilesCDisk2GSpace and passes that same map, with the return
 * code, to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class CopyFilesCDisk2GSpaceCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		TreeMap<Long, Long> fids = new TreeMap<Long, Long>();
		process(FileOptCenterClient.__unpackCopyFilesCDisk2GSpace(_ms_node, fids), fids);
	}

	protected abstract void process(int retcode, TreeMap<Long, Long> fids);
}
