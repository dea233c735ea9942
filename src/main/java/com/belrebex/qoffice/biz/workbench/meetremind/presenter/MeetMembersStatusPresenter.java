/*
 * Sends a prompt for a meeting invite through the meet-remind manager and routes the emitted
 * message or error to a MeetMembersStatusView via SendPromptObserver, which reads this presenter's
 * mView. Each request is added to one CompositeDisposable, so onDestroy can dispose them together
 * before it clears the view reference.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.MeetRemindManager;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.CompositeDisposable;

public class MeetMembersStatusPresenter {

    private MeetRemindManager mManager;

    /**
     * Package-private so SendPromptObserver can reach it; it is null after onDestroy.
     */
    MeetMembersStatusView mView;

    private CompositeDisposable mSubscription;

    public MeetMembersStatusPresenter(MeetMembersStatusView mView) {
        this.mView = mView;
        mManager = ServiceManager.getInstance().getMeetRemindManager();
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
    }

    public void sendPrompt(MeetInviteVo meetInviteVo){
        mSubscription.add(mManager.sendPrompt(meetInviteVo).compose(TransformUtils.schedule())
                .subscribeWith(new SendPromptObserver(this)));
    }

    public void start() {

    }

    public void onDestroy() {
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }

}
