/*
 * Completion observer for deleting a team remind for the current user. On success it marks the
 * remind and the user's own member entry as deleted, then tells the view; on failure it shows the
 * error.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import com.belrebex.base.qoffice.biz.orderroom.model.TeamRemindMemberVo;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import io.reactivex.observers.DisposableCompletableObserver;

class TeamRemindDeleteObserver extends DisposableCompletableObserver {

    final TeamRemindDetailPresent presenter;
    final TeamRemindVo teamRemindVo;

    TeamRemindDeleteObserver(TeamRemindDetailPresent presenter, TeamRemindVo teamRemindVo) {
        super();
        this.presenter = presenter;
        this.teamRemindVo = teamRemindVo;
    }

    @Override
    public void onComplete() {
        teamRemindVo.setPersonDelete(true);
        // Matches the signed-in user by uid. Only the first matching member is flagged, and if
        // none matches only the remind-level flag changes.
        for (TeamRemindMemberVo vo : teamRemindVo.getMembers()) {
            if (AccountManager.getInstance().getUserId().equals(vo.getUid())) {
                vo.setDelete(true);
                break;
            }
        }
        presenter.mView.hideLoading();
        presenter.mView.onDeleteSuccess();
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(msg);
        });
    }
}
