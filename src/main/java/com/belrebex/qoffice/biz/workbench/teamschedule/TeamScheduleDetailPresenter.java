/*
 * Drives the schedule detail screen. getDetail and delete each show loading, start a
 * TeamScheduleManager request and add its observer to one CompositeDisposable; the observers then
 * report back through mView. onDestroy disposes every pending request and drops the view.
 */
package com.belrebex.qoffice.biz.workbench.teamschedule;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleManager;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.disposables.CompositeDisposable;

public class TeamScheduleDetailPresenter {

    private TeamScheduleManager mManager;
    /**
     * Package-private so the observers in this package can call the view directly; null after
     * onDestroy.
     */
    TeamScheduleDetailView mView;
    private CompositeDisposable mSubscription;

    public TeamScheduleDetailPresenter(TeamScheduleDetailView view) {
        mView = view;
        mManager = ServiceManager.getInstance().getTeamScheduleManager();
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
    }

    public void getDetail(TeamScheduleVo teamScheduleVo) {
        mView.showLoading();
        mSubscription.add(
                mManager.getScheduleDetail(teamScheduleVo.getScheduleId())
                        .subscribeWith(new TeamScheduleDetailObserver(this, teamScheduleVo))
        );
    }


    public void delete(TeamScheduleVo teamScheduleVo) {
        mView.showLoading();
        mSubscription.add(
                mManager.deleteSchedule(teamScheduleVo)
                        .compose(TransformUtils.completablesSchedule())
                        .subscribeWith(new TeamScheduleDeleteObserver(this, teamScheduleVo))
        );
    }

    public void onDestroy() {
        // Disposed observers receive no further events, so disposing first keeps callbacks from
        // reaching the view that is nulled next.
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }
}
