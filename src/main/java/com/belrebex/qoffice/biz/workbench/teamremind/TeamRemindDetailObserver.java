/*
 * Observer for loading a remind's detail: each emitted remind hides loading and is passed to the
 * view, completion does nothing, and errors show the resolved message.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;

import io.reactivex.observers.DisposableObserver;

class TeamRemindDetailObserver extends DisposableObserver<TeamRemindVo> {

    final TeamRemindDetailPresent presenter;

    TeamRemindDetailObserver(TeamRemindDetailPresent presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * Nothing to do on completion; results are handled per item in onNext.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(TeamRemindVo vo) {
        presenter.mView.hideLoading();
        presenter.mView.onGetDetailSuccess(vo);
    }

    @Override
    public void onError(Throwable e) {
        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
            presenter.mView.hideLoading();
            presenter.mView.showError(msg);
        });
    }
}
