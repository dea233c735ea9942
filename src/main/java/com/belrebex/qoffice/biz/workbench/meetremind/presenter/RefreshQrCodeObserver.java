/*
 * Reports the outcome of refreshing a meeting invite's QR code to the QR code presenter's view. On
 * success it calls onUpdateSignCode and then hides loading; on error,
 * ErrorCodeUtil.handleRemindCode supplies a message, and its callback hides loading and shows that
 * message.
 */
package com.belrebex.qoffice.biz.workbench.meetremind.presenter;

import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableCompletableObserver;

class RefreshQrCodeObserver extends DisposableCompletableObserver {
    final MeetSignQrCodePresenter presenter;
    RefreshQrCodeObserver(MeetSignQrCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        presenter.mView.onUpdateSignCode();
        presenter.mView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e,(code, error) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(error);
        });

    }
}
