/*
 * Tells the document-list view that a send request succeeded, passing a fixed message, and
 * otherwise shows the error text from the failure.
 */
package com.belrebex.qoffice.biz.document.presenter;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SendDocumentObserver implements Observer<MutableString> {

    final DocumentListPresenter presenter;

    SendDocumentObserver(DocumentListPresenter p) {
        presenter = p;

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(MutableString s) {
        presenter.mView.sendSuccess("送签成功");
        // Hidden again in onComplete, so on a normal end the view gets hideLoading twice and must
        // accept repeated calls.
        presenter.mView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.hideLoading();
        ErrorCodeUtil.handleRoom(e, (integer, s) -> presenter.mView.showError(s));
    }

    @Override
    public void onComplete() {
        presenter.mView.hideLoading();

    }
}
