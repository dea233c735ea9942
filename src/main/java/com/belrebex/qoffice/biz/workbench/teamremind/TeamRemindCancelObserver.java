/*
 * Completion observer for a team remind cancel request; on success it runs the presenter's next
 * step in the cancel chain.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import com.belrebex.core.utils.ErrorCodeUtil;

import io.reactivex.observers.DisposableCompletableObserver;

class TeamRemindCancelObserver extends DisposableCompletableObserver {

    final TeamRemindDetailPresent presenter;
    final Runnable runnable;

    TeamRemindCancelObserver(TeamRemindDetailPresent presenter, Runnable runnable) {
        super();
        this.presenter = presenter;
        this.runnable = runnable;
    }

    @Override
    public void onComplete() {
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onError(Throwable e) {
        // A failed cancel ends the chain here: the follow-up never runs, so loading is hidden from
        // the error callback instead.
        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(msg);
        });
    }
}
