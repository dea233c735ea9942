/*
 * Completion observer for turning off a team remind's personal reminder. On success it updates the
 * shared remind object so the view can read the new state, then dismisses loading and reports
 * success.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import io.reactivex.observers.DisposableCompletableObserver;

class TeamRemindCloseObserver extends DisposableCompletableObserver {

    final TeamRemindDetailPresent presenter;
    final TeamRemindVo teamRemindVo;

    TeamRemindCloseObserver(TeamRemindDetailPresent presenter, TeamRemindVo teamRemindVo) {
        super();
        this.presenter = presenter;
        this.teamRemindVo = teamRemindVo;
    }

    @Override
    public void onComplete() {
        // The flag is set before the view callback, so onCloseRemindSuccess already sees the
        // closed state; on error the flag is left as it was.
        teamRemindVo.setPersonRemind(false);
        presenter.mView.hideLoading();
        presenter.mView.onCloseRemindSuccess();
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(msg);
        });
    }
}
