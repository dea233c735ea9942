/*
 * Consumes the merged attachment-upload stream from CommentBasePresenter. Completion runs the
 * stored callback, and errors go through ErrorCodeUtil, whose callback hides loading and shows the
 * message on the presenter's view.
 */
package com.belrebex.qoffice.biz.comment;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableObserver;

class UploadObserver extends DisposableObserver<String> {
    final Runnable runnable;

    final CommentBasePresenter presenter;

    UploadObserver(CommentBasePresenter presenter, Runnable runnable) {
        this.presenter = presenter;
        this.runnable = runnable;
    }

    @Override
    public void onNext(String url) {

    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
            ((LoadDataView) presenter.getView()).hideLoading();
            ((LoadDataView) presenter.getView()).showError(msg);
        });
    }

    @Override
    public void onComplete() {
        // A null callback is allowed; completion then does nothing.
        if (runnable != null) {
            runnable.run();
        }
    }
}
