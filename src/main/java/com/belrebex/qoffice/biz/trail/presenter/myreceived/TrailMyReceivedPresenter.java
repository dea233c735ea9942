/*
 * Loads one page of received records for a time range and passes it to the attached view, keeping
 * a paging cursor between calls. lastTime starts each month at the range end and then takes each
 * response's getLastTime, so later calls continue where the previous page stopped. Errors are
 * turned into a message and passed to showError.
 */
package com.belrebex.qoffice.biz.trail.presenter.myreceived;

import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.trail.data.TrailManager;
import com.belrebex.qoffice.biz.trail.data.TrailManagerImpl;
import com.belrebex.qoffice.biz.trail.model.TrailReceivedRecordVo;

import io.reactivex.observers.DisposableObserver;

public class TrailMyReceivedPresenter extends Presenter<TrailMyReceivedView> {
    /**
     * Sets the number of records requested per call.
     */
    private int limit = 51;
    long lastTime=Long.MAX_VALUE;
    private TrailManager mTrailManager = TrailManagerImpl.getInstance();


    public void loadRecord(long beginTime,long endTime,boolean first) {
        // For example, with first true and an endTime of E, the request uses E as the cursor. With
        // first false, it reuses the lastTime from the previous response.
        if(first)
            lastTime=endTime;

        mSubscription.add(
                mTrailManager.getMyReceivedRecords(lastTime, limit,beginTime,endTime)
                        .compose(TransformUtils.schedule())
                        .subscribeWith(new DisposableObserver<TrailReceivedRecordVo>() {

                            @Override
                            public void onNext(TrailReceivedRecordVo value) {
                                lastTime=value.getLastTime();
                                getView().showRecord(value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorCodeUtil.handleCommon(e, (code, msg) -> getView().showError(msg));
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }
}
