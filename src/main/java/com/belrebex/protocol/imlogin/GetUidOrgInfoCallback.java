/*
 * Response handler for GetUidOrgInfo: an empty list of UidOrgInfo is handed to
 * IMLoginClient.__unpackGetUidOrgInfo, and that same list is passed to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetUidOrgInfoCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    ArrayList<UidOrgInfo> infos = new ArrayList<UidOrgInfo>();

	    process(IMLoginClient.__unpackGetUidOrgInfo(responseNode, infos), infos);
	}

	/**
	 * infos is the list object built in __process, passed on after the unpack call has run.
	 */
	protected abstract void process(
	                int retBuf,
	                ArrayList<UidOrgInfo> infos);

};// class GetUidOrgInfoCallback
