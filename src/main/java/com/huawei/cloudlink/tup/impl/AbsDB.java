/*
 * Wraps native SQLite commands as RxJava Observables. Each ApiKey constant pairs a numeric command
 * code with a description string. dbOperator turns a key and a JSONObject into a TupParam,
 * registers a callback under the param's response key, and then sends the command through
 * TupManager with module key 80. The callback wraps the raw response in a TupResult and emits it.
 * init is the only public entry shown, and it moves delivery of its results onto the Foundation
 * sub-thread scheduler.
 */
package com.huawei.cloudlink.tup.impl;

import android.annotation.SuppressLint;

import com.huawei.cloudlink.tup.TupManager;
import com.huawei.cloudlink.tup.callback.TupCallback;
import com.huawei.cloudlink.tup.callback.TupCallbackManager;
import com.huawei.cloudlink.tup.model.TupParam;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"RxjavaEmitterDetector"})
public class AbsDB {
    private static final String TAG = AbsDB.class.getSimpleName();
    // Passed as the module argument of sendCmdForNative for every database command; the
    // per-command code comes from ApiKey instead.
    public static final int TUP_MODULE_KEY_DB = 80;

    // Each constant carries the command code sent to native code, plus a description that is both
    // sent in the TupParam and written to the log. The codes are neither in declaration order nor
    // contiguous, so identify a command by its constant, never by its ordinal.
    public enum ApiKey {
        INIT_DB(1, "tup_sqlite_init_db"),
        ADD_SYSCONFIG(2, "tup_sqlite_add_sysconfig"),
        DEL_SYSCONFIG(3, "tup_sqlite_del_sysconfig"),
        QUERY_SYSCONFIG(4, "tup_sqlite_query_sysconfig"),
        ADD_LOGININFO(5, "tup_sqlite_add_logininfo"),
        DEL_LOGININFO(6, "tup_sqlite_del_logininfo"),
        QUERY_LOGININFO(7, "tup_sqlite_query_logininfo"),
        SET_SALTVALUE(77, "tup_sqlite_set_saltvalue"),
        GET_SALTVALUE(78, "tup_sqlite_get_saltvalue"),
        INIT_DBPATH(79, "tup_sqlite_init_dbpath"),
        ADD_AVATARTAG(81, "tup_sqlite_add_avatartag"),
        DELETE_AVATARTAG(82, "tup_sqlite_delete_avatartag"),
        QUERY_AVATARTAG(83, "tup_sqlite_query_avatartag"),
        ADD_CONTACT(21, "tup_sqlite_add_contact"),
        ADD_CONTACTLIST(22, "tup_sqlite_add_contactlist"),
        DELETE_CONTACTLIST(23, "tup_sqlite_delete_contactlist"),
        QUERY_CONTACT(24, "tup_sqlite_query_contact"),
        ADD_USERCONFIG(25, "tup_sqlite_add_userconfig"),
        DEL_USERCONFIG(26, "tup_sqlite_del_userconfig"),
        QUERY_USERCONFIG(27, "tup_sqlite_query_userconfig"),
        ADD_GROUP(28, "tup_sqlite_add_group"),
        DELETE_GROUP(30, "tup_sqlite_delete_groupinfo"),
        QUERY_GROUP(31, "tup_sqlite_query_groupinfo"),
        ADD_GROUP_MEMBER(39, "tup_sqlite_add_groupmemberlist"),
        DELETE_GROUP_MEMBER(40, "tup_sqlite_delete_groupmember"),
        QUERY_GROUP_MEMBER(41, "tup_sqlite_query_groupmember"),
        ADD_USERCONFIGLIST(75, "tup_sqlite_add_userconfiglist"),
        ADD_CALLRECORD(71, "tup_sqlite_add_callrecord"),
        BOTTOM_CMD(-1, "tup_sqlite_bottom_cmd");

        private int cmd;
        private String description;

        private ApiKey(int cmd, String description) {
            this.cmd = cmd;
            this.description = description;
        }

        public int getCmd() {
            return this.cmd;
        }

        public String getDescription() {
            return this.description;
        }
    }

    // Sends INIT_DB with the path under _dbpath and the account under _useraccount. observeOn only
    // moves delivery of the emitted TupResult onto the sub-thread scheduler; the command is sent
    // on whichever thread subscribes. Nothing is sent until the returned Observable is subscribed.
    public Observable<TupResult> init(String path, String userAccount) throws JSONException {
        return dbOperator(ApiKey.INIT_DB, new JSONObject().put("_dbpath", path).put("_useraccount", userAccount)).observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    // The Observable is cold. The start line is logged when this method is called, but building
    // the TupParam, registering the callback and sending the command all happen again on each
    // subscribe. The emitter only receives onNext, once per callback invocation, and responseCode
    // is not examined.
    protected Observable<TupResult> dbOperator(ApiKey key, JSONObject param) {
        HCLog.i(TAG, " dbOperator start cmd: " + key.getCmd() + " description: " + key.getDescription());
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                final TupParam tupParam = TupParam.newInstance(key.getCmd(), key.getDescription(), param);
                TupCallback callback = (responseCode, response) -> {
                    HCLog.i(AbsDB.TAG, " dbOperator end cmd: " + key.getCmd() + " description: " + key.getDescription());
                    eventListener.onNext(TupResult.newInstance(response));
                };
                // The callback is registered before the command is sent, so a response that comes
                // back at once still finds its handler under the response key.
                TupCallbackManager.getInstance().addApiCallback(tupParam.getRspKey(), callback);
                TupManager.getInstance().sendCmdForNative(TUP_MODULE_KEY_DB, tupParam);
            }
        });
    }
}
