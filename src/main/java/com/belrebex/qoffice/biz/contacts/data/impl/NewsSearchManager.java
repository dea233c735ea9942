package com.belrebex.qoffice.biz.contacts.data.impl;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.search.NewsSearchVO;
import com.belrebex.protocol.search.NewsTextSearchProviderClient;
import com.belrebex.protocol.search.TodoSearchResponse;
import com.belrebex.protocol.search.TodoSearchServiceProviderClient;

import io.reactivex.Observable;

import java.util.ArrayList;

public class NewsSearchManager extends BaseManager {

    public Observable<ArrayList<NewsSearchVO>> searchNewsAnnouncement(int start, int size, long startTime, long endTime,
                                                                      int title, String keyWord) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                // The client fills this output holder alongside the list.
                MutableLong total = new MutableLong();
                final ArrayList<NewsSearchVO> newsSearchVOS = new ArrayList<>();
                // The total count filled by the call is not passed on; only the list is emitted.
                // listNews(type, method, userId, orgId, cursor, pageSize, keyword): SearchManager passes the org as startTime, the user as endTime.
                int code = NewsTextSearchProviderClient.get().listNews(title, 1, endTime, startTime, start, size,
                        keyWord, newsSearchVOS, total);
                // onNext is followed directly by onComplete, so subscribers get exactly one list
                // per successful subscription.
                if (code == 0) {
                    e.onNext(newsSearchVOS);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * searchKey, filters and paging values are passed to the service unchanged, and the service
     * fills the response object in place.
     */
    public Observable<TodoSearchResponse> todoSearch(String searchKey, String filters, int pageNum, int pageSize) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                TodoSearchResponse response = new TodoSearchResponse();
                int code = TodoSearchServiceProviderClient.get().todoSearchStation(searchKey, filters, pageNum,
                        pageSize, response);
                if (code == 0) {
                    e.onNext(response);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                }
            }
        });
    }
}
