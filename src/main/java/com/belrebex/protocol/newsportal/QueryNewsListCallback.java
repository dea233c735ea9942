/*
 * Adapts a raw asynchronous queryNewsList reply into typed results. The client's shared unpacker
 * fills a new list and a MutableLong, and the subclass's process receives the status code, the
 * list and the plain session id value.
 */
package com.belrebex.protocol.newsportal;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class QueryNewsListCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode responseData_) {
		ArrayList<NewsPortal> newsList = new ArrayList<NewsPortal>();
		MutableLong sessionId = new MutableLong();
		process(InformationServiceClient.__unpackQueryNewsList(responseData_, newsList, sessionId), newsList, sessionId.get());
	}
	
	protected abstract void process(int ret, ArrayList<NewsPortal> newsList, long sessionId);
}
