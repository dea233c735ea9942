/*
 * Drives the team remind create and edit screen. Each action shows loading and calls the team
 * remind manager. On success it hides loading and calls the view's matching finish method; on
 * error it hides loading and shows the message that ErrorCodeUtil produces. All subscriptions
 * collect in one CompositeDisposable, which onDestroy clears, so the view must call onDestroy to
 * drop pending requests.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindManager;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sends a new team remind or the changes of an edited one. The new remind's id is written back
 * into the vo before the view is told.
 */
public class CreateOrEditTeamRemindPresenter implements CreateOrEditTeamRemindContract.Presenter {

    private final CreateOrEditTeamRemindContract.View mView;
    private final TeamRemindManager mManager;
    private final CompositeDisposable mSubscription = new CompositeDisposable();

    public CreateOrEditTeamRemindPresenter(CreateOrEditTeamRemindContract.View view) {
        mView = view;
        mManager = ServiceManager.getInstance().getTeamRemindManager();
    }

    @Override
    public void start() {
    }

    private void showError(Throwable e) {
        // Loading is hidden before the error is handed to ErrorCodeUtil, so the indicator goes
        // away whether or not the handler calls back.
        mView.hideLoading();
        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> mView.showError(msg));
    }

    @Override
    public void create(TeamRemindVo teamRemindVo) {
        mView.showLoading();
        mSubscription.add(mManager.createTeamRemind(teamRemindVo)
                .compose(TransformUtils.schedule())
                .subscribe(id -> {
                    mView.hideLoading();
                    // The id is stored in the caller's vo before finishCreate runs, so the view
                    // finds it already set on that same object.
                    teamRemindVo.setRemindId(id);
                    mView.finishCreate(id);
                }, this::showError));
    }

    @Override
    public void edit(TeamRemindVo teamRemindVo, TeamRemindVo oldTeamRemindVo) {
        mView.showLoading();
        mSubscription.add(mManager.modTeamRemindDetail(teamRemindVo)
                .compose(TransformUtils.completablesSchedule())
                .subscribe(() -> {
                    mView.hideLoading();
                    mView.finishEdit();
                }, this::showError));
    }

    @Override
    public void onDestroy() {
        mSubscription.clear();
    }
}
