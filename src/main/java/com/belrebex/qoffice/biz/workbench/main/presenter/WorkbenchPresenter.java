/*
 * Loads the workbench's dated items and hands them to a WorkbenchView, and turns delete requests
 * into confirm dialogs, toasts or delete calls. Personal items come from WorkbenchManager as a
 * pair of day-keyed maps (items per day and a Boolean per day); system calendar entries can be
 * merged into the first map, and each day's list is then sorted before showData. Every emitted
 * result gets a number from mLoads, and mShown holds the newest number shown, so a late result
 * never replaces a newer one. Team schedules and the roster go straight to the view. The delete
 * methods share one pattern: show loading, run a Completable, then refresh or show an error.
 */
package com.belrebex.qoffice.biz.workbench.main.presenter;

import android.content.res.Resources;
import android.util.Pair;

import com.annimon.stream.function.Consumer;
import com.sankuai.waimai.router.Router;
import com.belrebex.base.core.Presenter;
import com.belrebex.base.core.utils.TimeUtil2;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.hwm.R;
import com.belrebex.protocol.remindstruct.UserRosterInfo;
import com.belrebex.qoffice.biz.workbench.WbUtils;
import com.belrebex.qoffice.biz.workbench.data.CalendarManager;
import com.belrebex.qoffice.biz.workbench.data.MeetRemindManager;
import com.belrebex.qoffice.biz.workbench.data.MemoManager;
import com.belrebex.qoffice.biz.workbench.data.SystemCalendarManager;
import com.belrebex.qoffice.biz.workbench.data.TeamRemindManager;
import com.belrebex.qoffice.biz.workbench.data.TeamScheduleManager;
import com.belrebex.qoffice.biz.workbench.data.WorkbenchManager;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleList;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.service.BusinessCallService;

import io.reactivex.Completable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static com.belrebex.base.core.utils.TransformUtils.completablesSchedule;
import static com.belrebex.component.util.time.TimeUtils.theDayBeginning;
import static com.belrebex.component.util.time.TimeUtils.theDayEnd;

public class WorkbenchPresenter extends Presenter<WorkbenchView> {

    /**
     * Each manager is fetched from ServiceManager once, when the presenter is built, and reused by
     * every call on this presenter.
     */
    private WorkbenchManager mManager = ServiceManager.getInstance().getWorkbenchManager();
    private TeamScheduleManager mTeamScheduleManager = ServiceManager.getInstance().getTeamScheduleManager();
    private TeamRemindManager mTeamRemindManager = ServiceManager.getInstance().getTeamRemindManager();
    private MemoManager mMemoManager = ServiceManager.getInstance().getMemoManager();
    private MeetRemindManager mMeetRemindManager = ServiceManager.getInstance().getMeetRemindManager();
    private CalendarManager mCalendarManager = ServiceManager.getInstance().getCalendarManager();
    /**
     * Built lazily on the first handleWorkbenchResult and then reused for every later sort.
     */
    private Comparator<WorkbenchDetailVo> mWorkbenchDetailVoComparator;
    /** Results are numbered as they come (the kept copy, then the servers'); one finishing after a newer one is shown is dropped. */
    private int mLoads, mShown;

    /**
     * The number is taken when the manager emits, not when sorting ends, so numbers follow
     * emission order even if the system calendar query or the sort for an earlier emission
     * finishes later. Failures are already reported by loadWorkbench, so the failure callback here
     * is empty.
     */
    public void loadWorkbenchAndSystemCalendar(long start, long end) {
        loadWorkbench(start, end, (itemTreeMapPair) -> {
            int load = ++mLoads;
            // The system calendar items are added to the same map, and only then is it sorted and
            // shown, so the sort also orders the merged entries.
            loadSystemCalendar(start, end, itemTreeMapPair.first, () -> handleWorkbenchResult(load, itemTreeMapPair.first, itemTreeMapPair.second));
        }, () -> {
        });
    }

    /**
     * Mutates the lists in resultMap in place: each day's list goes through
     * WbUtils.convertOldBlurTime and is then sorted, so the sort sees whatever that call leaves.
     * The work runs inside a Completable composed with completablesSchedule. An error is
     * swallowed, so that result is never shown.
     */
    private void handleWorkbenchResult(int load, TreeMap<Long, ArrayList<WorkbenchDetailVo>> resultMap,
            TreeMap<Long, Boolean> tipsMap) {
        mSubscription.add(Completable.create(e -> {
            if (mWorkbenchDetailVoComparator == null) {
                mWorkbenchDetailVoComparator = WbUtils.allWorkbenchDetailVoComparator();
            }
            for (Map.Entry<Long, ArrayList<WorkbenchDetailVo>> dayEventVo : resultMap.entrySet()) {
                WbUtils.convertOldBlurTime(dayEventVo.getValue());
                Collections.sort(dayEventVo.getValue(), mWorkbenchDetailVoComparator);
            }
            e.onComplete();
        })
                .compose(completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        // Drops the result if the view is gone, or if a newer load was already
                        // shown. For example, load 1 (the kept copy) and load 2 (the servers') are
                        // emitted. If 2 finishes first, mShown becomes 2, and when 1 finishes, 1 <
                        // 2 means it is dropped. Equal numbers pass, because the test is a strict
                        // less-than.
                        if (getView() == null || load < mShown) {
                            return;
                        }
                        mShown = load;
                        getView().showData(resultMap, tipsMap, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //do nothing
                    }
                }));
    }

    /**
     * The roster map from the manager is passed unchanged to showRoster for each emission. Errors
     * and completion are ignored, so a failed roster load leaves the view as it was.
     */
    public void loadRosterInfo(long start, long end) {
        mSubscription.add(mManager.loadRoster(start, end)
                .compose(TransformUtils.schedule())
                .subscribeWith(new DisposableObserver<TreeMap<Long, UserRosterInfo>>() {
                    @Override
                    public void onNext(TreeMap<Long, UserRosterInfo> roster) {
                        getView().showRoster(roster);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * onSuccess runs once per onNext, which can be several times for one call (the field comment
     * describes the kept copy followed by the servers' copy). No scheduling transformer is
     * composed on this stream, unlike loadRosterInfo.
     */
    private void loadWorkbench(long start, long end, Consumer<Pair<TreeMap<Long,
            ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>>
            onSuccess, Runnable onFail) {
        mSubscription.add(mManager.getWorkbench(start, end)
                .subscribeWith(new DisposableObserver<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>>() {
                    @Override
                    public void onNext(Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>> rxPair) {
                        if (null != onSuccess) {
                            onSuccess.accept(rxPair);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // handleRemindCode turns the throwable into a code and message, and only
                        // the message is shown. onFail runs afterwards whether or not a view is
                        // attached.
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            if (getView() == null) {
                                return;
                            }
                            getView().showError(msg);
                        });
                        if (null != onFail) {
                            onFail.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // do nothing
                    }
                }));
    }

    /**
     * Widens the query end to the end of the end day, then files each returned item under the
     * beginning of its start day. For example, an item starting mid-afternoon is added to the list
     * keyed by that day's midnight, and a new list is created if that day had no workbench items.
     */
    private void loadSystemCalendar(long start, long end, TreeMap<Long, ArrayList<WorkbenchDetailVo>> allData,
            Runnable onDone) {
        long endTime = theDayEnd(end);
        // onDone runs after a successful emission and also after an error. A failing system
        // calendar query therefore still lets the workbench data be sorted and shown, just without
        // system entries.
        mSubscription.add(SystemCalendarManager.getInstance().asyQuery(start, endTime)
                .subscribeWith(new DisposableObserver<List<WorkbenchDetailVo>>() {
                    @Override
                    public void onNext(List<WorkbenchDetailVo> workbenchDetailVos) {
                        if (!workbenchDetailVos.isEmpty()) {
                            for (WorkbenchDetailVo workbenchDetailVo : workbenchDetailVos) {
                                long time = theDayBeginning(workbenchDetailVo.getStartTime());
                                // The map key must be the same day-beginning value that
                                // WorkbenchManager uses for its own keys. Otherwise system items
                                // land in separate entries instead of joining an existing day.
                                if (allData.get(time) != null) {
                                    allData.get(time).add(workbenchDetailVo);
                                } else {
                                    ArrayList<WorkbenchDetailVo> res = new ArrayList<>();
                                    res.add(workbenchDetailVo);
                                    allData.put(time, res);
                                }
                            }
                        }
                        if (null != onDone) {
                            onDone.run();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != onDone) {
                            onDone.run();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * With needSystem false, the server result is sorted and shown without the system calendar
     * merge. The load number is still taken first, so ordering against the kept copy is kept.
     */
    public void loadWorkbenchFromNetAndSystemCalendar(long start, long end, boolean needSystem) {
        loadWorkbenchFromNet(start, end, (itemTreeMapPair) -> {
                    int load = ++mLoads;
                    if (needSystem) {
                        loadSystemCalendar(start, end, itemTreeMapPair.first, () -> handleWorkbenchResult(load, itemTreeMapPair.first, itemTreeMapPair.second));
                    } else {
                        handleWorkbenchResult(load, itemTreeMapPair.first, itemTreeMapPair.second);
                    }
                }
                , () -> {
                });
    }

    /**
     * Same shape as loadWorkbench but reads from getWorkbenchFromNet. Errors go through the same
     * handleRemindCode path and then the optional onFail.
     */
    private void loadWorkbenchFromNet(long start, long end, Consumer<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>,
            TreeMap<Long, Boolean>>> onSuccess, Runnable onFail) {
        mSubscription.add(mManager.getWorkbenchFromNet(start, end)
                .subscribeWith(new DisposableObserver<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>>() {
                    @Override
                    public void onNext(Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>> rxPair) {
                        if (null != onSuccess) {
                            onSuccess.accept(rxPair);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            if (getView() == null) {
                                return;
                            }
                            getView().showError(msg);
                        });
                        if (null != onFail) {
                            onFail.run();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // do nothing
                    }
                }));
    }

    /**
     * The team schedule loaders differ only in the manager call they make. Each builds a fresh
     * observer through getListRxSubscribe, because an RxJava DisposableObserver can be subscribed
     * only once.
     */
    public void loadWorkbench(long teamId, long start, long end) {
        mSubscription.add(mTeamScheduleManager.getSchedules(teamId, start, end)
                .subscribeWith(getListRxSubscribe()));
    }

    public void loadWorkbenchFromNet(long teamId, long start, long end) {
        mSubscription.add(mTeamScheduleManager.getSchedulesFromNet(teamId, start, end)
                .subscribeWith(getListRxSubscribe()));
    }

    public void loadWorkbenchByUser(long teamId, String uid, long start, long end) {
        mSubscription.add(mTeamScheduleManager.getSchedulesByUser(teamId, uid, start, end)
                .subscribeWith(getListRxSubscribe()));
    }

    private DisposableObserver<TeamScheduleList> getListRxSubscribe() {
        return new DisposableObserver<TeamScheduleList>() {
            @Override
            public void onNext(TeamScheduleList list) {
                if (getView() == null) {
                    return;
                }
                // Team results fill the first and third showData arguments (schedules and remarks)
                // and pass null for the per-day Boolean map. Personal results do the opposite,
                // with a null third argument.
                getView().showData(list.getSchedules(), null, list.getRemarks());
            }

            @Override
            public void onError(Throwable e) {
                ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                    if (getView() == null) {
                        return;
                    }
                    getView().showError(msg);
                });
            }

            @Override
            public void onComplete() {
                // Do nothing
            }
        };
    }


    /**
     * Fire-and-forget: the update's outcome is not reported to the view, and no refresh follows.
     */
    public void updateWorkbench(WorkbenchDetailVo workbenchDetailVo) {
        mSubscription.add(mManager.updateWorkbench(workbenchDetailVo)
                .compose(TransformUtils.completablesSchedule())
                .subscribe());
    }


    /**
     * Picks the reaction by the item's type code. Types 1, 2, 5, 7, 10 and 11 always get the
     * confirm dialog, and 4, 13 and 999 always get a toast. Types 3 and 8 depend on the item's
     * state, and any other type does nothing. Every dialog receives the same three values: the
     * type, the bid and the remind time.
     */
    public void deleteWorkbench(WorkbenchDetailVo event) {
        int eventType = event.getWorkbenchType();
        if (eventType == 5) {
            getView().showDialog(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
        } else if (eventType == 2) {
            getView().showDialog(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
        } else if (eventType == 1) {
            getView().showDialog(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
        } else if (eventType == 10
                || eventType == 11) {
            getView().showDialog(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
        } else if (eventType == 3) {
            // For type 3, the dialog is shown if the item is cancelled, not the user's own,
            // already past its start time, or has approve status 2, 3 or -2. Otherwise status 0
            // gets one tip and any other status gets the other.
            if (event.getCancelStatus() == 1 || !WbUtils.isMy(event) || TimeUtil2.isOverdueRealTime(
                    event.getStartTime()) || event.getApproveStatus() == 2 || event.getApproveStatus() == 3 || event.getApproveStatus() == -2) {
                getView().showDialog(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
            } else if (event.getApproveStatus() == 0) {
                getView().showToast(ApplicationContext.getInstance().getString(R.string.delete_team_remind_tips_2));
            } else {
                getView().showToast(ApplicationContext.getInstance().getString(R.string.delete_team_remind_tips));
            }
        } else if (eventType == 7) {
            getView().showDialog(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
        } else if (eventType == 13) {
            getView().showToast(ApplicationContext.getInstance().getString(R.string.delete_video_meet_tips));
        } else if (eventType == 4) {
            getView().showToast(ApplicationContext.getInstance().getString(R.string.delete_task_remind_tips));
        } else if (eventType == 999) {
            getView().showToast(ApplicationContext.getInstance().getString(R.string.delete_system_calendar_tips));
        } else if (eventType == 8) {
            // Type 8 uses the same cancel and ownership tests as type 3 but checks overdue against
            // the remind time instead of the start time, and it has no approve status test.
            if (event.getCancelStatus() == 1 || !WbUtils.isMy(event) || TimeUtil2.isOverdueRealTime(
                    event.getRemindTime())) {
                getView().showDialog(event.getWorkbenchType(), event.getBid(), event.getRemindTime());
            } else {
                getView().showToast(ApplicationContext.getInstance().getString(R.string.delete_team_remind_tips));
            }
        }
    }

    /**
     * 删除提醒
     *
     * @param remindId
     */
    public void deleteTeamRemind(long remindId) {
        // Loading is shown first. On success it is hidden and refresh is called so the view
        // reloads. On error it is hidden inside the handleRemindCode callback, together with
        // showing the message.
        getView().showLoading();
        // The remind id is passed as the first argument with 0L as the second. deleteNewRemind
        // calls the same method with orgId first and remindId second.
        mSubscription.add(mTeamRemindManager.delTeamRemind(remindId, 0L).compose(completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            getView().hideLoading();
                            getView().showError(msg);
                        });
                    }
                }));
    }

    /**
     * 删除个人提醒
     *
     * @param remindId
     */
    public void deletePersonalRemind(long orgId, long remindId) {
        getView().showLoading();
        // Same flow as deleteTeamRemind, but the memo is removed through MemoManager using both
        // the org id and the remind id.
        mSubscription.add(mMemoManager.delMemo(orgId, remindId).compose(completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            getView().hideLoading();
                            getView().showError(msg);
                        });
                    }
                }));
    }

    /**
     * 删除新版提醒
     *
     * @param remindId
     */
    public void deleteNewRemind(long orgId, long remindId) {
        getView().showLoading();
        mSubscription.add(mTeamRemindManager.delTeamRemind(orgId, remindId).compose(completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            getView().hideLoading();
                            getView().showError(msg);
                        });
                    }
                }));
    }

    /**
     * 删除新版待办
     *
     * @param remindId
     */
    public void deleteNewCalendar(long remindId) {
        getView().showLoading();
        mSubscription.add(mCalendarManager.delete(remindId).compose(completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            // Code -110 is the one case given a fixed message literal instead of
                            // the message from handleRemindCode. Every other code shows the mapped
                            // message.
                            if (code == -110) {
                                getView().hideLoading();
                                getView().showError("请取消后删除");
                            } else {
                                getView().hideLoading();
                                getView().showError(msg);
                            }

                        });
                    }
                }));
    }

    /**
     * 删除会议邀请
     *
     * @param remindId
     */
    public void deleteMeetingRemind(long remindId) {
        getView().showLoading();
        // Removes a meeting invite through MeetRemindManager, with the same loading, refresh and
        // error handling as the other delete methods.
        mSubscription.add(mMeetRemindManager.delMeetingInvite(remindId).compose(completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            getView().hideLoading();
                            getView().showError(msg);
                        });
                    }
                }));
    }

    public void deleteTeamSchedule(long scheduleId) {
        getView().showLoading();
        mSubscription.add(mTeamScheduleManager.deleteSchedule(scheduleId)
                .compose(completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Team schedule errors go through handleTeamSchedule instead of
                        // handleRemindCode, so their codes and messages are mapped differently.
                        ErrorCodeUtil.handleTeamSchedule(e, (code, msg) -> {
                            getView().hideLoading();
                            // Code 1003 also deletes the schedule from the local database, so the
                            // local copy no longer holds a schedule the request reported as
                            // missing. The view shows the teamschedule_no_schedule string, and no
                            // refresh is called on this path.
                            if (code == 1003) {
                                Resources res = ApplicationContext.getInstance().getResources();
                                String msg1 = res.getString(com.belrebex.uban.R.string.teamschedule_no_schedule);
                                DatabaseManager.getInstance().getTeamScheduleManager().delete(scheduleId);
                                getView().showError(msg1);
                            } else {
                                getView().showError(msg);
                            }
                        });
                    }
                }));
    }

    public void deletePhoneOrder(long orderId) {
        getView().showLoading();
        // The business call service is looked up from the Router under the "businesscall" key on
        // each call, not kept in a field like the managers are.
        mSubscription.add(Router.getService(BusinessCallService.class, "businesscall").delete(orderId)
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        getView().hideLoading();
                        getView().refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorCodeUtil.handleRemindCode(e, (code, msg) -> {
                            getView().hideLoading();
                            getView().showError(msg);
                        });
                    }
                }));
    }

}
