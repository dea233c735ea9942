/*
 * Adapts a news-search response: __process lets NewsTextSearchProviderClient fill a result list
 * and a total-count holder, then passes the return code and both values to the subclass's process.
 */
package com.belrebex.protocol.search;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class ListNewsCallback implements AaceCallback {

	public void __process(ResponseNode _ro_) {
		ArrayList<NewsSearchVO> newsList = new ArrayList<NewsSearchVO>();
		MutableLong totalFound = new MutableLong();
		int _return_ = NewsTextSearchProviderClient.__unpackListNews(_ro_, newsList, totalFound);
		// The total is unwrapped to a plain long, so subclasses never receive the holder itself.
		long _unwrap_totalFound = totalFound.get();
		process(_return_, newsList, _unwrap_totalFound);
	}

	/**
	新闻搜索
	@param newsList 搜索结果
	@param totalFound 总数
	*/

	protected abstract void process(int _return_, ArrayList<NewsSearchVO> newsList, long totalFound);

}
