/*
 * Turns blocking UserStorageCenterClient calls into Observables. Each call runs on subscription:
 * it checks the connection, passes MutableLong or MutableBoolean holders for the client to fill,
 * and on errorCode 0 emits one value and completes. Any other code ends in onError with an
 * AceException carrying that code. Both add calls also succeed only when their returned flag is
 * true.
 */
package com.belrebex.qoffice.biz.main.especially.data.wrapper;

import android.support.v4.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.userstoragecenter.StorageUser;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.TreeMap;

public class EspeciallyApiWrapper extends BaseManager {

    private static EspeciallyApiWrapper instance;

    public static EspeciallyApiWrapper getInstance() {
        if (instance == null) {
            instance = new EspeciallyApiWrapper();
        }
        return instance;
    }

    private EspeciallyApiWrapper() {
    }

    /**
     * This is the error code for the AceException raised when an add call returns 0 but its flag
     * is false.
     */
    public final static int error_add_max = 999;

    public Observable<Pair<Long, ArrayList<StorageUser>>> getUserAttention(final long version) {
        // The lambda runs again on every subscription, so each subscriber makes its own client
        // call.
        return Observable.create(observableEmitter -> {
            // If the connection check fails, the lambda returns without emitting anything itself.
            if (!isThereInternetConnection(observableEmitter)) {
                return;
            }
            MutableLong userversion = new MutableLong();
            ArrayList<StorageUser> users = new ArrayList<>();
            // The client fills userversion and users; the version passed in is the caller's stored
            // one.
            int errorCode = UserStorageCenterClient.get().getUserAttention(version, userversion, users);
            if (errorCode == 0) {
                // The server version comes first in the pair and the member list second, which is
                // the order getUserAttention in the manager reads them.
                observableEmitter.onNext(new Pair(userversion.get(), users));
                observableEmitter.onComplete();
            } else {
                observableEmitter.onError(new AceException(errorCode));
            }
        });
    }



    public Observable<Long> addUserAttention(final String uid, final String name) {
        return Observable.create(observableEmitter -> {
            if (!isThereInternetConnection(observableEmitter)) {
                return;
            }
            MutableBoolean overLimit = new MutableBoolean();
            MutableLong version = new MutableLong();
            int errorCode = UserStorageCenterClient.get().addUserAttention(uid, name, overLimit, version);
            if (errorCode == 0) {
                // A true flag means success; a false flag turns a zero errorCode into
                // error_add_max.
                if (overLimit.get()) {
                    observableEmitter.onNext(version.get());
                    observableEmitter.onComplete();

                } else {
                    observableEmitter.onError(new AceException(error_add_max));
                }
            } else {
                observableEmitter.onError(new AceException(errorCode));
            }
        });
    }

    public Observable<Long> addUserAttentionBatch(final TreeMap<String, String> users) {
        return Observable.create(observableEmitter -> {
            if (!isThereInternetConnection(observableEmitter)) {
                return;
            }
            MutableBoolean overLimit = new MutableBoolean();
            MutableLong version = new MutableLong();
            int errorCode = UserStorageCenterClient.get().addUserAttentionBatch(users, overLimit, version);
            if (errorCode == 0) {
                // Same flag rule as addUserAttention: false becomes error_add_max.
                if (overLimit.get()) {
                    observableEmitter.onNext(version.get());
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(error_add_max));
                }
            } else {
                observableEmitter.onError(new AceException(errorCode));
            }
        });
    }

    public Observable<Long> delUserAttention(final String uid) {
        return Observable.create(observableEmitter -> {
            if (!isThereInternetConnection(observableEmitter)) {
                return;
            }
            MutableLong version = new MutableLong();
            int errorCode = UserStorageCenterClient.get().delUserAttention(uid, version);
            if (errorCode == 0) {
                observableEmitter.onNext(version.get());
                observableEmitter.onComplete();
            } else {
                observableEmitter.onError(new AceException(errorCode));
            }
        });
    }

}
