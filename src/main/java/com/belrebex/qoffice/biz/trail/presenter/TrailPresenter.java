/*
 * Loads the latest trail record from the shared trail manager singleton and passes it to the
 * attached view to be drawn. The call goes through TransformUtils.schedule() for threading. The
 * observer is added to the inherited mSubscription, so the presenter can dispose of a load still
 * in flight. A view must be attached when the record arrives, because onNext calls getView()
 * directly.
 */
package com.belrebex.qoffice.biz.trail.presenter;

import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.qoffice.biz.trail.data.TrailManager;
import com.belrebex.qoffice.biz.trail.data.TrailManagerImpl;
import com.belrebex.qoffice.biz.trail.model.TrailRecord;

import io.reactivex.observers.DisposableObserver;

public class TrailPresenter extends Presenter<TrailView> {


    private TrailManager mTrailManager = TrailManagerImpl.getInstance();

    public void loadPositioningTrail() {
        mSubscription.add(mTrailManager.getLatestRecord()
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<TrailRecord>() {
                    @Override
                    public void onNext(TrailRecord trailRecord) {
                        if (trailRecord != null) {
                            getView().drawTrail(trailRecord);
                        }
                    }

                    // A failed load leaves the view unchanged and is not reported anywhere.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
