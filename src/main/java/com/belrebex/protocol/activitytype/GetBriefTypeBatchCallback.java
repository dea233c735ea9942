/*
 * Async completion that decodes the response into a new TreeMap from Long to BriefActivityType
 * through ActivityMemberClient's static unpacker, then hands the code and map to process.
 */
package com.belrebex.protocol.activitytype;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class GetBriefTypeBatchCallback implements AaceCallback {
	public void __process(ResponseNode node) {
		TreeMap<Long,BriefActivityType> ret_map = new TreeMap<Long,BriefActivityType>(); 
		process(ActivityMemberClient.__unpackGetBriefTypeBatch(node, ret_map), ret_map);
	}
	protected abstract void process(int ret, TreeMap<Long,BriefActivityType> ret_map);
}
