/*
 * Bridges the combined company, department and contact search callback into an RxJava emitter for
 * searchAllTypeForShort. Raw view items go through the presenter's transformSearchResult. The
 * resulting rows are emitted once and the stream completes.
 */
package com.belrebex.qoffice.biz.contacts.selectperson.presenter;

import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.qoffice.biz.search.ViewItem;

import io.reactivex.ObservableEmitter;

import java.util.List;

class SearchAllTypeCallback implements ApiCallback<List<ViewItem>> {
    final SelectPersonPresenter presenter;
    final ObservableEmitter emitter;
    final String text;

    SearchAllTypeCallback(SelectPersonPresenter selectPersonPresenter, ObservableEmitter observableEmitter, String text) {
        this.presenter = selectPersonPresenter;
        this.emitter = observableEmitter;
        this.text = text;
    }


    @Override
    public void onDataReceived(List<ViewItem> data) {
        // The search text is kept so that an empty result becomes a single row echoing the typed
        // keyword instead of an empty list.
        emitter.onNext(presenter.transformSearchResult(data, text));
        emitter.onComplete();

    }

    @Override
    public void onException(int errCode, String errMsg) {
        // Erroring the stream makes the presenter's search observer show the fallback keyword row
        // instead of partial data.
        emitter.onError(new AceException(errCode, errMsg));
    }

    @Override
    public void onProgress(Object data, int percent) {

    }
}
