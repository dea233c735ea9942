/*
 * Unpacks a response node into a status code and a map from string keys to PersonalSetting, and
 * forwards both to the subclass.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetPersonalSettingBatchCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		// A new map per response; the subclass gets the very object the unpack call received,
		// iterated in ascending key order.
		TreeMap<String, PersonalSetting> uidPsMap = new TreeMap<String, PersonalSetting>();
		process(UserStorageCenterClient.__unpackGetPersonalSettingBatch(node, uidPsMap),
			uidPsMap);
	}

	protected abstract void process(int ret, TreeMap<String, PersonalSetting> uidPsMap);

}
