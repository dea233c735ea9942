/*
 * Decodes a batch virtual-code validity reply for async callers: __process unpacks the
 * ResponseNode into a fresh TreeMap through VirtualCodeSrvClient, then passes the result code and
 * map to process.
 */
package com.belrebex.protocol.virtualcodesrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

/** 校验虚拟卡
*/
public abstract class IsVirtualCodeValidBatchCallback implements AaceCallback {
	public void __process(ResponseNode rn) {
		TreeMap<String,Boolean> states = new TreeMap<String,Boolean>();
		int _r = VirtualCodeSrvClient.__unpackIsVirtualCodeValidBatch(rn, states);
		process(_r, states);
	}

	protected abstract void process(int r, TreeMap<String,Boolean> req_states);
}
