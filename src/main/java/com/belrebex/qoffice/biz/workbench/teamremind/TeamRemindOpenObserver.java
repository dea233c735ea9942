/*
 * Completion observer for turning on a team remind's personal reminder. It mirrors the close
 * observer but sets the reminder flag to true before reporting success.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import io.reactivex.observers.DisposableCompletableObserver;

class TeamRemindOpenObserver extends DisposableCompletableObserver {

    final TeamRemindDetailPresent presenter;
    final TeamRemindVo teamRemindVo;

    TeamRemindOpenObserver(TeamRemindDetailPresent presenter, TeamRemindVo teamRemindVo) {
        super();
        this.presenter = presenter;
        this.teamRemindVo = teamRemindVo;
    }

    @Override
    public void onComplete() {
        // Updating the shared remind object first lets onOpenRemindSuccess read the enabled state;
        // on error the flag is left as it was.
        teamRemindVo.setPersonRemind(true);
        presenter.mView.hideLoading();
        presenter.mView.onOpenRemindSuccess();
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(msg);
        });
    }
}
