/*
 * Unpacks a response node into a status code, a map from long keys to lists of StorageUser, and a
 * long, and forwards them to the subclass.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetRecentContactsCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		// The same map instance goes to the unpack call and then to the subclass; orinal.get()
		// runs only after the unpack call returns.
		TreeMap<Long, ArrayList<StorageUser>> uIdTreeMap = new TreeMap<Long, ArrayList<StorageUser>>();
		MutableLong orinal = new MutableLong();
		process(UserStorageCenterClient.__unpackGetRecentContacts(node, uIdTreeMap, orinal),
			uIdTreeMap,
			orinal.get());
	}

	protected abstract void process(int ret, TreeMap<Long, ArrayList<StorageUser>> uIdTreeMap, long orinal);

}
