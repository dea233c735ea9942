/*
 * Sets up the per-user private database for the given uuid and exposes that setup as a cold
 * Observable built once in the constructor. Each subscription reruns the create body, and the
 * AtomicSyncLock decides whether this run calls TupPrivateDB.initPrivateDB or just reports true.
 * On success the lock forwards true to the subscriber, and a sticky IsPrivateDbInitState(true) is
 * posted so that later EventBus subscribers also see it.
 */
package com.huawei.cloudlink.db.impl;

import android.annotation.SuppressLint;
import android.app.Application;

import com.huawei.cloudlink.db.eventbus.IsPrivateDbInitState;
import com.huawei.cloudlink.tup.impl.TupPrivateDB;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.lock.AtomicSyncLock;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class AbsPrivateDB {
    public Application application;
    protected String uuid;

    /**
     * Shared by every subscription to initPrivateDbObservable; it is what stops repeated
     * subscriptions from starting the private init again.
     */
    AtomicSyncLock initPrivateDbLock = new AtomicSyncLock("initPrivateDb");
    Observable<Boolean> initPrivateDbObservable;

    static final String TAG = AbsPrivateDB.class.getSimpleName();

    public AbsPrivateDB(Application application, String uuid) {
        this.application = application;
        this.uuid = uuid;
        initPrivateDbObservable = initPrivateDb();
    }

    public Observable<Boolean> getInitPrivateDbObservable() {
        return initPrivateDbObservable;
    }

    /**
     * Fire-and-forget trigger: subscribing starts the init and only logs the outcome; callers that
     * need the result subscribe to getInitPrivateDbObservable instead.
     */
    public void checkInitPrivateDb() {
        initPrivateDbObservable.subscribe(isInitSuccess -> {
            HCLog.i(TAG, "init private success: " + isInitSuccess);
        }, throwable -> {
            HCLog.e(TAG, throwable.toString());
        });
    }
    @SuppressLint("RxjavaEmitterDetector")
    private Observable<Boolean> initPrivateDb() {
        return Observable.create(e -> {
            HCLog.i(TAG, "<initPrivateDb>0: start , uuid " + StringUtil.formatString(uuid));
            if (initPrivateDbLock.shouldDoAndTryLockWhenAction()) {
                // Only the last three characters of the uuid are logged.
                HCLog.i(TAG, "<initPrivateDb>1 initPrivateDB start " + StringUtil.formatString(uuid.substring(uuid.length() - 3)));
                TupPrivateDB.getInstance().initPrivateDB(uuid).subscribe(new Consumer<TupResult>() {
                    @Override
                    public void accept(TupResult result) throws Exception
                    {
                        HCLog.i(TAG, "isInitPirvateDB success");
                        initPrivateDbLock.onNext(e, true);
                        EventBus.getDefault().postSticky(new IsPrivateDbInitState(true));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception
                    {
                        HCLog.e(TAG, "<initPrivateDb>10 error : " + error.toString());
                        // Errors go through the lock to the emitter and no failure event is
                        // posted, so IsPrivateDbInitState is only ever sent with true.
                        initPrivateDbLock.onError(e, error);
                    }
                });
            }
            else {
                HCLog.i(TAG, "<initPrivateDb>3: already inited");
                initPrivateDbLock.onNext(e, true);
            }
        });
}
}
