/*
 * Fetches the wage list and the org's admins through the shared managers, runs each request on the
 * io scheduler and delivers results on the main thread. loadWages answers the view with showList.
 * queryAdmin sends the view to the admin contact screen when admins come back, and to the
 * apply-admin screen when none do. Each non-empty callback checks the view for null, because
 * onDestroy clears it while a reply may still be queued.
 */
package com.belrebex.qoffice.biz.wage.wagelist;

import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.RxUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.salarynote.SalaryListCo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.wage.data.WageManager;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WageListPresenter implements WageListContract.Presenter {
    private WageManager mWageManager;
    WageListContract.View mView;

    public WageListPresenter(WageListContract.View view) {
        this.mView = view;
        // The manager comes from the app-wide ServiceManager, the same source WageDetailPresenter
        // uses.
        mWageManager = ServiceManager.getInstance().getWageManager();
    }

    @Override
    public void start() {

    }

    /**
     * Handle of the wage-list request; the admin lookup keeps its own handle, and onDestroy
     * cancels both.
     */
    private Disposable mSubscription;
    private Disposable mAdminSubscription;

    @Override
    public void loadWages() {
        // showLoading is called without a null check, so loadWages must not run after onDestroy.
        mView.showLoading();
        mSubscription = mWageManager.getWageList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ArrayList<SalaryListCo>>() {

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleWage(e, (code, errorMsg) -> {
                            if (mView != null) {
                                // On error the message is shown before the spinner is hidden, and
                                // the list keeps its previous contents.
                                mView.showError(errorMsg);
                                mView.hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ArrayList<SalaryListCo> list) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.showList(list);
                        }
                    }
                });
    }

    /**
     * This method is not part of WageListContract.Presenter, so callers need the concrete type.
     */
    public void queryAdmin(long orgId) {
        mView.showLoading();
        mAdminSubscription = ServiceManager.getInstance().getContactManager().getOrgAdminsByOrgId(orgId, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<UserVo>>() {
                    @Override
                    public void onNext(List<UserVo> userVos) {
                        if (mView != null) {
                            mView.hideLoading();
                            // No admins leads to the apply-admin screen; any admins are passed on
                            // to the contact screen.
                            if (CollectionsUtil.isEmpty(userVos)) {

                                mView.goApplyAdminActivity(orgId);
                            } else {
                                mView.goContactAdminActivity(orgId, userVos);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed admin lookup only hides the spinner; the mapped message is not
                        // shown.
                        ErrorCodeUtil.handleWage(e, (code, errorMsg) -> {
                            if (mView != null) {
                                mView.hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    @Override
    public void onDestroy() {
        RxUtils.unsubscribe(mSubscription);
        RxUtils.unsubscribe(mAdminSubscription);
        // The view is cleared after both requests are cancelled, and callbacks that still arrive
        // skip their work.
        mView = null;
    }
}
