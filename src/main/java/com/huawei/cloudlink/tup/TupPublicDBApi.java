/*
 * Commands for the engine's shared database as reactive calls: setting the database and log paths,
 * initialising it for an account and uninitialising it, reading and setting the salt key from
 * three values, and adding, querying or deleting system settings and login records by type and
 * match value. Each call yields an Observable of TupResult.
 */
package com.huawei.cloudlink.tup;

import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;
import io.reactivex.Observable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The shared database of the native engine: system settings and login records.
 */
public interface TupPublicDBApi extends UnClearableApi {
    Observable<TupResult> initPublicDB(String account) throws JSONException;

    Observable<TupResult> uninitSQliteDB() throws JSONException;

    Observable<TupResult> addSysConfig(String key, String value) throws JSONException;

    Observable<TupResult> addLoginInfo(JSONObject loginObj) throws JSONException;

    Observable<TupResult> querylogininfo(int type, String matchValue) throws JSONException;

    Observable<TupResult> querySysConfig(int type, String matchValue) throws JSONException;

    Observable<TupResult> deleteSysConfig(int type, String matchValue) throws JSONException;

    Observable<TupResult> deleteLogininfo(int type, String matchValue) throws JSONException;

    Observable<TupResult> getDbSaltKey();

    Observable<TupResult> setDbSaltKey(String plainvalue, String vecvalue, String secvalue) throws JSONException;

    Observable<TupResult> initDBPath(String dbPath, String logPath) throws JSONException;
}
