/*
 * Loads one holiday's detail for HolidayDetailView through HolidayManager, collecting the Rx
 * subscription so onDestroy can dispose it; results and mapped errors go back to the view, and
 * loading is hidden on both paths.
 */
package com.belrebex.qoffice.biz.workbench.holiday;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.data.HolidayManager;
import com.belrebex.qoffice.biz.workbench.model.holiday.HolidayVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class HolidayDetailPresenter {

    HolidayDetailView mView;
    private CompositeDisposable mSubscription;
    private HolidayManager mManager;

    public HolidayDetailPresenter(HolidayDetailView view) {
        mView = view;
        mManager = ServiceManager.getInstance().getHolidayManager();
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
    }

    public void start() {
    }

    public void getHolidayDetail(long holidayId) {
        // TransformUtils.schedule() is applied before subscribing, and the disposable joins
        // mSubscription so a pending load ends with onDestroy.
        mSubscription.add(mManager.getHolidayDetail(holidayId)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<HolidayVo>() {
                    @Override
                    public void onNext(HolidayVo holidayVo) {
                        mView.hideLoading();
                        mView.onGetDetailSuccess(holidayVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // ErrorCodeUtil turns the throwable into a code and message; only the
                        // message reaches the view.
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            mView.showError(msg);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void onDestroy() {
        // Disposing first stops callbacks before mView is nulled, so no late callback reaches a
        // null view.
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }
}
