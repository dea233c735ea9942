/*
 * Presenter for a sign-in status screen that serves both meetings and activities. Each request
 * shows loading on the view, subscribes one of the observer classes in this package, and adds the
 * subscription to a shared CompositeDisposable. Meeting calls go through the MeetRemindManager
 * fetched at construction; activity calls go through the ActivityManagerImpl singleton. The
 * observers read mView directly, which is why the field is package-private. onDestroy must be
 * called when the view goes away, so that pending requests are disposed and the view reference is
 * dropped.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.activity.data.ActivityManagerImpl;
import com.belrebex.qoffice.biz.activity.model.ActivityVO;
import com.belrebex.qoffice.biz.workbench.data.MeetRemindManager;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.CompositeDisposable;

public class MeetSignStatusPresent implements MeetSignStatusContract.Presenter {
    MeetSignStatusContract.View mView;
    private MeetRemindManager mManager;
    private CompositeDisposable mSubscription;


    public MeetSignStatusPresent( MeetSignStatusContract.View view) {
        this.mView = view;
        mManager = ServiceManager.getInstance().getMeetRemindManager();
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
    }

    @Override
    public void getSignedUsers(MeetInviteVo vo) {
        mView.showLoading();
        // The meeting lookup emits the whole MeetInviteVo, and MeetSignedUsersObserver pulls the
        // member lists out of it.
        mSubscription.add(mManager.getSignedUsers(vo).compose(TransformUtils.schedule()).subscribeWith(new MeetSignedUsersObserver(this)));
    }


    @Override
    public void getSignedUsers(ActivityVO vo) {
        mView.showLoading();
        mSubscription.add(ActivityManagerImpl.getInstance().getSignedUsers(vo.getActivityId()).compose(TransformUtils.schedule()).subscribeWith(new ActivitySignedUsersObserver(this)));
    }

    @Override
    public void closeSignModel(MeetInviteVo meetInviteVo) {
        mView.showLoading();
        mSubscription.add(mManager.closeSignModel(meetInviteVo).compose(TransformUtils.completablesSchedule()).subscribeWith(new MeetCloseSignObserver(this, meetInviteVo)));
    }

    @Override
    public void closeSignModel(ActivityVO activityVO) {
        mView.showLoading();
        mSubscription.add(ActivityManagerImpl.getInstance().closeSign(activityVO).compose(TransformUtils.completablesSchedule()).subscribeWith(new ActivityCloseSignObserver(this)));
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }
}
