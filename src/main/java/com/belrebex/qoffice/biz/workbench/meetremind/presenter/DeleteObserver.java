/*
 * Reports the result of deleting meeting minutes to the detail presenter's view. On completion it
 * hides loading and then signals success; on error, ErrorCodeUtil.handleRemindCode supplies a
 * message, and its callback hides loading and shows that message.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableCompletableObserver;

class DeleteObserver extends DisposableCompletableObserver {
    final MeetMinutesDetailPresenter presenter;
    DeleteObserver(MeetMinutesDetailPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onComplete() {

        presenter.mView.hideLoading();
        presenter.mView.onDeleteSuccess();
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e,(code, error) -> {

            presenter.mView.hideLoading();
            presenter.mView.showError(error);
        });
    }
}
