/*
 * Reports a finished removal to the document-list view by the position captured at construction,
 * and shows any error as a message.
 */
package com.belrebex.qoffice.biz.document.presenter;

import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RemoveDocumentObserver implements Observer<MutableString> {

    final DocumentListPresenter presenter;
    private final int position;

    RemoveDocumentObserver(DocumentListPresenter p, int position) {
        presenter = p;
        this.position = position;

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(MutableString s) {
        // Loading is not hidden here; it is cleared in onComplete, which follows this value on a
        // normal end, or in onError.
        presenter.mView.backSuccess(position);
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
