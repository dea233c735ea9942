/*
 * Delivers the fetched meeting invite to the detail presenter's view after hiding loading. On
 * error, ErrorCodeUtil.handleRemindCode supplies a message, and its callback hides loading and
 * shows that message.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.meetinvite.MeetInviteVo;

import io.reactivex.observers.DisposableObserver;

class DetailObserver extends DisposableObserver<MeetInviteVo> {
    final MeetMinutesDetailPresenter presenter;
    DetailObserver(MeetMinutesDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(MeetInviteVo value) {

        presenter.mView.hideLoading();
        presenter.mView.onGetDetailSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e,(code, error) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(error);
        });

    }

    /**
     * Completion does nothing, so a stream that completes without emitting an item leaves the
     * loading indicator showing.
     */
    @Override
    public void onComplete() {

    }
}
