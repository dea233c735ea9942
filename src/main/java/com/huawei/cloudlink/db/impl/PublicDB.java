/*
 * Turns the public-database calls of TupPublicDBApi into Rx streams. Each stream waits on the
 * inherited public-db init observable, then calls the TupPublicDB singleton on the foundation
 * sub-thread scheduler and relays its results to the caller. initPublicDB and initDBPath do no
 * work and return null. The salt-key methods forward errors without logging them, the others log
 * under TAG first, and uninitSQliteDB also calls the inherited releaseLock before emitting its
 * result; none of the streams calls onComplete.
 */
package com.huawei.cloudlink.db.impl;

import android.app.Application;

import com.huawei.cloudlink.tup.TupPublicDBApi;
import com.huawei.cloudlink.tup.impl.TupPublicDB;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import org.json.JSONObject;

public class PublicDB extends AbsPublicDB implements TupPublicDBApi {

    private static final  String TAG = "PublicDB";

    /**
     * Same factory route as the private database, passing only the application to match this
     * class's one-argument constructor.
     */
    public static TupPublicDBApi getInstance(Application application) {
        return ApiFactory.getInstance().getApiInstance(PublicDB.class, application, false);
    }

    public PublicDB(Application application) {
        super(application);
    }

    @Override
    public Observable<TupResult> initPublicDB(String dbKey) {
        // Null on every path; the try block exists only to log the forbidden-call message, and
        // dbKey is never read.
        Observable<TupResult> observable = null;
        try {
            throw new IllegalAccessException("forbidden call initPublicDB");
        } catch (IllegalAccessException e) {
            HCLog.e(TAG, "init public db error: " + e.toString());
        }
        return observable;
    }

    @Override
    public Observable<TupResult> initDBPath(String dbLocalPath, String cloudLinkUserId) {
        // As with initPublicDB, both arguments are ignored and callers get null.
        Observable<TupResult> observable = null;
        try {
            throw new IllegalAccessException("forbidden call initDBPath");
        } catch (IllegalAccessException e) {
            HCLog.e(TAG, "initDBPath error: " + e.toString());
        }
        return observable;
    }

    @Override
    public Observable<TupResult> getDbSaltKey() {
        // Subscribing is what starts the init wait and the read; unlike the methods after
        // setDbSaltKey, a failure goes to onError without a log line.
        return Observable.create(emitter -> getInitPublicDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPublicDB.getInstance().getDbSaltKey())
                .subscribe(emitter::onNext, emitter::onError));
    }

    @Override
    public Observable<TupResult> setDbSaltKey(String saltKey, String cloudLinkUserId, String localPath) {
        return Observable.create(emitter -> getInitPublicDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPublicDB.getInstance().setDbSaltKey(saltKey, cloudLinkUserId, localPath))
                .subscribe(emitter::onNext, emitter::onError));
    }

    @Override
    public Observable<TupResult> uninitSQliteDB() {
        return Observable.create(emitter -> getInitPublicDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPublicDB.getInstance().uninitSQliteDB())
                .subscribe(tupResult -> {
                    // releaseLock runs before onNext, so the lock has already been released by the
                    // time the subscriber sees the result.
                    releaseLock();
                    emitter.onNext(tupResult);
                }, throwable -> {
                    // On failure only the log and onError run; releaseLock is not called on this
                    // path.
                    HCLog.e(TAG, "uninitSQliteDB error:"+ throwable.toString());
                    emitter.onError(throwable);
                }));
    }

    @Override
    public Observable<TupResult> addSysConfig(String key, String value) {
        // The init value is ignored here as in the rest of the class, and a failure is logged with
        // the method name before it is forwarded.
        return Observable.create(emitter -> getInitPublicDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPublicDB.getInstance().addSysConfig(key, value))
                .subscribe(emitter::onNext, throwable -> {
                    HCLog.e(TAG, "addSysConfig error:"+ throwable.toString());
                    emitter.onError(throwable);
                }));
    }

    @Override
    public Observable<TupResult> querySysConfig(int query_type, String query_value) {
        // query_type and query_value are passed through unchecked; which values are accepted is
        // decided by TupPublicDB.
        return Observable.create(emitter -> getInitPublicDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPublicDB.getInstance().querySysConfig(query_type, query_value))
                .subscribe(emitter::onNext, throwable -> {
                    HCLog.e(TAG, "querySysConfig error:"+ throwable.toString());
                    emitter.onError(throwable);
                }));
    }

    @Override
    public Observable<TupResult> deleteSysConfig(int deleteType, String key) {
        return Observable.create(emitter -> getInitPublicDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPublicDB.getInstance().deleteSysConfig(deleteType, key))
                .subscribe(emitter::onNext, throwable -> {
                    HCLog.e(TAG, "deleteSysConfig error:"+ throwable.toString());
                    emitter.onError(throwable);
                }));
    }

    @Override
    public Observable<TupResult> addLoginInfo(JSONObject object) {
        // The JSONObject reference is handed over when init emits, not when this method is called.
        return Observable.create(emitter -> getInitPublicDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPublicDB.getInstance().addLoginInfo(object))
                .subscribe(emitter::onNext, throwable -> {
                    HCLog.e(TAG, "addLoginInfo error:"+ throwable.toString());
                    emitter.onError(throwable);
                }));
    }

    @Override
    public Observable<TupResult> querylogininfo(int query_type, String query_value) {
        return Observable.create(emitter -> getInitPublicDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPublicDB.getInstance().querylogininfo(query_type, query_value))
                .subscribe(emitter::onNext, throwable -> {
                    HCLog.e(TAG, "querylogininfo error:"+ throwable.toString());
                    emitter.onError(throwable);
                }));
    }

    @Override
    public Observable<TupResult> deleteLogininfo(int deleteType, String key) {
        // Because flatMap runs once per init emission, a repeated init emission triggers a
        // repeated delete.
        return Observable.create(emitter -> getInitPublicDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPublicDB.getInstance().deleteLogininfo(deleteType, key))
                .subscribe(emitter::onNext, throwable -> {
                    HCLog.e(TAG, "deleteLogininfo error:"+ throwable.toString());
                    emitter.onError(throwable);
                }));
    }
}
