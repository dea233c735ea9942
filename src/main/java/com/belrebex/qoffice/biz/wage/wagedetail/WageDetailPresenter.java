/*
 * Drives the detail screen for one wage record: it fetches and shows the record for the org and
 * wage ids fixed at construction, and it can delete that record. loadDetail and del each start one
 * request through the shared WageManager and report loading, result and error states back to the
 * view. onDestroy cancels both requests and drops the view, so it is meant to be the last call on
 * the presenter.
 */
package com.belrebex.qoffice.biz.wage.wagedetail;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.salarynote.SalaryDetailCo;
import com.belrebex.qoffice.biz.wage.data.WageManager;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class WageDetailPresenter implements WageDetailContract.Presenter {
    private WageManager mWageManager;
    WageDetailContract.View mView;
    private long mOrgId;
    private long mWageId;

    public WageDetailPresenter(long orgId, long wageId, WageDetailContract.View view) {
        mWageId = wageId;
        mOrgId = orgId;
        mView = view;
        // The manager comes from the app-wide ServiceManager, the same source WageListPresenter
        // uses.
        mWageManager = ServiceManager.getInstance().getWageManager();
    }

    @Override
    public void start() {

    }

    private Disposable mSubscription;
    private Disposable mDelSubscription;

    @Override
    public void loadDetail() {
        mView.showLoading();
        // The load subscription is kept, so onDestroy can cancel it; the delete call is kept in
        // mDelSubscription for the same reason.
        mSubscription = mWageManager.getDetail(mOrgId, mWageId).compose(TransformUtils.handleResult())
                .subscribeWith(new DisposableObserver<SalaryDetailCo>() {
                    @Override
                    public void onNext(SalaryDetailCo data) {
                        mView.hideLoading();
                        mView.showDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorCodeUtil.handleWage turns the throwable into a code and message and
                        // passes that pair to this callback.
                        ErrorCodeUtil.handleWage(e, (code, errorMsg) -> {
                            // -8: the wage record has been deleted
                            if (code == -8) {
                                mView.wageIsDeleted();
                            }
                            // The spinner is hidden and the message shown for every code, so a -8
                            // gets both wageIsDeleted and the error text.
                            mView.hideLoading();
                            mView.showError(errorMsg);
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void del() {
        mView.showLoading();
        // Delete runs on the io scheduler and reports on the main thread; onSubscribe keeps the
        // Disposable, so onDestroy can cancel it.
        mWageManager.delWage(mOrgId, mWageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // subscribe with a CompletableObserver returns nothing, so this callback
                        // is the only place the handle can be captured.
                        mDelSubscription = d;
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                        // onDel is called only after the spinner is hidden, and only on success;
                        // failures stay on this screen with a message.
                        mView.onDel();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleWage(e, (code, errorMsg) -> {
                            mView.hideLoading();
                            mView.showError(errorMsg);
                        });
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Either handle may still be null if loadDetail or del was never called.
        RxUtils.unsubscribe(mSubscription);
        RxUtils.unsubscribe(mDelSubscription);
        // The view reference is released so the presenter no longer holds the destroyed screen.
        mView = null;
    }
}
