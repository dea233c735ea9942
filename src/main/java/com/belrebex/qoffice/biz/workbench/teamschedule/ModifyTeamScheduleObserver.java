/*
 * Handles the result of modifying a team schedule, passing a ConflictInfo, or null on empty
 * completion, to the view's onCreateOrModTeamSchedule. On failure, error code 1003 is handled on
 * its own: a fixed no-schedule message is toasted, the schedule's local record is removed using
 * the id held in detail, and the screen is closed. Every other code shows the server message.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.component.ApplicationContext;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.protocol.remindstruct.ConflictInfo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableMaybeObserver;

class ModifyTeamScheduleObserver extends DisposableMaybeObserver<ConflictInfo> {

    final TeamSchedulePresenter presenter;

    /**
     * The schedule being edited; only its schedule id is used, for the local delete on code 1003.
     */
    final TeamScheduleVo detail;

    ModifyTeamScheduleObserver(TeamSchedulePresenter presenter, TeamScheduleVo detail) {
        this.presenter = presenter;
        this.detail = detail;
    }

    @Override
    public void onSuccess(ConflictInfo conflictInfo) {
        presenter.mView.onCreateOrModTeamSchedule(conflictInfo);
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleTeamSchedule(e, (code, msg) -> {
            if (code == 1003) {
                presenter.showError(ApplicationContext.getInstance().getResources().getString(R.string.teamschedule_no_schedule));
                //内容被删除，则也删除本地
                DatabaseManager.getInstance().getTeamScheduleManager().delete(detail.getScheduleId());
                presenter.mView.finishActivity();
                // Returning here skips the generic showError below, so only one toast appears.
                return;
            }
            presenter.showError(msg);
        });
    }

    @Override
    public void onComplete() {
        presenter.mView.onCreateOrModTeamSchedule(null);
    }
}
