/*
 * Passes one page of history records to HistoryPresenter's view. The first part of the three-part
 * result is the record list, and the second is the total, unwrapped to an int. Errors become a
 * displayed message, and either terminal event hides the loading indicator.
 */
package com.belrebex.qoffice.biz.document.presenter;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.documentasst.DocAsstRecord;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

class HistoryRecordObserver implements Observer<ThreeContainer<ArrayList<DocAsstRecord>, MutableInteger, MutableString>>{
    final HistoryPresenter presenter;
    HistoryRecordObserver(HistoryPresenter p) {
        presenter = p;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ThreeContainer<ArrayList<DocAsstRecord>, MutableInteger, MutableString> threeContainer) {
        presenter.mView.onDocumentRecord(threeContainer.getFirst(),threeContainer.getSecond().get());
    }

    @Override
    public void onError(Throwable e) {
        presenter.mView.hideLoading();
        // The callback's first argument is ignored; only its string reaches showError.
        ErrorCodeUtil.handleRoom(e, (integer, s) -> presenter.mView.showError(s));
    }

    @Override
    public void onComplete() {
        presenter.mView.hideLoading();

    }
}
