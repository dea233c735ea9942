/*
 * Passes the outcome of creating a team schedule to the presenter's view: a ConflictInfo on
 * success, null on empty completion, and on failure a toast of the error message through
 * TeamSchedulePresenter.showError.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.remindstruct.ConflictInfo;

import io.reactivex.observers.DisposableMaybeObserver;

class CreateTeamScheduleObserver extends DisposableMaybeObserver<ConflictInfo> {

    final TeamSchedulePresenter presenter;


    CreateTeamScheduleObserver(TeamSchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ConflictInfo conflictInfo) {
        presenter.mView.onCreateOrModTeamSchedule(conflictInfo);
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleTeamSchedule(e, (code, msg) -> presenter.showError(msg));
    }

    @Override
    public void onComplete() {
        // The view receives null here, so onCreateOrModTeamSchedule must handle the case where no
        // ConflictInfo was emitted.
        presenter.mView.onCreateOrModTeamSchedule(null);
    }
}
