/*
 * Unpacks a response node into a status code, a string-to-string map and a long, and forwards them
 * to the subclass.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.TreeMap;

public abstract class GetOrgContactDescCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		// The subclass receives this same map object that was handed to the unpack call, so its
		// entries come in TreeMap's ascending key order.
		TreeMap<String, String> contactDescMap = new TreeMap<String, String>();
		MutableLong ordinal = new MutableLong();
		process(UserStorageCenterClient.__unpackGetOrgContactDesc(node, contactDescMap, ordinal),
			contactDescMap,
			ordinal.get());
	}

	protected abstract void process(int ret, TreeMap<String, String> contactDescMap, long ordinal);

}
