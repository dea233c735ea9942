/*
 * Reports the outcome of opening activity sign-in to the QR code presenter's view. On success it
 * calls onUpdateSignCode before hiding loading; on error, ErrorCodeUtil.handleActivity supplies a
 * message, and its callback hides loading and shows that message.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableCompletableObserver;

class OpenSignObserver extends DisposableCompletableObserver {
    final MeetSignQrCodePresenter presenter;
    OpenSignObserver(MeetSignQrCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.mView.onUpdateSignCode();
        presenter.mView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleActivity(e,(code, error) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(error);
        });

    }
}
