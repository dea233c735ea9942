/*
 * Abstract reply handler: __process creates an empty TreeMap from String to Integer, has
 * WorkingTrackServiceClient.__unpackOneMonthCountByorgId fill it from the response node, and
 * passes the returned int and the map to process.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

public abstract class OneMonthCountByorgIdCallback implements AaceCallback{

	public OneMonthCountByorgIdCallback(){

	}

	@Override
	public void __process(ResponseNode responseNode){

		TreeMap<String, Integer> param = new TreeMap<String, Integer>();

		process(WorkingTrackServiceClient.__unpackOneMonthCountByorgId(responseNode, param), param);
	}

	protected abstract void process(int __result, TreeMap<String, Integer> param);
}
