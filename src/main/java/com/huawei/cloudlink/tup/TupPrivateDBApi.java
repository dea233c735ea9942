/*
 * Commands for the engine's per-user database as reactive calls: initialising it with a key, then
 * adding, querying and deleting contacts, avatar tags, user settings, groups, group members and
 * call records. Records go in as JSON objects or arrays. Lookups and deletions take an int type
 * and a match value, or a JSON array for group members. Each call yields an Observable of
 * TupResult, except isPrivateDBInit, which yields a Boolean.
 */
package com.huawei.cloudlink.tup;

import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;
import io.reactivex.Observable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The per-user database of the native engine: contacts, groups, settings, call records.
 */
public interface TupPrivateDBApi extends UnClearableApi {
    /**
     * Calls that declare JSONException can throw it when called, before any Observable exists, so
     * callers handle it at the call site rather than in the subscriber.
     */
    Observable<TupResult> initPrivateDB(String key) throws JSONException;

    Observable<TupResult> addContactList(JSONObject contactList);

    Observable<TupResult> addContact(JSONObject contact);

    Observable<TupResult> queryContact(int type, String matchValue) throws JSONException;

    Observable<TupResult> addAvatarTag(String account, String smallEtag, String mediumEtag, String largeEtag) throws JSONException;

    Observable<TupResult> queryAvatarTag(int type, String matchValue) throws JSONException;

    Observable<TupResult> delAvatarTag(int type, String matchValue) throws JSONException;

    Observable<TupResult> addUserConfig(String key, String value) throws JSONException;

    Observable<TupResult> addUserConfig(JSONObject jsonObject) throws JSONException;

    Observable<TupResult> addUserConfigList(JSONArray jsonArray) throws JSONException;

    Observable<TupResult> delUserConfig(int type, String matchValue) throws JSONException;

    Observable<TupResult> queryUserConfig(int type, String matchValue) throws JSONException;

    Observable<TupResult> delContact(int type, String matchValue) throws JSONException;

    Observable<TupResult> addCallRecord(JSONObject callRecordObj) throws JSONException;

    Observable<TupResult> addGroup(JSONObject group);

    Observable<TupResult> queryGroup(int type, String matchValue) throws JSONException;

    Observable<Boolean> isPrivateDBInit();

    Observable<TupResult> delGroup(int type, String matchValue) throws JSONException;

    Observable<TupResult> addGroupMemberList(JSONArray groupMemberArr) throws JSONException;

    Observable<TupResult> queryGroupMember(int type, JSONArray groupArray) throws JSONException;

    Observable<TupResult> deleteGroupMember(int type, JSONArray groupArray) throws JSONException;
}
