/*
 * Abstract reply handler: __process creates an empty TreeMap from String to ArrayList of
 * ContrailInfo, has WorkingTrackServiceClient.__unpackOneMonthDataByorgId fill it from the
 * response node, and hands the returned int and the map to process; the TreeMap yields its keys in
 * sorted order.
 */
package com.belrebex.protocol.workingTrack;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class OneMonthDataByorgIdCallback implements AaceCallback{

	public OneMonthDataByorgIdCallback(){

	}

	@Override
	public void __process(ResponseNode responseNode){

		TreeMap<String, ArrayList<ContrailInfo>> param = new TreeMap<String, ArrayList<ContrailInfo>>();

		process(WorkingTrackServiceClient.__unpackOneMonthDataByorgId(responseNode, param), param);
	}

	protected abstract void process(int __result, TreeMap<String, ArrayList<ContrailInfo>> param);
}
