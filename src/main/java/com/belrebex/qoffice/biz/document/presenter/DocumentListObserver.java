/*
 * Delivers one page of the document list to the view. The stream yields a three-part container
 * whose first part is the list and whose second is the total count. Any error becomes a displayed
 * message.
 */
package com.belrebex.qoffice.biz.document.presenter;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.documentasst.DocAsstList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class DocumentListObserver implements Observer<ThreeContainer<ArrayList<DocAsstList>, MutableInteger, MutableString>>{

    final DocumentListPresenter presenter;
    DocumentListObserver(DocumentListPresenter p) {
        presenter = p;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ThreeContainer<ArrayList<DocAsstList>, MutableInteger, MutableString> threeContainer) {
        // The third part, a string, is dropped, and the total is read out of its wrapper, so the
        // view gets a plain int.
        presenter.mView.onDocumentList(threeContainer.getFirst(),threeContainer.getSecond().get());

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
