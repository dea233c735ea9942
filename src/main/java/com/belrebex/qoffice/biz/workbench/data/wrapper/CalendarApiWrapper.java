/*
 * Exposes schedule-share server calls as RxJava streams through one shared instance, with nothing
 * sent until subscription. Each method wraps a single blocking call on
 * ScheduleShareSrvClient.get() in Observable.create or Completable.create. Every new subscription
 * repeats the call on the subscribing thread. A return code of 0 counts as success, and any other
 * code is delivered as an AceException carrying that code. Reads fill an empty out-parameter
 * object that is then emitted, and a successful detail read also posts a read event on the default
 * EventBus.
 */
package com.belrebex.qoffice.biz.workbench.data.wrapper;

import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.core.eventbus.EventWorkbenchRead;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareDetail;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareInfo;
import com.belrebex.protocol.schedulesharesrv.ScheduleShareSrvClient;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.uban.Constants;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class CalendarApiWrapper extends BaseManager {
    /**
     * Created on the first getInstance call and reused afterwards; the private constructor leaves
     * getInstance as the only way to obtain one.
     */
    private static CalendarApiWrapper instance;

    private CalendarApiWrapper() {

    }

    public static CalendarApiWrapper getInstance() {
        if (instance == null) {
            instance = new CalendarApiWrapper();
        }
        return instance;
    }

    public Observable<Long> create(final ScheduleShareDetail details) {
        return Observable.create(emitter -> {
            // The connectivity check receives the emitter; when it returns false this lambda emits
            // nothing of its own, so any signal in that case comes from the check itself.
            if (isThereInternetConnection(emitter)) {
                // Out-parameter: the client writes the new share's id into this holder, and it is
                // read only after a 0 return code.
                MutableLong id = new MutableLong();
                // The share is created under the logged-in account name and current organization,
                // with Constants.APP_TYPE passed alongside the caller's details.
                int ret = ScheduleShareSrvClient.get().createScheduleShare(AccountManager.getInstance()
                        .getName(), AccountManager.getInstance().getCurrentOrgId(), Constants.APP_TYPE, details, id);
                if (ret == 0) {
                    emitter.onNext(id.get());
                    emitter.onComplete();
                } else {
                    // Non-zero return codes are not interpreted here; the raw code travels inside
                    // AceException for the subscriber to handle.
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable edit(final long shareId, final ScheduleShareDetail details) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = ScheduleShareSrvClient.get().modScheduleSharedetail(shareId, details, true);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable cancel(final long shareId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = ScheduleShareSrvClient.get().cancelScheduleShare(shareId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable delete(final long shareId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = ScheduleShareSrvClient.get().delScheduleShare(shareId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Observable<ScheduleShareInfo> getDetail(final long shareId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // A fresh, empty info object is made per subscription; the client fills it, and it
                // is emitted only on a 0 return code, so a failed read never reaches onNext.
                ScheduleShareInfo info = new ScheduleShareInfo();
                int ret = ScheduleShareSrvClient.get().getScheduleSharedetail(shareId, info);
                if (ret == 0) {
                    emitter.onNext(info);
                    emitter.onComplete();

                    // post read event
                    EventBus.getDefault().post(new EventWorkbenchRead(shareId));
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable openWarm(final long shareId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = ScheduleShareSrvClient.get().openScheduleShareWarn(shareId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable closeWarm(final long shareId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = ScheduleShareSrvClient.get().closeScheduleShareWarn(shareId);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }

    public Completable writeRemark(final long shareId, final String remark) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                int ret = ScheduleShareSrvClient.get().writeRemark(shareId, remark);
                if (ret == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(ret));
                }
            }
        });
    }
}
