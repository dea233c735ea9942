/*
 * Completion handler for closing sign-in on an activity. On success it ends the loading state,
 * tells the view that sign-in is closed, and posts an ActivityChangeEvent on the default EventBus
 * so other subscribers can refresh. On failure it shows the message handed back by ErrorCodeUtil.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.core.eventbus.ActivityChangeEvent;
import com.belrebex.core.utils.ErrorCodeUtil;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

class ActivityCloseSignObserver extends DisposableCompletableObserver {
    final MeetSignStatusPresent presenter;

    ActivityCloseSignObserver(MeetSignStatusPresent presenter) {
        this.presenter = presenter;
    }

    public void onComplete() {
        presenter.mView.hideLoading();
        presenter.mView.onCloseSignModel();
        EventBus.getDefault().post(new ActivityChangeEvent());
    }

    public void onError(Throwable e) {
        ErrorCodeUtil.handleActivity(e, (code, message) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(message);
        });
    }
}
