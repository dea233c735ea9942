/*
 * Completion handler for closing sign-in on a meeting. It keeps the MeetInviteVo it was built
 * with, so on success it can post a MeetChangeEvent carrying that meeting's id after hiding
 * loading and telling the view that sign-in is closed.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.core.eventbus.MeetChangeEvent;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

class MeetCloseSignObserver extends DisposableCompletableObserver {
    final MeetSignStatusPresent presenter;
    final MeetInviteVo meetInviteVo;

    MeetCloseSignObserver(MeetSignStatusPresent presenter, MeetInviteVo meetInviteVo) {
        this.presenter = presenter;
        this.meetInviteVo = meetInviteVo;
    }

    public void onComplete() {
        presenter.mView.hideLoading();
        presenter.mView.onCloseSignModel();
        EventBus.getDefault().post(new MeetChangeEvent(this.meetInviteVo.getMeetingId(), 2, 2));
    }

    public void onError(Throwable e) {
        // Errors go through the reminder error handler here, not the activity one.
        ErrorCodeUtil.handleRemindCode(e, (code, message) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(message);
        });
    }
}
