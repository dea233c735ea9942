/*
 * Passes the message emitted by the prompt request to the view of MeetMembersStatusPresenter after
 * hiding loading. On error, ErrorCodeUtil.handleRemindCode supplies a message, and its callback
 * hides loading and shows that message.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableObserver;

class SendPromptObserver extends DisposableObserver<String> {
    final MeetMembersStatusPresenter presenter;
    SendPromptObserver(MeetMembersStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(String value) {
        presenter.mView.hideLoading();
        presenter.mView.onPromptSuccess(value);

    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e,(code, error) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(error);
        });
    }

    /**
     * Completion does nothing; each emitted message has already been delivered in onNext.
     */
    @Override
    public void onComplete() {

    }
}
