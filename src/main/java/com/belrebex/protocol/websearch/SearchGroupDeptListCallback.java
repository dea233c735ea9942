/*
 * Adapts a raw searchGroupDeptList reply to a typed callback: __process fills a new list through
 * WebSearchClient's unpacker and passes the code and that list to process, which may hold partial
 * results when the code is nonzero.
 */
package com.belrebex.protocol.websearch;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class SearchGroupDeptListCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rsp){
		ArrayList<WebSearchOrg> orgMatchingList = new ArrayList<WebSearchOrg>();
		int res = WebSearchClient.__unpackSearchGroupDeptList(rsp, orgMatchingList);
		process(res, orgMatchingList);
	};
	protected abstract void process(int res, ArrayList<WebSearchOrg> orgMatchingList);
}
