/*
 * Delivers a schedule-detail load to TeamScheduleDetailView. Each emitted TeamScheduleVo hides
 * loading and is passed to onGetDetailSuccess. On failure, code 1003 replaces the message with the
 * no-schedule string and deletes the local record by the requested schedule's id. Every error then
 * hides loading and reaches onGetDetailFailure with the code and message.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.component.ApplicationContext;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.uban.R;

import io.reactivex.observers.DisposableObserver;

class TeamScheduleDetailObserver extends DisposableObserver<TeamScheduleVo> {

    final TeamScheduleDetailPresenter presenter;

    /**
     * The schedule the detail was requested for; the onNext parameter with the same name shadows
     * it, so this field is read only in onError.
     */
    final TeamScheduleVo teamScheduleVo;

    TeamScheduleDetailObserver(TeamScheduleDetailPresenter presenter, TeamScheduleVo teamScheduleVo) {
        this.presenter = presenter;
        this.teamScheduleVo = teamScheduleVo;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleTeamSchedule(e, (code, msg) -> {
            if (code == 1003) {
                msg = ApplicationContext.getInstance().getResources().getString(R.string.teamschedule_no_schedule);
                //内容被删除，则也删除本地
                DatabaseManager.getInstance().getTeamScheduleManager().delete(teamScheduleVo.getScheduleId());
            }
            presenter.mView.hideLoading();
            presenter.mView.onGetDetailFailure(code, msg);
        });
    }

    @Override
    public void onNext(TeamScheduleVo teamScheduleVo) {
        presenter.mView.hideLoading();
        presenter.mView.onGetDetailSuccess(teamScheduleVo);
    }
}
