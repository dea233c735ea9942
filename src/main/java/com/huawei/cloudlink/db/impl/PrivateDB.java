/*
 * Turns the private-database calls of TupPrivateDBApi into Rx streams. Each stream first waits on
 * the inherited init observable, then runs the matching call on the TupPrivateDB singleton.
 * Instances come from ApiFactory through getInstance, and getUuid exposes the inherited uuid field
 * for WithUuidApi. Every operation method defers its work inside Observable.create, subscribes the
 * init chain on the foundation sub-thread scheduler, and relays each result to the caller's
 * emitter; initPrivateDB alone does no work and returns null. Errors go through logAndForward, and
 * none of these streams ever calls onComplete.
 */
package com.huawei.cloudlink.db.impl;

import android.app.Application;

import com.huawei.cloudlink.tup.TupPrivateDBApi;
import com.huawei.cloudlink.tup.impl.TupPrivateDB;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.hook.api.WithUuidApi;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrivateDB extends AbsPrivateDB implements TupPrivateDBApi, WithUuidApi {

    /**
     * Passes the class and the application and dbPath, in the order the public constructor takes
     * them, to ApiFactory; the trailing false is passed through as is.
     */
    public static TupPrivateDBApi getInstance(Application application, String dbPath) {
        return ApiFactory.getInstance().getApiInstance(PrivateDB.class, application, dbPath,false);
    }


    /**
     * Only hands the application and path to AbsPrivateDB; no database call is made here.
     */
    public PrivateDB(Application application, String dbPath) {
        super(application, dbPath);
    }

    @Override
    public String getUuid() {
        // Returns the inherited uuid field unchanged as this object's WithUuidApi identity.
        return uuid;
    }

    @Override
    public Observable<TupResult> initPrivateDB(String dbKey) {
        // Stays null on every path because the try block can only throw, so callers get null
        // instead of an Observable and would hit a NullPointerException if they chained on it.
        Observable<TupResult> observable = null;
        try {
            // Thrown only to be caught at once, so that its type and message land in the error
            // log.
            throw new IllegalAccessException("forbidden call initPrivateDB");
        } catch (IllegalAccessException e) {
            HCLog.e(TAG, "initPrivateDB error: " + e.toString());
        }
        return observable;
    }

    /**
     * Error handler shared by every method below: logs the failure and forwards it to the emitter.
     */
    private static Consumer<Throwable> logAndForward(ObservableEmitter<?> emitter) {
        // Logging comes before onError, so the log entry is written whatever the subscriber then
        // does with the error.
        return e -> {
            HCLog.e(TAG, e.toString());
            emitter.onError(e);
        };
    }

    /**
     * The init value goes straight to onNext, so a false result is delivered as a normal item and
     * not turned into an error.
     */
    @Override
    public Observable<Boolean> isPrivateDBInit() {
        // Emits the init result without ever completing; errors are logged and forwarded to the
        // subscriber.
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> addUserConfig(String account, String server) {
        // Same shape as every method below: the init value isInit is ignored by flatMap, so the
        // TupPrivateDB call runs after any init emission, even a false one. Failures are logged
        // and forwarded to the emitter.
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().addUserConfig(account, server))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    /**
     * Worked case: if the init observable emits twice, flatMap calls addAvatarTag twice and the
     * subscriber can receive two TupResult values, one per init emission.
     */
    @Override
    public Observable<TupResult> addAvatarTag(String owner, String id, String name, String tag) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().addAvatarTag(owner, id, name, tag))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> delAvatarTag(int type, String id) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().delAvatarTag(type, id))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> queryAvatarTag(int type, String id) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().queryAvatarTag(type, id))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    /**
     * The lambda captures the JSONObject reference and hands it to TupPrivateDB only when init
     * emits, so changes made to the object before that emission are what gets stored.
     */
    @Override
    public Observable<TupResult> addContact(JSONObject object) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().addContact(object))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> addContactList(JSONObject object) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().addContactList(object))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    /**
     * Nothing runs until the returned Observable is subscribed, because Observable.create defers
     * the lambda; calling delContact without subscribing deletes nothing.
     */
    @Override
    public Observable<TupResult> delContact(int query_type, String query_value) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().delContact(query_type, query_value))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> queryContact(int query_type, String query_value) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().queryContact(query_type, query_value))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> addUserConfig(JSONObject object) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().addUserConfig(object))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> addUserConfigList(JSONArray object) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().addUserConfigList(object))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> delUserConfig(int query_type, String query_value) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().delUserConfig(query_type, query_value))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> queryUserConfig(int query_type, String queryKeyWord) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().queryUserConfig(query_type, queryKeyWord))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> addCallRecord(JSONObject object) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().addCallRecord(object))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> addGroup(JSONObject object) {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().addGroup(object))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    /**
     * The declared JSONException is never thrown by this method, which only builds the stream; an
     * exception from the TupPrivateDB call inside flatMap reaches the subscriber through
     * logAndForward as onError.
     */
    @Override
    public Observable<TupResult> queryGroup(int query_type, String query_value) throws JSONException {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().queryGroup(query_type, query_value))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> delGroup(int query_type, String query_value) throws JSONException {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().delGroup(query_type, query_value))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> addGroupMemberList(JSONArray array) throws JSONException {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().addGroupMemberList(array))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    /**
     * Each subscription starts its own init subscription and its own TupPrivateDB call, so two
     * subscribers mean two queries.
     */
    @Override
    public Observable<TupResult> queryGroupMember(int query_type, JSONArray array) throws JSONException {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().queryGroupMember(query_type, array))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }

    @Override
    public Observable<TupResult> deleteGroupMember(int query_type, JSONArray array) throws JSONException {
        return Observable.create(emitter -> getInitPrivateDbObservable()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .flatMap(isInit -> TupPrivateDB.getInstance().deleteGroupMember(query_type, array))
                .subscribe(emitter::onNext, logAndForward(emitter)));
    }
}
