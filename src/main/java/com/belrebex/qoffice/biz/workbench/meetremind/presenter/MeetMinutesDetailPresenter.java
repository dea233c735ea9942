/*
 * Loads and deletes meeting minutes through the meet-remind manager and hands the results to
 * MeetMinutesDetailContract.View. Each request is composed with a TransformUtils transformer and
 * subscribed with a DetailObserver or DeleteObserver, which reads mView back from this presenter.
 * Every request is added to one CompositeDisposable, and onDestroy disposes it and then clears
 * mView, so no request may follow onDestroy.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.MeetRemindManager;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.CompositeDisposable;

public class MeetMinutesDetailPresenter implements MeetMinutesDetailContract.Presenter {

    private MeetRemindManager meetRemindManager;
    MeetMinutesDetailContract.View mView;

    private CompositeDisposable mSubscription;


    public MeetMinutesDetailPresenter(MeetMinutesDetailContract.View mView) {
        this.mView = mView;
        meetRemindManager = ServiceManager.getInstance().getMeetRemindManager();
        // The field is still null when passed here; the composite returned is the one that
        // getDetail and delete add to.
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);

    }

    @Override
    public void start() {

    }

    @Override
    public void getDetail(long meetId) {
        mView.showLoading();
        mSubscription.add(meetRemindManager.getMeetingInviteDetail(meetId).compose(TransformUtils.schedule())
                .subscribeWith(new DetailObserver(this)));
    }

    @Override
    public void delete(MeetInviteVo meetInviteVo) {

        mSubscription.add(meetRemindManager.deleteMinutes(meetInviteVo).compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DeleteObserver(this)));

    }


    @Override
    public void onDestroy() {
        // Disposing first stops the observers before mView becomes null, because they dereference
        // mView without a null check.
        RxUtils.unsubscribe(mSubscription);
        mView = null;

    }


}
