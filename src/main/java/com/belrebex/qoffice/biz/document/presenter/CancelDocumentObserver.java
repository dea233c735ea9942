/*
 * Reports the result of a cancel request started by DocumentListPresenter to that presenter's
 * view. It carries the list position chosen when the request was made, so the view knows which row
 * succeeded.
 */
package com.belrebex.qoffice.biz.document.presenter;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CancelDocumentObserver implements Observer<MutableString> {

    final DocumentListPresenter presenter;
    /**
     * Row index passed unchanged to backSuccess; it is fixed at construction, so each request
     * needs its own observer.
     */
    private final int position;

    CancelDocumentObserver(DocumentListPresenter p,int position) {
        presenter = p;
        this.position = position;

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(MutableString s) {
        presenter.mView.backSuccess(position);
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
