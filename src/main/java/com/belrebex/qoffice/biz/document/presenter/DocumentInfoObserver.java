/*
 * Observes the reply to a document-info request, a pair of document info and a string. Nothing
 * from the value reaches the view; only the loading indicator and errors are handled.
 */
package com.belrebex.qoffice.biz.document.presenter;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.documentasst.DocAsstInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class DocumentInfoObserver implements Observer<Pair<DocAsstInfo,MutableString>> {

    final DocumentListPresenter presenter;

    DocumentInfoObserver(DocumentListPresenter p) {
        presenter = p;

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Pair<DocAsstInfo, MutableString> docAsstInfoMutableStringPair) {

    }

    @Override
    public void onError(Throwable e) {
        // onError and onComplete are mutually exclusive in RxJava, so either way the stream ends,
        // the indicator shown by getDocumentInfo is cleared.
        presenter.mView.hideLoading();
        ErrorCodeUtil.handleRoom(e, (integer, s) -> presenter.mView.showError(s));
    }

    @Override
    public void onComplete() {
        presenter.mView.hideLoading();
    }
}
