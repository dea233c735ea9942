/*
 * Builds JSON payloads for a public store that holds system key/value settings, login records,
 * salt values and database paths. Each payload goes to the inherited dbOperator with an ApiKey
 * code, and delivery of the returned Observable<TupResult> moves onto Foundation's sub-thread
 * scheduler. initPublicDB instead goes through the inherited init. Lookups and deletions use the
 * same _matchinfo {keytype, match_value} shape as TupPrivateDB, with keytype taken from
 * LoginInfoType or KeyValueType.
 */
package com.huawei.cloudlink.tup.impl;

import com.huawei.cloudlink.tup.TupPublicDBApi;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

public class TupPublicDB extends AbsDB implements TupPublicDBApi{

    /**
     * Fetches the instance from ApiFactory, keyed by this class, and returns it typed as
     * TupPublicDBApi.
     */
    public static TupPublicDBApi getInstance() {
        return ApiFactory.getInstance().getApiInstance(TupPublicDB.class, false);
    }

    /**
     * Calls init with the caller's account first and the literal "public" second.
     */
    @Override
    public Observable<TupResult> initPublicDB(String account) throws JSONException {
        return init(account, "public");
    }

    /**
     * Reuses the INIT_DB operation code, with both _useraccount and _dbpath set blank, instead of
     * a dedicated code.
     */
    @Override
    public Observable<TupResult> uninitSQliteDB() throws JSONException {
        return dbOperator(ApiKey.INIT_DB, new JSONObject()
                .put("_useraccount", "").put("_dbpath", ""))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Sends one row under _keyvalue with id fixed at 0, the same layout as
     * TupPrivateDB.addUserConfig but under ADD_SYSCONFIG.
     */
    @Override
    public Observable<TupResult> addSysConfig(String key, String value) throws JSONException {
        return dbOperator(ApiKey.ADD_SYSCONFIG, new JSONObject().put("_keyvalue", new JSONObject()
                .put("id", 0).put("strkey", key).put("strvalue", value)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Nests the caller's object unchanged under _logininfo.
     */
    @Override
    public Observable<TupResult> addLoginInfo(JSONObject loginObj) throws JSONException {
        return dbOperator(ApiKey.ADD_LOGININFO, new JSONObject().put("_logininfo", loginObj))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Builds the shared lookup shape; for example, LoginInfoType.LOGININFO_ACCOUNT with "user1"
     * sends keytype 1 and match_value "user1".
     */
    @Override
    public Observable<TupResult> querylogininfo(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.QUERY_LOGININFO, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Same _matchinfo shape as querylogininfo, with a type from KeyValueType.
     */
    @Override
    public Observable<TupResult> querySysConfig(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.QUERY_SYSCONFIG, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Builds the same payload as querySysConfig, sent under DEL_SYSCONFIG.
     */
    @Override
    public Observable<TupResult> deleteSysConfig(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.DEL_SYSCONFIG, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Builds the same payload as querylogininfo, sent under DEL_LOGININFO.
     */
    @Override
    public Observable<TupResult> deleteLogininfo(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.DEL_LOGININFO, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Sends an empty JSONObject as the payload.
     */
    @Override
    public Observable<TupResult> getDbSaltKey() {
        return dbOperator(ApiKey.GET_SALTVALUE, new JSONObject())
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * The three values go in as top-level fields rather than inside a nested object, unlike the
     * other operations here.
     */
    @Override
    public Observable<TupResult> setDbSaltKey(String plainvalue, String vecvalue, String secvalue) throws JSONException {
        return dbOperator(ApiKey.SET_SALTVALUE, new JSONObject()
                .put("plainvalue", plainvalue)
                .put("vecvalue", vecvalue)
                .put("secvalue", secvalue))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Sends both paths under INIT_DBPATH, a separate operation code from the INIT_DB that
     * uninitSQliteDB uses.
     */
    @Override
    public Observable<TupResult> initDBPath(String dbPath, String logPath) throws JSONException {
        return dbOperator(ApiKey.INIT_DBPATH, new JSONObject()
                .put("_dbpath", dbPath)
                .put("_logpath", logPath))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Keytype values for login-record lookups and deletions, numbered one after another from 0 to
     * 8.
     */
    public static class LoginInfoType {
        public static final int LOGININFO_ID = 0;
        public static final int LOGININFO_ACCOUNT = 1;
        public static final int LOGININFO_DISPLAYACCOUNT = 2;
        public static final int LOGININFO_PWD = 3;
        public static final int LOGININFO_AUTOLOGIN = 4;
        public static final int LOGININFO_REMPWD = 5;
        public static final int LOGININFO_USERRANDOM = 6;
        public static final int LOGININFO_TIMESTAMP = 7;
        public static final int LOGININFO_ALL = 8;
    }

    /**
     * Keytype values for system-config lookups and deletions, numbered from 0 to 3.
     */
    public static class KeyValueType {
        public static final int KEYVALUE_ID = 0;
        public static final int KEYVALUE_KEY = 1;
        public static final int KEYVALUE_VALUE = 2;
        public static final int KEYVALUE_ALL = 3;
    }
}
