/*
 * Refreshes the sign-in QR code for a meeting invite or an activity and reports back through
 * MeetSignQrCodeContract.View. Each overload shows loading, subscribes an observer that reads
 * mView from this presenter, and adds the subscription to one CompositeDisposable. The observers
 * hide loading on both success and error, and onDestroy disposes the composite before it clears
 * mView.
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

public class MeetSignQrCodePresenter implements MeetSignQrCodeContract.Presenter {


    private MeetRemindManager mManager;

    MeetSignQrCodeContract.View mView;

    private CompositeDisposable mSubscription;


    public MeetSignQrCodePresenter(MeetSignQrCodeContract.View mView) {
        this.mView = mView;
        mManager = ServiceManager.getInstance().getMeetRemindManager();
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);

    }

    @Override
    public void start() {

    }

    @Override
    public void updateSignCode(MeetInviteVo meetInviteVo) {
        mView.showLoading();
        // Meeting invites go through the meet-remind manager, and RefreshQrCodeObserver maps
        // errors with the remind error codes.
        mSubscription.add(mManager.refreshQRCode(meetInviteVo).compose(TransformUtils.completablesSchedule())
                .subscribeWith(new RefreshQrCodeObserver(this)));
    }

    @Override
    public void updateSignCode(ActivityVO activityVO) {
        mView.showLoading();

        // Activities use openSign on the activity manager instead, and OpenSignObserver maps
        // errors with the activity error codes.
        mSubscription.add(ActivityManagerImpl.getInstance().openSign(activityVO).compose(TransformUtils.completablesSchedule())
                .subscribeWith(new OpenSignObserver(this)));

    }

    @Override
    public void onDestroy() {
        RxUtils.unsubscribe(mSubscription);
        mView = null;

    }
}
