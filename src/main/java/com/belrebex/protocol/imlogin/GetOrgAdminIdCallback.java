/*
 * Response handler for GetOrgAdminId: an empty TreeMap from long keys to string lists is handed to
 * IMLoginClient.__unpackGetOrgAdminId, then passed to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;
import java.util.TreeMap;

public abstract class GetOrgAdminIdCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    TreeMap<Long, ArrayList<String>> res = new TreeMap<Long, ArrayList<String>>();

	    process(IMLoginClient.__unpackGetOrgAdminId(responseNode, res), res);
	}

	/**
	 * res is the map created in __process; being a TreeMap, it iterates its keys in ascending
	 * order.
	 */
	protected abstract void process(
	                int retBuf,
	                TreeMap<Long, ArrayList<String>> res);

};// class GetOrgAdminIdCallback
