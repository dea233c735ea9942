/*
 * Drives the team remind detail screen. Each public action shows loading, starts a request from
 * TeamRemindManager and hands the result to a dedicated observer, which updates the remind object
 * and calls back into the view. Every subscription goes into one CompositeDisposable, which
 * onDestroy releases before clearing the view. Recall or cancel is a sequence of steps linked by
 * Runnable callbacks; for event reminds it also looks up member mail addresses and sends cancel
 * mails.
 */
package com.belrebex.qoffice.biz.workbench.teamremind;

import android.content.Context;

import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.RxUtils;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindManager;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.Map;

class TeamRemindDetailPresent implements TeamRemindDetailContract.Presenter {

    /**
     * Package-visible because the observer classes call the view through presenter.mView; null
     * after onDestroy.
     */
    TeamRemindDetailContract.View mView;
    private TeamRemindManager mManager;
    /**
     * Collects every request's subscription so onDestroy can release them together.
     */
    private CompositeDisposable mSubscription;

    TeamRemindDetailPresent(TeamRemindDetailContract.View view) {
        mView = view;
        mManager = ServiceManager.getInstance().getTeamRemindManager();
        mSubscription = RxUtils.getNewCompositeSubIfUnsubscribed(mSubscription);
    }

    /**
     * Returns without sending when mail push is off for the remind or when checkMail finds no
     * entries among the members; otherwise the map's values become the recipient list. Casting
     * mView requires the view to be a Context.
     */
    private void sendMail(TeamRemindVo teamRemindVo) {
        if (!teamRemindVo.isPushMail()) {
            return;
        }
        Context context = (Context) mView;
        Map mailMap = TeamRemindUtils.checkMail(teamRemindVo.getMembers());
        if (CollectionsUtil.isEmpty(mailMap)) {
            return;
        }
        TeamRemindUtils.sendMailForCancel(context, teamRemindVo, new ArrayList<>(mailMap.values()));
    }

    /**
     * Wraps the mail step in a Completable and runs the follow-up whether it completes or fails,
     * so a mail problem never blocks finishing the recall or cancel.
     */
    private void sendMail(TeamRemindVo teamRemindVo, Runnable runnable) {
        mSubscription.add(
                Completable.create(emitter -> {
                    sendMail(teamRemindVo);
                    emitter.onComplete();
                }).compose(TransformUtils.completablesSchedule())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }
                        })
        );

    }

    /**
     * Final step of both the recall and cancel chains; the step observers leave loading shown on
     * success, so it is hidden here.
     */
    private void finishRecallOrCancel() {
        mView.hideLoading();
        mView.onRecallOrCancelSuccess();
    }

    @Override
    public void recallOrCancel(final TeamRemindVo teamRemindVo) {
        mView.showLoading();
        // Event reminds are cancelled and members notified by mail; other reminds are recalled
        if (teamRemindVo.isEventRemind()) {
            // Order for event reminds: look up member mail addresses, cancel on the server, send
            // mails, then finish. Mail lookup and sending continue on failure, but a failed cancel
            // stops the chain in TeamRemindCancelObserver.
            bindMemberMail(teamRemindVo, () -> cancel(teamRemindVo, () -> sendMail(teamRemindVo, TeamRemindDetailPresent.this::finishRecallOrCancel)));
        } else {
            recall(teamRemindVo, TeamRemindDetailPresent.this::finishRecallOrCancel);
        }
    }

    /**
     * Fills member mail addresses through TeamRemindUtils.searchMemberMail before cancelling; like
     * sendMail, it runs the follow-up on both completion and error.
     */
    private void bindMemberMail(TeamRemindVo teamRemindVo, Runnable runnable) {
        mSubscription.add(
                Completable.create(emitter -> {
                    TeamRemindUtils.searchMemberMail(teamRemindVo);
                    emitter.onComplete();
                }).compose(TransformUtils.completablesSchedule())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (runnable != null) {
                                    runnable.run();
                                }
                            }
                        })
        );
    }

    /**
     * The follow-up runs only on a successful cancel; errors are shown by the observer instead.
     */
    private void cancel(TeamRemindVo teamRemindVo, Runnable runnable) {
        mSubscription.add(mManager.cancel(teamRemindVo).compose(TransformUtils.completablesSchedule())
                .subscribeWith(new TeamRemindCancelObserver(this, runnable)));
    }

    private void recall(TeamRemindVo teamRemindVo, Runnable runnable) {
        mSubscription.add(mManager.recall(teamRemindVo).compose(TransformUtils.completablesSchedule())
                .subscribeWith(new TeamRemindRecallObserver(this, runnable)));
    }

    @Override
    public void delete(TeamRemindVo teamRemindVo) {
        mView.showLoading();
        mSubscription.add(mManager.delTeamRemind(teamRemindVo.getRemindId(), 0L)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new TeamRemindDeleteObserver(this, teamRemindVo))
        );
    }

    @Override
    public void openRemind(TeamRemindVo teamRemindVo) {
        mView.showLoading();
        mSubscription.add(mManager.openRemind(teamRemindVo)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new TeamRemindOpenObserver(this, teamRemindVo))
        );
    }

    @Override
    public void closeRemind(TeamRemindVo teamRemindVo) {
        mView.showLoading();
        mSubscription.add(mManager.closeRemind(teamRemindVo)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new TeamRemindCloseObserver(this, teamRemindVo))
        );
    }

    @Override
    public void getDetail(TeamRemindVo teamRemindVo) {
        mView.showLoading();
        // Results arrive through onNext of TeamRemindDetailObserver, which hides loading for each
        // emitted item.
        mSubscription.add(mManager.getTeamRemindDetail(teamRemindVo.getRemindId())
                .subscribeWith(new TeamRemindDetailObserver(this))
        );
    }

    @Override
    public void onDestroy() {
        // Releases all requests added to mSubscription, then drops the view reference.
        RxUtils.unsubscribe(mSubscription);
        mView = null;
    }

    @Override
    public void start() {
    }
}
