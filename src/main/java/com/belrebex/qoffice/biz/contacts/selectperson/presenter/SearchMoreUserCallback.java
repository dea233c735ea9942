/*
 * Feeds contact search results into the stream returned by searchMoreUser. That stream is used for
 * any "more" entry whose more type is not 2. Received view items are converted by
 * transformSearchResult, emitted once, and the stream completes.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.presenter;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.search.ViewItem;

import io.reactivex.ObservableEmitter;

import java.util.List;

class SearchMoreUserCallback implements ApiCallback<List<ViewItem>> {
    final SelectPersonPresenter presenter;
    final ObservableEmitter emitter;
    final String text;

    SearchMoreUserCallback(SelectPersonPresenter selectPersonPresenter, ObservableEmitter observableEmitter, String text) {
        this.presenter = selectPersonPresenter;
        this.emitter = observableEmitter;
        this.text = text;
    }


    @Override
    public void onDataReceived(List<ViewItem> data) {
        // The same text that started the request is passed along, so an empty result row shows
        // that keyword.
        emitter.onNext(presenter.transformSearchResult(data, text));
        emitter.onComplete();
    }

    @Override
    public void onException(int errCode, String errMsg) {
        // A service failure ends the stream with an AceException. Nothing is emitted before it.
        emitter.onError(new AceException(errCode, errMsg));
    }

    @Override
    public void onProgress(Object data, int percent) {

    }
}
