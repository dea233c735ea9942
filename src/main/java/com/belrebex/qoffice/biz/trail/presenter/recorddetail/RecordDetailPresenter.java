/*
 * Loads one trail record for RecordDetailView. It asks the TrailManager singleton for the record
 * by id and source type and applies TransformUtils.schedule. It pushes each emitted record to the
 * attached view while showing and hiding the loading state. The subscription goes into the base
 * presenter's mSubscription.
 */
package com.belrebex.qoffice.biz.trail.presenter.recorddetail;

import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.qoffice.biz.trail.data.TrailManager;
import com.belrebex.qoffice.biz.trail.data.TrailManagerImpl;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

public class RecordDetailPresenter extends Presenter<RecordDetailView>{

    private TrailManager mTrailManager;

    public RecordDetailPresenter() {
        mTrailManager = TrailManagerImpl.getInstance();
    }

    /**
     * Loading is hidden on the first emitted record, on error and on completion; an error only
     * hides the loading indicator.
     */
    public void loadTrailRecord(long recordId, int type) {
        getView().showLoading();
        Disposable disposable = mTrailManager.getRecordById(recordId, type)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<TrailRecord>() {
                    @Override
                    public void onNext(TrailRecord trailRecord) {
                        getView().showTrailRecord(trailRecord);
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                    }
                });
        // Tracking the disposable in mSubscription ties the request's lifetime to the presenter's
        // subscription set.
        mSubscription.add(disposable);
    }

}
