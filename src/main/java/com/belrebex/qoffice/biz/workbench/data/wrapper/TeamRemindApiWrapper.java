/*
 * Wraps the blocking TeamRemindClient calls for team reminders (create, open, close, cancel,
 * recall, delete, read, modify) as RxJava sources behind one lazily created shared instance. Each
 * method returns a cold Observable or Completable whose body runs on every subscription and calls
 * the client only once BaseManager's isThereInternetConnection returns true. Result 0 maps to
 * success, emitting a MutableLong value or filled info where there is one, and any other code maps
 * to an AceException with that code. Some methods choose between two client calls by the detail's
 * type or by whether a detail id is positive.
 */
package com.belrebex.qoffice.biz.workbench.data.wrapper;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.protocol.teamremind.TeamRemindClient;
import com.belrebex.protocol.teamremind.TeamRemindDetail;
import com.belrebex.protocol.teamremind.TeamRemindInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.workbench.model.teamremind.TeamRemindVo;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class TeamRemindApiWrapper extends BaseManager {
    private static TeamRemindApiWrapper instance = null;

    private TeamRemindApiWrapper() {}

    public static TeamRemindApiWrapper getInstance() {
        if (instance == null) {
            instance = new TeamRemindApiWrapper();
        }
        return instance;
    }


    /**
     * A detail of type 5 goes to createNewRemind and any other type goes to createTeamRemind. Both
     * calls get the current account name, org id and app type and write the new id into ml, which
     * is emitted on result 0.
     */
    public Observable<Long> createTeamRemind(final TeamRemindDetail detail) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableLong ml = new MutableLong();
                int result;
                if (detail.getType() == 5) {
                    result = TeamRemindClient.get().createNewRemind(AccountManager.getInstance().getName(), AccountManager.getInstance().getCurrentOrgId(), Constants.APP_TYPE, detail, ml);
                } else {
                    result = TeamRemindClient.get().createTeamRemind(AccountManager.getInstance().getName(), AccountManager.getInstance().getCurrentOrgId(), Constants.APP_TYPE, detail, ml);

                }

                if (result == 0) {
                    e.onNext(ml.get());
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Sends only the remind id; success is result 0, with no value returned.
     */
    public Completable openRemind(long remindId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int result = TeamRemindClient.get().openRemind(remindId);
                if (result == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Mirrors openRemind but calls closeRemind; errors carry the client's code.
     */
    public Completable closeRemind(long remindId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int result = TeamRemindClient.get().closeRemind(remindId);
                if (result == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * The remind id is read from vo when a subscriber runs the body, not when the Completable is
     * built, so the id vo holds at subscription time is the one sent.
     */
    public Completable cancel(final TeamRemindVo vo) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int result = TeamRemindClient.get().cancelTeamRemind(vo.getRemindId());
                if (result == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * As in cancel, the remind id is taken from vo only when the body runs.
     */
    public Completable recall(final TeamRemindVo vo) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int result = TeamRemindClient.get().recallRemind(vo.getRemindId());
                if (result == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * A detailId of 0 or below deletes the whole remind through delTeamRemind. A positive one, for
     * example 7, deletes just that detail through delNewRemindDetail(remindId, 7).
     */
    public Completable delTeamRemind(long remindId,long detailId) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int result;
                if(detailId<=0) {
                    result = TeamRemindClient.get().delTeamRemind(remindId);
                }else{
                    result =  TeamRemindClient.get().delNewRemindDetail(remindId, detailId);
                }
                if (result == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Fills a fresh TeamRemindInfo and emits it. EventWorkbenchRead for this remindId is posted
     * after onComplete and only when result is 0, so a failed read posts nothing.
     */
    public Observable<TeamRemindInfo> getTeamRemindDetail(long remindId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                TeamRemindInfo info = new TeamRemindInfo();
                int result = TeamRemindClient.get().getTeamRemindDetail(remindId, info);
                if (result == 0) {
                    e.onNext(info);
                    e.onComplete();
                    EventBus.getDefault().post(new EventWorkbenchRead(remindId));
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Type 2 details go to modNewTeamRemind, which takes no flag, so flag reaches the client only
     * through modTeamRemindDetail for other types.
     */
    public Completable modTeamRemindDetail(long remindId, final TeamRemindDetail detail, boolean flag) {
        return Completable.create(e -> {
            if (isThereInternetConnection(e)) {
                int result;
                if (detail.getType() == 2) {
                     result =TeamRemindClient.get().modNewTeamRemind(remindId,detail);
                }else{
                    result =TeamRemindClient.get().modTeamRemindDetail(remindId, detail, flag);
                }
                if (result == 0) {
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

    /**
     * Sends the detail id along with the remind id and emits the Long the client writes into ml on
     * result 0.
     */
    public Observable<Long> modNewRemindDetail(long remindId, TeamRemindDetail detail, long detailId) {
        return Observable.create(e -> {
            if (isThereInternetConnection(e)) {
                MutableLong ml = new MutableLong();
                int result = TeamRemindClient.get().modNewRemindDetail(remindId, detail,detailId,ml);
                if (result == 0) {
                    e.onNext(ml.get());
                    e.onComplete();
                } else {
                    e.onError(new AceException(result));
                }
            }
        });
    }

}
