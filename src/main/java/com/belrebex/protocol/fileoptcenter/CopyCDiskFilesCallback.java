/*
 * Abstract handler for a CopyCDiskFiles response: __process gives a new TreeMap to
 * FileOptCenterClient.__unpackCopyCDiskFiles and passes that same map, together with the return
 * code, to process.
 */
package com.belrebex.protocol.fileoptcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class CopyCDiskFilesCallback implements AaceCallback {
	public void __process(ResponseNode _ms_node) {
		TreeMap<Long, String> files = new TreeMap<Long, String>();
		process(FileOptCenterClient.__unpackCopyCDiskFiles(_ms_node, files), files);
	}

	protected abstract void process(int retcode, TreeMap<Long, String> files);
}
