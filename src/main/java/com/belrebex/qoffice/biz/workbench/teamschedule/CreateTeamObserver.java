/*
 * Receives the result of the presenter's create-team Maybe and forwards it to the view. A member
 * list arrives on success and null when the Maybe completes empty; on failure the error message is
 * shown as a toast.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.MemberVo;

import io.reactivex.observers.DisposableMaybeObserver;

import java.util.ArrayList;

class CreateTeamObserver extends DisposableMaybeObserver<ArrayList<MemberVo>> {
    final TeamSchedulePresenter presenter;

    CreateTeamObserver(TeamSchedulePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ArrayList<MemberVo> memberVos) {
        presenter.mView.onCreateTeam(memberVos);
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleTeamSchedule(e, (code, msg) -> presenter.showError(msg));
    }

    @Override
    public void onComplete() {
        // Empty completion still calls onCreateTeam, with null, so the view must accept a null
        // list.
        presenter.mView.onCreateTeam(null);
    }
}
