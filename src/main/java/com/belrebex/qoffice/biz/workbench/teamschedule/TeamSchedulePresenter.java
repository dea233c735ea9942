/*
 * Runs team creation and team-schedule creation and modification for the TeamScheduleContract
 * view. Each action calls TeamScheduleManager, applies the Maybe scheduling transform and
 * subscribes an observer that holds this presenter and reports through mView or showError. All
 * subscriptions share one CompositeDisposable, which onDestroy disposes before clearing the view.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleManager;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamMemberDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.CompositeDisposable;

public class TeamSchedulePresenter implements TeamScheduleContract.Presenter {

    /**
     * Package-private so the observers can reach the view; null after onDestroy.
     */
    TeamScheduleContract.View mView;
    private TeamScheduleManager mManager;
    private CompositeDisposable mSubscription;

    TeamSchedulePresenter(TeamScheduleContract.View view) {
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
        mManager = ServiceManager.getInstance().getTeamScheduleManager();
        mView = view;
    }

    @Override
    public void start() {

    }

    /**
     * 展示错误
     *
     * @param msg 错误信息
     */
    final void showError(String msg) {
        // Uses the application's base context as the toast context, not the view.
        ToastUtil.show(ApplicationContext.getInstance().getBaseContext(), msg);

    }

    @Override
    public void onDestroy() {
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }

    /**
     * 创建小组
     */
    @Override
    public void createTeam(TeamMemberDetailVo contact) {
        mSubscription.add(
                mManager.createTeam(contact)
                        .compose(TransformUtils.maybeSchedule())
                        .subscribeWith(new CreateTeamObserver(this))
        );

    }

    /**
     * 创建小组日程
     */
    @Override
    public void createTeamSchedule(TeamScheduleVo teamScheduleVo, boolean force) {
        // force is passed to the manager unchanged; the create and modify flows both report to
        // onCreateOrModTeamSchedule.
        mSubscription.add(
                mManager.createTeamSchedule(teamScheduleVo, force)
                        .compose(TransformUtils.maybeSchedule())
                        .subscribeWith(new CreateTeamScheduleObserver(this))
        );
    }

    @Override
    public void modTeamSchedule(TeamScheduleVo teamScheduleVo, boolean force) {
        // The modify observer also receives teamScheduleVo so that on code 1003 it can delete the
        // local copy by its schedule id.
        mSubscription.add(
                mManager.modTeamSchedule(teamScheduleVo, force)
                        .compose(TransformUtils.maybeSchedule())
                        .subscribeWith(new ModifyTeamScheduleObserver(this, teamScheduleVo))
        );

    }


}
