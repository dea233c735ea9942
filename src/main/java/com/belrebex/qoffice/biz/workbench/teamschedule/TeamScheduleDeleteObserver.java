/*
 * Finishes a team-schedule deletion started by TeamScheduleDetailPresenter.delete, which shows
 * loading first; both outcomes hide it again. Success calls onDeleteSuccess. On error code 1003
 * the local record is deleted, a no-schedule message is shown and onDeleteSuccess is still called,
 * so the view behaves as after a normal delete; other codes only show the error message.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.component.ApplicationContext;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableCompletableObserver;

class TeamScheduleDeleteObserver extends DisposableCompletableObserver {

    final TeamScheduleDetailPresenter presenter;

    final TeamScheduleVo teamScheduleVo;

    TeamScheduleDeleteObserver(TeamScheduleDetailPresenter presenter, TeamScheduleVo teamScheduleVo) {
        this.presenter = presenter;
        this.teamScheduleVo = teamScheduleVo;
    }

    @Override
    public void onComplete() {
        presenter.mView.hideLoading();
        presenter.mView.onDeleteSuccess();
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleTeamSchedule(e, (code, msg) -> {
            // Hidden before branching so loading is cleared on every error path, including code
            // 1003.
            presenter.mView.hideLoading();
            if (code == 1003) {
                String message = ApplicationContext.getInstance().getResources().getString(R.string.teamschedule_no_schedule);
                //内容被删除，则也删除本地
                DatabaseManager.getInstance().getTeamScheduleManager().delete(teamScheduleVo.getScheduleId());
                presenter.mView.showError(message);
                presenter.mView.onDeleteSuccess();
                return;
            }
            presenter.mView.showError(msg);
        });
    }
}
