/*
 * Builds JSON request payloads for contact, avatar-tag, user-config, call-record, group and
 * group-member records in a private store. It hands each payload to the inherited dbOperator
 * together with an ApiKey operation code and returns the resulting Observable<TupResult>. Lookups
 * and deletions share one shape: a _matchinfo object whose keytype is a constant from the nested
 * type classes and whose match_value is the text to match. Batch calls wrap a JSONArray next to
 * its length. Most operations add observeOn with Foundation's sub-thread scheduler, so downstream
 * operators and subscribers run there. initPrivateDB goes through the inherited init instead of
 * dbOperator.
 */
package com.huawei.cloudlink.tup.impl;

import com.huawei.cloudlink.tup.TupPrivateDBApi;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TupPrivateDB extends AbsDB implements TupPrivateDBApi {

    /**
     * Fetches the instance from ApiFactory, keyed by this class, and returns it typed as the
     * TupPrivateDBApi interface.
     */
    public static TupPrivateDBApi getInstance() {
        return ApiFactory.getInstance().getApiInstance(TupPrivateDB.class, false);
    }

    /**
     * Delegates to the inherited init with the literal "1" first and the caller's key second; the
     * caller's value goes second here but first in TupPublicDB.initPublicDB, so the two must not
     * be copied blindly.
     */
    @Override
    public Observable<TupResult> initPrivateDB(String key) throws JSONException {
        return init("1", key);
    }

    /**
     * Passes the caller's object through unchanged as the whole payload, unlike the lookup
     * methods, which wrap their arguments in a built object.
     */
    @Override
    public Observable<TupResult> addContactList(JSONObject contactList) {
        return dbOperator(ApiKey.ADD_CONTACTLIST, contactList)
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Like addContactList, the given object is the complete payload and is not wrapped or checked
     * here.
     */
    @Override
    public Observable<TupResult> addContact(JSONObject contact) {
        return dbOperator(ApiKey.ADD_CONTACT, contact)
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Builds the shared lookup shape; for example,
     * queryContact(ContactInfoType.CONTACTINFO_ACCOUNT, "abc") sends
     * {"_matchinfo":{"keytype":3,"match_value":"abc"}}. With org.json, a null matchValue removes
     * match_value from the object instead of sending a null.
     */
    @Override
    public Observable<TupResult> queryContact(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.QUERY_CONTACT, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Groups the account with its three etags in one _avatartag object; any etag passed as null is
     * left out, because org.json's put removes the key when given null.
     */
    @Override
    public Observable<TupResult> addAvatarTag(String account, String smallEtag,
                                              String mediumEtag, String largeEtag) throws JSONException {
        return dbOperator(ApiKey.ADD_AVATARTAG,
                new JSONObject().put("_avatartag", new JSONObject()
                        .put("account", account)
                        .put("etag_small", smallEtag)
                        .put("etag_medium", mediumEtag)
                        .put("etag_large", largeEtag)
                ))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Uses the _matchinfo lookup shape with a type from AvatarTagType; for example, AVATARTAG_ALL
     * sends keytype 2.
     */
    @Override
    public Observable<TupResult> queryAvatarTag(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.QUERY_AVATARTAG, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Builds the identical payload to queryAvatarTag; only the DELETE_AVATARTAG operation code
     * differs, so the same keytype and match_value select what is removed.
     */
    @Override
    public Observable<TupResult> delAvatarTag(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.DELETE_AVATARTAG, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Sends a single key/value row inside _keyvalue with id fixed at 0; TupPublicDB.addSysConfig
     * builds the same layout for its system settings.
     */
    @Override
    public Observable<TupResult> addUserConfig(String key, String value) throws JSONException {
        return dbOperator(ApiKey.ADD_USERCONFIG,
                new JSONObject().put("_keyvalue", new JSONObject()
                        .put("id", 0).put("strkey", key)
                        .put("strvalue", value)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Reads "key" and "value" with getString, which throws JSONException when either is missing,
     * before any request is built; the payload then matches addUserConfig(String, String).
     */
    @Override
    public Observable<TupResult> addUserConfig(JSONObject jsonObject) throws JSONException {
        return dbOperator(ApiKey.ADD_USERCONFIG,
                new JSONObject().put("_keyvalue", new JSONObject()
                        .put("id", 0).put("strkey", jsonObject.getString("key"))
                        .put("strvalue", jsonObject.getString("value"))))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * _arraylen is read from the array itself, so it always matches the number of entries sent; an
     * empty array yields _arraylen 0, and a null array throws NullPointerException before
     * dbOperator is reached.
     */
    @Override
    public Observable<TupResult> addUserConfigList(JSONArray jsonArray) throws JSONException {
        return dbOperator(ApiKey.ADD_USERCONFIGLIST,
                new JSONObject().put("_keyvaluelist", jsonArray)
                        .put("_arraylen", jsonArray.length()))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Same _matchinfo payload as queryUserConfig, sent under DEL_USERCONFIG.
     */
    @Override
    public Observable<TupResult> delUserConfig(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.DEL_USERCONFIG, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Uses the _matchinfo lookup shape; keytype and match_value are passed through without checks.
     */
    @Override
    public Observable<TupResult> queryUserConfig(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.QUERY_USERCONFIG, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Deletes through the DELETE_CONTACTLIST operation code, not a single-contact one, using the
     * usual _matchinfo filter built from type and matchValue.
     */
    @Override
    public Observable<TupResult> delContact(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.DELETE_CONTACTLIST, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Nests the caller's record unchanged under _callrecordinfo; its inner fields are not checked
     * here.
     */
    @Override
    public Observable<TupResult> addCallRecord(JSONObject callRecordObj) throws JSONException {
        return dbOperator(ApiKey.ADD_CALLRECORD, new JSONObject().put("_callrecordinfo", callRecordObj))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Passes the group object through unchanged as the whole payload.
     */
    @Override
    public Observable<TupResult> addGroup(JSONObject group) {
        return dbOperator(ApiKey.ADD_GROUP, group);
    }

    /**
     * Uses the _matchinfo lookup shape with a type from GroupType; for example, GROUPINFO_NAME
     * sends keytype 4.
     */
    @Override
    public Observable<TupResult> queryGroup(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.QUERY_GROUP, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    @Override
    public Observable<Boolean> isPrivateDBInit() {
        return null;
    }

    /**
     * Builds the same payload as queryGroup, sent under DELETE_GROUP.
     */
    @Override
    public Observable<TupResult> delGroup(int type, String matchValue) throws JSONException {
        return dbOperator(ApiKey.DELETE_GROUP, new JSONObject().put("_matchinfo", new JSONObject()
                .put("keytype", type).put("match_value", matchValue)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Uses the same list-plus-length layout as addUserConfigList, under _memberinfolist; _arraylen
     * always equals the array's length.
     */
    @Override
    public Observable<TupResult> addGroupMemberList(JSONArray groupMemberArr) throws JSONException {
        return dbOperator(ApiKey.ADD_GROUP_MEMBER,
                new JSONObject().put("_memberinfolist", groupMemberArr)
                        .put("_arraylen", groupMemberArr.length()))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Uses _multimatchinfo instead of _matchinfo, so one request carries several match values:
     * datalist holds the array, datalen its length, and operationtype the type. For example, a
     * two-element array with GroupMemberType.GROUPMEMBER_GROUPID gives datalen 2 and operationtype
     * 1.
     */
    @Override
    public Observable<TupResult> queryGroupMember(int type, JSONArray groupArray) throws JSONException {
        return dbOperator(ApiKey.QUERY_GROUP_MEMBER, new JSONObject().put("_multimatchinfo", new JSONObject()
                .put("datalist", groupArray)
                .put("datalen", groupArray.length())
                .put("operationtype", type)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Builds the identical _multimatchinfo payload as queryGroupMember; only the
     * DELETE_GROUP_MEMBER operation code differs.
     */
    @Override
    public Observable<TupResult> deleteGroupMember(int type, JSONArray groupArray) throws JSONException {
        return dbOperator(ApiKey.DELETE_GROUP_MEMBER, new JSONObject().put("_multimatchinfo", new JSONObject()
                .put("datalist", groupArray)
                .put("datalen", groupArray.length())
                .put("operationtype", type)))
                .observeOn(Foundation.getThreadHandle().getSubThreadSchedule());
    }

    /**
     * Keytype values for avatar-tag lookups and deletions. The numbers are sent as-is, so
     * renumbering changes every request built from them.
     */
    public static class AvatarTagType {
        public static final int AVATARTAG_ID = 0;
        public static final int AVATARTAG_ACCOUNT = 1;
        public static final int AVATARTAG_ALL = 2;
    }

    /**
     * Keytype values for contact lookups, numbered one after another from 0 to 49 and sent
     * verbatim in the keytype field.
     */
    public static class ContactInfoType {
        public static final int CONTACTINFO_ID = 0;
        public static final int CONTACTINFO_CONTACTID = 1;
        public static final int CONTACTINFO_STAFFID = 2;
        public static final int CONTACTINFO_ACCOUNT = 3;
        public static final int CONTACTINFO_NAME = 4;
        public static final int CONTACTINFO_QPINYIN = 5;
        public static final int CONTACTINFO_GENDER = 6;
        public static final int CONTACTINFO_MOBILEPHONE = 7;
        public static final int CONTACTINFO_OFFICEPHONE = 8;
        public static final int CONTACTINFO_OFFICEPHONE2 = 9;
        public static final int CONTACTINFO_ESPACENUMBER = 10;
        public static final int CONTACTINFO_OTHERPHONE = 11;
        public static final int CONTACTINFO_FAX = 12;
        public static final int CONTACTINFO_EMAIL = 13;
        public static final int CONTACTINFO_ZIP = 14;
        public static final int CONTACTINFO_ADDRESS = 15;
        public static final int CONTACTINFO_TITLE = 16;
        public static final int CONTACTINFO_DEPTNAME = 17;
        public static final int CONTACTINFO_IMAGEID = 18;
        public static final int CONTACTINFO_SIGNATURE = 19;
        public static final int CONTACTINFO_WEBSITE = 20;
        public static final int CONTACTINFO_BINDNO = 21;
        public static final int CONTACTINFO_NATIVENAME = 22;
        public static final int CONTACTINFO_STAFFNO = 23;
        public static final int CONTACTINFO_CORPNAME = 24;
        public static final int CONTACTINFO_DEPTID = 25;
        public static final int CONTACTINFO_DEPTNAMECN = 26;
        public static final int CONTACTINFO_DEPTNAMEEN = 27;
        public static final int CONTACTINFO_DESC = 28;
        public static final int CONTACTINFO_FOREIGNNAME = 29;
        public static final int CONTACTINFO_IMNO = 30;
        public static final int CONTACTINFO_IMAGESYNCTIME = 31;
        public static final int CONTACTINFO_IPPHONE = 32;
        public static final int CONTACTINFO_ISSECURITY = 33;
        public static final int CONTACTINFO_NICKNAME = 34;
        public static final int CONTACTINFO_OLDACCOUNT = 35;
        public static final int CONTACTINFO_SHORTPHONE = 36;
        public static final int CONTACTINFO_VOIP = 37;
        public static final int CONTACTINFO_MODIFYTIME = 38;
        public static final int CONTACTINFO_PHONENUMBER = 39;
        public static final int CONTACTINFO_ALL = 40;
        public static final int CONTACTINFO_SEARCHGLOBAL = 41;
        public static final int CONTACTINFO_HOMEPHONE = 42;
        public static final int CONTACTINFO_OTHERPHONE2 = 43;
        public static final int CONTACTINFO_ETAG = 44;
        public static final int CONTACTINFO_EXPARAM = 45;
        public static final int CONTACTINFO_PHONENUMBER_ACCURATE = 46;
        public static final int CONTACTINFO_SHOWACCOUNT = 47;
        public static final int CONTACTINFO_ALL_DEBUG = 48;
        public static final int CONTACTINFO_ISEXTERNALCONTACT = 49;
    }

    /**
     * Keytype values for group lookups and deletions, numbered one after another from 0 to 23.
     */
    public static class GroupType {
        public static final int GROUPINFO_ID = 0;
        public static final int GROUPINFO_GROUPID = 1;
        public static final int GROUPINFO_GROUP_GROUPID = 2;
        public static final int GROUPINFO_CAPACITY = 3;
        public static final int GROUPINFO_NAME = 4;
        public static final int GROUPINFO_ENNAME = 5;
        public static final int GROUPINFO_OWNER = 6;
        public static final int GROUPINFO_DESC = 7;
        public static final int GROUPINFO_GROUPTYPE = 8;
        public static final int GROUPINFO_JOINFLAG = 9;
        public static final int GROUPINFO_MANIFESTO = 10;
        public static final int GROUPINFO_MSGPOLICYTYPE = 11;
        public static final int GROUPINFO_STATE = 12;
        public static final int GROUPINFO_SETTOP = 13;
        public static final int GROUPINFO_ORDERBY = 14;
        public static final int GROUPINFO_TIMESTAMP = 15;
        public static final int GROUPINFO_ALL = 16;
        public static final int GROUPINFO_SEARCHGLOBAL = 17;
        public static final int GROUPINFO_ISFIXED = 18;
        public static final int GROUPINFO_EXPARAMS = 19;
        public static final int GROUPINFO_SINGLEFILESPACE = 20;
        public static final int GROUPINFO_GROUPSPACEID = 21;
        public static final int GROUPINFO_GROUPSPACENAME = 22;
        public static final int GROUPINFO_SEARCHGLOBAL_CONTACT_UNION = 23;
    }

    /**
     * Values run from 0 to 9 and then from 12 to 14; 10 and 11 are not defined here.
     */
    public static class GroupMemberType {
        public static final int GROUPMEMBER_ID = 0;
        public static final int GROUPMEMBER_GROUPID = 1;
        public static final int GROUPMEMBER_STAFFID = 2;
        public static final int GROUPMEMBER_ACCOUNT = 3;
        public static final int GROUPMEMBER_NAME = 4;
        public static final int GROUPMEMBER_FLAG = 5;
        public static final int GROUPMEMBER_GROUPID_STAFFID = 6;
        public static final int GROUPMEMBER_ALL = 7;
        public static final int GROUPMEMBER_GROUPLIST_BYACCOUNT = 8;
        public static final int GROUPMEMBER_SEARCHTEXT = 9;
        public static final int GROUPMEMBER_SHOWACCOUNT = 12;
        public static final int GROUPMEMBER_OFFSET = 13;
        public static final int GROUPMEMBER_LIMIT = 14;
    }
}
