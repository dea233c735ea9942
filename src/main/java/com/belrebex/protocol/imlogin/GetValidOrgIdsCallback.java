/*
 * Response handler for GetValidOrgIds: an empty list of Long ids is handed to
 * IMLoginClient.__unpackGetValidOrgIds, and that same list is passed to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetValidOrgIdsCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    ArrayList<Long> infos = new ArrayList<Long>();

	    process(IMLoginClient.__unpackGetValidOrgIds(responseNode, infos), infos);
	}

	/**
	 * infos is the list from __process, given to process together with the unpack call's int
	 * result.
	 */
	protected abstract void process(
	                int retBuf,
	                ArrayList<Long> infos);

};// class GetValidOrgIdsCallback
