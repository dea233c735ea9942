/*
 * Turns a raw response into a typed call: __process fills an empty TreeMap of long keys to int
 * values through EntSrvClient.__unpackCheckVersion, then passes that call's int return and the map
 * to the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class CheckVersionCallback implements AaceCallback {

	protected abstract void process (int __aace_ret__,
		TreeMap<Long, Integer> requestVersion
		);

	@Override
	public void __process (ResponseNode __responsenode) {
		TreeMap<Long, Integer> requestVersion = new TreeMap<Long, Integer>();
		int __aace_ret__ = EntSrvClient.__unpackCheckVersion(__responsenode, requestVersion);
		process (__aace_ret__, requestVersion);
	}

}
