/*
 * Backs the rolodex screens with card-group and card operations against a card server, and mirrors
 * the results into a local database through DatabaseManager's rolodex manager. Most remote calls
 * are wrapped in an RxJava Observable or Completable whose body builds an OkHttp request, executes
 * it synchronously, and then emits. Many of them use addHeader with requestGet or requestPost. On
 * a 2xx status the call updates the database, in several cases posts an EventRolodex on the
 * EventBus, and emits; in most calls a non-2xx status becomes an AceException carrying the HTTP
 * code. List reads concat a database Observable before a server Observable, so subscribers get the
 * stored list first and the server list second. saveCardToLocal works differently: it writes a
 * card into the device contacts through a ContentProviderOperation batch and reports the outcome
 * through an ApiCallback.
 */
package com.belrebex.qoffice.biz.rolodex.data.impl;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.generator.BCradInfo;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CompressUtil;
import com.belrebex.base.core.utils.OkHttpUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventRolodex;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexConstant;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexForNet;
import com.belrebex.qoffice.biz.rolodex.bean.UploadState;
import com.belrebex.qoffice.biz.rolodex.data.IRolodexManager;
import com.belrebex.qoffice.biz.rolodex.model.RolodexInfoVo;
import com.belrebex.qoffice.biz.rolodex.model.RolodexItemVo;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends BaseManager, whose isThereInternetConnection(emitter) gates most network Observables
 * here: the request body runs only when it returns true, and this class emits nothing itself
 * otherwise.
 */
public class RolodexManger extends BaseManager implements IRolodexManager {
    public static final int CARD_TYPE_PERSON = 0;
    public static final int CARD_TYPE_COMPANY = 1;
    public static final int CARD_TYPE_SHARE = 2;
    /**
     * Media type of every body built by requestPost, including the empty body sent by the remove
     * calls.
     */
    public static final MediaType JSON = MediaType.parse("application/json");
    /**
     * Preference key under which getAllCard stores the last non-empty card list received from the
     * server.
     */
    private final String KEY_ROLODEX_LIST = "key_rolodex_list";

    /**
     * Starts a fresh Request.Builder with the session headers. It reads the token, user id and
     * current org id from AccountManager on each call, so a change of account or org shows up in
     * the next request. Callers add their own headers to the returned builder, so one builder must
     * not be shared between requests.
     */
    private Request.Builder addHeader() {
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "text/plain");
        builder.addHeader("token", AccountManager.getInstance().getHttpJsonToken());
        builder.addHeader("userId", AccountManager.getInstance().getUserId());
        builder.addHeader("orgId", String.valueOf(AccountManager.getInstance().getCurrentOrgId()));
        return builder;
    }

    /**
     * Runs the GET synchronously on the calling thread and returns the open Response. Callers
     * either read the body with bytes(), which consumes and closes it, or call close() themselves.
     */
    private Response requestGet(String url, Request.Builder builder) throws Exception {
        Request request = builder.url(url).get().build();
        return OkHttpUtil.getSimpleClient().newCall(request).execute();
    }

    /**
     * Same as requestGet, but sends json as a POST body typed with JSON; an empty string gives an
     * empty body, as the remove calls pass.
     */
    private Response requestPost(String url, Request.Builder builder, String json) throws Exception {
        RequestBody requestBody = RequestBody.create(JSON, json);
        Request request = builder.url(url).post(requestBody).build();
        return OkHttpUtil.getSimpleClient().newCall(request).execute();
    }

    @Override
    public Observable<List<RolodexGroupEntity>> getGroupList() {
        // concat subscribes to the server Observable only after the database one completes, so the
        // first emission is the stored list and the second the server list. If the server side
        // fails, the subscriber has already had the stored list before onError.
        return Observable.concat(getGroupFromDb(), getGroupFromNet()).compose(TransformUtils.schedule());
    }

    /**
     * Never emits null: a null query result becomes an empty list, since RxJava 2 rejects null
     * items.
     */
    private Observable<List<RolodexGroupEntity>> getGroupFromDb() {
        return Observable.create(emitter -> {
            List<RolodexGroupEntity> list = DatabaseManager.getInstance().getDbRolodexManager().getGroupList();
            if (list == null) {
                list = new ArrayList<>();
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    private Observable<List<RolodexGroupEntity>> getGroupFromNet() {
        return Observable.create(emitter -> {
            // The request runs only when isThereInternetConnection(emitter) returns true; what the
            // emitter receives otherwise is decided in BaseManager.
            if (isThereInternetConnection(emitter)) {
                List<RolodexGroupEntity> list = new ArrayList<>();
                try {
                    // The body goes through CompressUtil.gzipUncompress before parsing. The text
                    // must be a JSON array of objects, each with a long groupId and a string name;
                    // a missing field throws JSONException, which the catch turns into onError.
                    Response response = requestGet("https://ocr.cardcloud.example/cardserver/group/list", addHeader());
                    if (response.isSuccessful()) {
                        String string = CompressUtil.gzipUncompress(response.body().bytes());
                        if (!TextUtils.isEmpty(string)) {
                            JSONArray arrays = new JSONArray(string);
                            // Stored groups are replaced only when the array has items, so an
                            // empty array leaves the database unchanged while an empty list is
                            // still emitted.
                            if (arrays.length() > 0) {
                                for (int i = 0; i < arrays.length(); i++) {
                                    // Each array element is turned back into text and reparsed as
                                    // its own JSONObject.
                                    JSONObject object = new JSONObject(arrays.get(i).toString());
                                    long groupId = object.getLong("groupId");
                                    String name = object.getString("name");
                                    // The first constructor argument is left null; only the server
                                    // groupId and name come from the response.
                                    list.add(new RolodexGroupEntity(null, groupId, name));
                                }
                                DatabaseManager.getInstance().getDbRolodexManager().replaceGroup(list);
                            }
                        }
                        // Emitted even when the body was empty, so the second item from
                        // getGroupList can be an empty list.
                        emitter.onNext(list);
                        emitter.onComplete();
                    } else {
                        // No body was read on this path, so the response is closed explicitly
                        // before reporting the status; for example, a 500 becomes
                        // AceException(500).
                        response.close();
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Sends the group name, plus groupId when clientId is zero or more; a negative clientId leaves
     * groupId out of the JSON. The response body is read as the group id in decimal text.
     */
    @Override
    public Observable creatGroup(long clientId, String goupName) {

        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                Map<String, Object> param = new HashMap<>();
                if (clientId >= 0) {
                    param.put("groupId", String.valueOf(clientId));
                }

                param.put("name", goupName);
                String data = Jsons.toJson(param);
                try {
                    Response response = requestPost("https://ocr.cardcloud.example/cardserver/group/create", addHeader(), data);
                    if (response.isSuccessful()) {
                        String str = new String(response.body().bytes(), "UTF-8");
                        if (!TextUtils.isEmpty(str)) {
                            // Long.valueOf throws NumberFormatException on non-numeric text, which
                            // reaches onError through the catch. For a body of "42", the local
                            // group 42 is inserted or updated with goupName and 42 is emitted.
                            long groupId = Long.valueOf(str);
                            DatabaseManager.getInstance().getDbRolodexManager().insertorupdate(groupId, goupName);
                            emitter.onNext(groupId);
                        } else {
                            // An empty body emits 0 and writes nothing to the database.
                            emitter.onNext(0);
                        }
                        emitter.onComplete();
                    } else {
                        response.close();
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Posts a JSON object whose groupId is the id as a string; the local delete and the event
     * happen only after a 2xx.
     */
    @Override
    public Observable deleteGroup(long groupId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                Map<String, Object> param = new HashMap<>();
                param.put("groupId", String.valueOf(groupId));
                String data = Jsons.toJson(param);
                try {
                    Response response = requestPost("https://ocr.cardcloud.example/cardserver/group/delete", addHeader(), data);
                    // Closing before the status check is fine because only the status code is used
                    // afterwards and no body is read.
                    response.close();
                    if (response.isSuccessful()) {
                        //更新数据库
                        DatabaseManager.getInstance().getDbRolodexManager().delete(groupId);
                        // Posted only after the local delete, carrying the removed id in
                        // deleteGroupId.
                        EventRolodex eventBus = new EventRolodex();
                        eventBus.deleteGroupId = groupId;
                        EventBus.getDefault().post(eventBus);
                        // Optional.empty() marks "done, no value" because RxJava 2 does not allow
                        // null in onNext.
                        emitter.onNext(Optional.empty());
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Moves the listed cards into groupId on the server, then in the database, then announces the
     * move with an EventRolodex carrying both the ids and the group. A negative groupId is left
     * out of the request but is still passed to updateGroupbyCardId.
     */
    @Override
    public Observable updateGroup(long groupId, List<String> selectedIdList) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                Map<String, Object> param = new HashMap<>();
                if (groupId >= 0) {
                    param.put("groupId", String.valueOf(groupId));
                }
                param.put("cardIds", selectedIdList);
                String data = Jsons.toJson(param);
                try {
                    Response response = requestPost("https://ocr.cardcloud.example/cardserver/card/updateGroup", addHeader(), data);
                    if (response.isSuccessful()) {
                        // Read with the platform default charset and emitted as-is, without
                        // parsing.
                        String string = new String(response.body().bytes());
                        DatabaseManager.getInstance().getDbRolodexManager().updateGroupbyCardId(selectedIdList, groupId);

                        EventRolodex eventRolodex = new EventRolodex();
                        eventRolodex.selectIds = selectedIdList;
                        eventRolodex.groupId = groupId;
                        EventBus.getDefault().post(eventRolodex);

                        emitter.onNext(string);
                        emitter.onComplete();
                    } else {
                        response.close();
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Emits the database list first, then the server list from getAllCard, in that order through
     * concat.
     */
    @Override
    public Observable<List<RolodexInfo>> getCards() {
        return Observable.concat(getCardFromDb(), getAllCard()).compose(TransformUtils.schedule());
    }

    /**
     * Reads only the local database; a null query result is replaced by an empty list before
     * emitting.
     */
    @Override
    public Observable<List<RolodexInfo>> getCardFromDb() {
        return Observable.create(emitter -> {
            // The database, not the preference copy: saves, edits and removals change only the
            // database, and the copy is rewritten only from a non-empty server list, so it can
            // still hold a card since edited or removed.
            List<RolodexInfo> list = DatabaseManager.getInstance().getDbRolodexManager().queryRolodexList();
            if (list == null) {
                list = new ArrayList<>();
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    /**
     * Fetches the full card list with the type header set to "1"; getUploadCardsFromNet calls the
     * same endpoint with "2" to get upload records.
     */
    private Observable<List<RolodexInfo>> getAllCard() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                Request.Builder builder = addHeader();
                builder.addHeader("type", "1");
                builder.addHeader("isArtificial", "1");//0 机器 1 人工
                try {
                    final Response response = requestGet("https://ocr.cardcloud.example/cardserver/card/getCard", builder);
                    if (response.isSuccessful()) {
                        String string = CompressUtil.gzipUncompress(response.body().bytes());
                        List<RolodexInfo> list = null;
                        if (!TextUtils.isEmpty(string)) {
                            // A null or empty parse result skips both the preference write and the
                            // database refresh, so the stored copies stay as they were and an
                            // empty list is emitted.
                            list = RolodexConstant.getRolodexInfoList(string);
                            if (list != null && list.size() > 0) {
                                SharePrefsManager.getInstance().setBean(KEY_ROLODEX_LIST, list);
                                // Runs after the preference write; if refresh throws, the
                                // preference copy is already updated and the subscriber gets
                                // onError from the catch.
                                DatabaseManager.getInstance().getDbRolodexManager().refresh(list);
                            }
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        emitter.onNext(list);
                        emitter.onComplete();
                    } else {
                        response.close();
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Upload records kept locally, as returned by queryUploadedUploadList; a null result becomes
     * an empty list.
     */
    private Observable<List<BCradInfo>> getUploadCardsFromDb() {
        return Observable.create(emitter -> {
            List<BCradInfo> list = DatabaseManager.getInstance().getDbRolodexManager().queryUploadedUploadList();
            if (list == null) {
                list = new ArrayList<>();
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    /**
     * Same endpoint as getAllCard but with type "2"; the parsed BCradInfo list refreshes the
     * upload table only when it has items. It does not call isThereInternetConnection, so without
     * a network the request itself throws and the error reaches onError.
     */
    private Observable getUploadCardsFromNet() {
        return Observable.create(emitter -> {
            final Request.Builder builder = addHeader();
            builder.addHeader("type", "2");
            builder.addHeader("isArtificial", "1");
            try {
                Response response = requestGet("https://ocr.cardcloud.example/cardserver/card/getCard", builder);
                if (response.isSuccessful()) {
                    String string = CompressUtil.gzipUncompress(response.body().bytes());
                    List<BCradInfo> list = null;
                    if (!TextUtils.isEmpty(string)) {
                        list = RolodexConstant.getUploadList(string);
                        if (list != null && list.size() > 0) {
                            DatabaseManager.getInstance().getDbRolodexManager().refreshUpload(list);
                        }
                    }
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    response.close();
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * With isLocal, only the stored uploads are emitted. Otherwise the stored uploads come first
     * and the server list second, as in getGroupList.
     */
    @Override
    public Observable getUploadCards(boolean isLocal) {
        if (isLocal) {
            return getUploadCardsFromDb().compose(TransformUtils.schedule());
        }
        return Observable.concat(getUploadCardsFromDb(), getUploadCardsFromNet()).compose(TransformUtils.schedule());
    }

    /**
     * Saves a new card. The card fields go in the JSON body from net.getJsonString(), while the
     * card id, group, head image address, org, cardType and the isArtificial flag go as headers.
     * RolodexUtils.createRolodex turns the response text and the same inputs into a RolodexInfo,
     * which is stored, posted as newRolodex and emitted.
     */
    @Override
    public Observable uploadCard(String cardId, long orgId, long groupId, String headAddress, RolodexForNet net, int cardType) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                final Request.Builder builder = addHeader();
                builder.addHeader("cardId", cardId);
                builder.addHeader("groupId", groupId + "");
                builder.addHeader("headAddress", headAddress);
                builder.addHeader("orgId", orgId + "");
                builder.addHeader("isArtificial", "1");//0 机器 1 人工
                builder.addHeader("cardType", String.valueOf(cardType));
                try {
                    Response response = requestPost("https://ocr.cardcloud.example/cardserver/card/saveCard",
                            builder, new String(net.getJsonString().getBytes(), "utf-8"));
                    if (response.isSuccessful()) {
                        String company = new String(response.body().bytes(), "UTF-8");
                        RolodexInfo rolodexInfo = RolodexUtils.createRolodex(company, headAddress, net.getJsonString(), groupId, cardType);
                        DatabaseManager.getInstance().getDbRolodexManager().refresh(rolodexInfo);
                        EventRolodex data = new EventRolodex();
                        data.newRolodex = rolodexInfo;
                        EventBus.getDefault().post(data);
                        emitter.onNext(rolodexInfo);
                        emitter.onComplete();
                    } else {
                        response.close();
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Re-saves an existing card through the same save endpoint, identified by the card id, group
     * and head address headers taken from the VO. Unlike uploadCard, it adds no cardType, org or
     * isArtificial header of its own.
     */
    @Override
    public Observable editCard(RolodexInfoVo rolodexInfo, RolodexForNet net) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                final Request.Builder builder = addHeader();
                builder.addHeader("cardId", rolodexInfo.getCardId());
                builder.addHeader("groupId", String.valueOf(rolodexInfo.getGroupId()));
                builder.addHeader("headAddress", rolodexInfo.getHeadAddress());
                try {
                    Response response = requestPost("https://ocr.cardcloud.example/cardserver/card/saveCard",
                            builder, new String(net.getJsonString().getBytes(), "utf-8"));
                    if (response.isSuccessful()) {
                        String company = new String(response.body().bytes(), "UTF-8");
                        // Must run before analyzeContent, which reads the new content back from
                        // rolodexInfo; the VO passed in is changed in place.
                        rolodexInfo.setContent(net.getJsonString());
                        RolodexInfo rolodexInfoFromDb = RolodexConstant.analyzeContent(rolodexInfo.getContent(), rolodexInfo.RolodexInfoFromDb());
                        // The analyzed record is stored and then posted as editRolodex, while the
                        // subscriber receives the raw response text rather than the record.
                        DatabaseManager.getInstance().getDbRolodexManager().refresh(rolodexInfoFromDb);
                        EventRolodex data = new EventRolodex();
                        data.editRolodex = rolodexInfoFromDb;
                        EventBus.getDefault().post(data);
                        emitter.onNext(company);
                        emitter.onComplete();
                    } else {
                        response.close();
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Uploads the file at imagePath as the card's head picture. Its headers are built by hand
     * instead of through addHeader so that Content-Type is application/octet-stream, and it uses
     * the file client rather than the simple client.
     */
    @Override
    public Observable uploadHeadImage(String cardId, String imagePath) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                File file = new File(imagePath);
                final Request.Builder builder = new Request.Builder();
                builder.addHeader("Content-Type", "application/octet-stream");
                builder.addHeader("token", AccountManager.getInstance().getHttpJsonToken());
                builder.addHeader("userId", AccountManager.getInstance().getUserId());
                builder.addHeader("orgId", String.valueOf(AccountManager.getInstance().getCurrentOrgId()));
                builder.addHeader("cardId", cardId);
                // OkHttp opens the file only when it writes the body, so a missing or unreadable
                // path surfaces as an IOException from execute and goes to onError.
                RequestBody requestBody = RequestBody.create(
                        MediaType.parse("application/octet-stream"),
                        file);
                Request request = builder.url("https://ocr.cardcloud.example/cardserver/card/uploadhead")
                        .post(requestBody).build();
                try {
                    Response response = OkHttpUtil.getFileClient().newCall(request).execute();
                    response.close();
                    if (response.isSuccessful()) {
                        // Completes without onNext, so a subscriber that only handles items sees
                        // nothing on success.
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Removes an upload record on the server by its uuId, sent as the cardId header with an empty
     * body, then deletes that BCradInfo locally. Emits Optional.empty() on success.
     */
    @Override
    public Observable removeUploadCard(BCradInfo bCradInfo) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                Request.Builder builder = addHeader();
                builder.addHeader("cardId", bCradInfo.getUuId());
                try {
                    Response response = requestPost("https://ocr.cardcloud.example/cardserver/card/removeCard", builder, "");
                    response.close();
                    if (response.isSuccessful()) {
                        DatabaseManager.getInstance().getDbRolodexManager().delete(bCradInfo);
                        emitter.onNext(Optional.empty());
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Same endpoint as removeUploadCard, but the local delete goes through deleteCard(cardId)
     * instead of deleting a BCradInfo.
     */
    @Override
    public Observable removeCard(String cardId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                Request.Builder builder = addHeader();
                builder.addHeader("cardId", cardId);
                try {
                    Response response = requestPost("https://ocr.cardcloud.example/cardserver/card/removeCard", builder, "");
                    response.close();
                    if (response.isSuccessful()) {
                        DatabaseManager.getInstance().getDbRolodexManager().deleteCard(cardId);
                        emitter.onNext(Optional.empty());
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Batch form: the ids go in a JSON body under cardIds instead of a header, and the local
     * delete takes the whole list. The database is touched only after a 2xx, so a failed request
     * leaves all the listed cards stored.
     */
    @Override
    public Observable removeCard(List<String> cardIds) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                Map<String, Object> param = new HashMap<>();
                param.put("cardIds", cardIds);
                String data = Jsons.toJson(param);
                try {
                    Response response = requestPost("https://ocr.cardcloud.example/cardserver/card/batchRemoveCard", addHeader(), data);
                    response.close();
                    if (response.isSuccessful()) {
                        DatabaseManager.getInstance().getDbRolodexManager().deleteCard(cardIds);
                        emitter.onNext(Optional.empty());
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(response.code()));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Fetches one card by appending cardId to the path and writes nothing to the database. An
     * unparseable body and a non-2xx status are both reported as AceException with code -1 and the
     * same message, so here the HTTP code is not passed on.
     */
    @Override
    public Observable getCardById(String cardId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                try {
                    Response response = requestGet("https://ocr.cardcloud.example/cardserver/card/getCard/" + cardId, addHeader());
                    if (response.isSuccessful()) {
                        String company = CompressUtil.gzipUncompress(response.body().bytes());
                        // A null result from RolodexUtils.getRolodexInfo counts as failure;
                        // otherwise the record is converted to a VO before emitting.
                        RolodexInfo rolodexInfo = RolodexUtils.getRolodexInfo(company);
                        if (rolodexInfo != null) {
                            emitter.onNext(RolodexUtils.changeRolodexInfoToVo(rolodexInfo));
                            emitter.onComplete();
                        } else {
                            emitter.onError(new AceException(-1, "名片获取失败"));
                        }
                    } else {
                        response.close();
                        emitter.onError(new AceException(-1, "名片获取失败"));
                    }
                } catch (Throwable e) {
                    emitter.onError(e);
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Sends the card photo at getPicPath() and tracks progress in the record's status: upload
     * before the request, upload_succeed after a 2xx, and upload_failed on any failure. The record
     * is written to the database at each step, so a stored upload list shows the current state.
     */
    @Override
    public Observable uploadImage(BCradInfo mBCradInfo, long orgId, int cardType, boolean isArtificial) {
        return Observable.create(emitter -> {
            // Stamps the attempt time and status, and stores them before any network work, so even
            // an attempt that later fails leaves a dated record.
            mBCradInfo.setDate(TimeUtils.formatToSecond2(new Date().getTime()));//更新时间
            mBCradInfo.setStatus(UploadState.upload.toString());
            DatabaseManager.getInstance().getDbRolodexManager().updateBcardInfo(mBCradInfo);
            File file = new File(mBCradInfo.getPicPath());
            final Request.Builder builder = new Request.Builder();
            builder.addHeader("Content-Type", "application/octet-stream");
            builder.addHeader("token", AccountManager.getInstance().getHttpJsonToken());
            builder.addHeader("userId", AccountManager.getInstance().getUserId());
            builder.addHeader("isArtificial", isArtificial ? "1" : "0");//0 机器 1 人工
            // Taken from the parameter rather than from AccountManager, as addHeader does.
            builder.addHeader("orgId", String.valueOf(orgId));
            builder.addHeader("cardId", mBCradInfo.getUuId());
            // A null groupId is sent as "0".
            builder.addHeader("groupId", String.valueOf(mBCradInfo.getGroupId() == null ? 0 : mBCradInfo.getGroupId()));
            builder.addHeader("cardType", String.valueOf(cardType));
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/octet-stream"),
                    file);
            Request request = builder.url("https://ocr.cardcloud.example/cardserver/card/resolve")
                    .post(requestBody).build();
            try {
                // There is no isThereInternetConnection check here: without a network execute
                // throws, and the catch marks the record upload_failed.
                Response response = OkHttpUtil.getFileClient().newCall(request).execute();
                if (response.isSuccessful()) {
                    String company = CompressUtil.gzipUncompress(response.body().bytes());
                    mBCradInfo.setStatus(UploadState.upload_succeed.toString());
                    DatabaseManager.getInstance().getDbRolodexManager().updateBcardInfo(mBCradInfo);
                    // The decompressed response text is emitted unparsed.
                    emitter.onNext(company);
                    emitter.onComplete();
                } else {
                    response.close();
                    // Thrown rather than reported directly so the catch below also records
                    // upload_failed for HTTP errors; for example, a 413 ends as AceException(413)
                    // with the record marked failed.
                    throw new AceException(response.code());
                }
            } catch (Throwable e) {
                mBCradInfo.setStatus(UploadState.upload_failed.toString());
                DatabaseManager.getInstance().getDbRolodexManager().updateBcardInfo(mBCradInfo);
                emitter.onError(e);
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Builds one ContentProviderOperation batch that creates a device contact from the card fields
     * and applies it inside AsyncTask.start. The outcome goes to callback as true or false through
     * the handler from Freeza.getInstance().getHandler(). Items with a null entry, empty key or
     * empty value are skipped in each list it walks.
     */
    @Override
    public void saveCardToLocal(Context context, String name, ArrayList<RolodexItemVo> phoneList, ArrayList<RolodexItemVo> emaliList,
                                ArrayList<RolodexItemVo> companyInfo, ArrayList<RolodexItemVo> others,
                                ArrayList<RolodexItemVo> url, ArrayList<RolodexItemVo> soctal, String remark, ApiCallback<Boolean> callback) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // The two resource arrays are paired by index into mapKeyValue, which maps a field
                // key to its display label. The values array must be at least as long as the keys
                // array, or the loop throws ArrayIndexOutOfBoundsException; keys missing from the
                // array look up as null labels.
                final String[] CONTACTS_CARD_KEY = context.getResources().getStringArray(R.array.rolodex_info_key);
                final String[] CONTACTS_CARD_VALUES = context.getResources().getStringArray(R.array.rolodex_info_values);
                Map<String, String> mapKeyValue = new HashMap<>();
                for (int i = 0; i < CONTACTS_CARD_KEY.length; i++) {
                    mapKeyValue.put(CONTACTS_CARD_KEY[i], CONTACTS_CARD_VALUES[i]);
                }

                ArrayList<ContentProviderOperation> operation = new ArrayList<ContentProviderOperation>();
                operation.clear();

                // Operation 0 inserts the raw contact. Every later insert takes its id from this
                // result through withValueBackReference(..., 0), so this insert must stay first in
                // the list.
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.RawContacts.CONTENT_URI);

                // A null account name creates the raw contact without an account.
                builder.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null);

                operation.add(builder.build());

                // Only a non-empty name adds a StructuredName row, stored as the display name.
                if (!TextUtils.isEmpty(name)) {
                    builder = ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI);

                    builder.withValueBackReference(
                            ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                            0);

                    builder.withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);

                    builder.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                            name);

                    operation.add(builder.build());
                }

                if (phoneList != null && phoneList.size() > 0) {
                    for (int i = 0; i < phoneList.size(); i++) {
                        RolodexItemVo itemVo = phoneList.get(i);
                        if (itemVo == null || TextUtils.isEmpty(itemVo.getKey()) || TextUtils.isEmpty(itemVo.getValue())) {
                            continue;
                        }
                        // Keys other than the three below keep type 0, which is Phone.TYPE_CUSTOM,
                        // so the LABEL from mapKeyValue becomes the shown label. For example, key
                        // "personPhone" gives TYPE_MOBILE, while an unlisted key gives a custom
                        // row labelled by its resource value.
                        int type = 0;
                        if ("personPhone".equals(itemVo.getKey())) {
                            type = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
                        } else if ("workFax".equals(itemVo.getKey())) {
                            type = ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
                        } else if ("homeFax".equals(itemVo.getKey())) {
                            type = ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
                        }

                        builder = ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI);
                        builder.withValueBackReference(
                                ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                                0);
                        builder.withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                        builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                                type);
                        builder.withValue(ContactsContract.CommonDataKinds.Phone.LABEL,
                                mapKeyValue.get(itemVo.getKey()));
                        builder.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
                                itemVo.getValue());
                        operation.add(builder.build());
                    }
                }

                if (emaliList != null && emaliList.size() > 0) {
                    for (int i = 0; i < emaliList.size(); i++) {
                        RolodexItemVo itemVo = emaliList.get(i);
                        if (itemVo == null || TextUtils.isEmpty(itemVo.getKey()) || TextUtils.isEmpty(itemVo.getValue())) {
                            continue;
                        }
                        // Email keys other than the three checked end as TYPE_HOME, and no label
                        // is written for emails.
                        int type = ContactsContract.CommonDataKinds.Email.TYPE_HOME;
                        if ("officeEmail".equals(itemVo.getKey())) {
                            type = ContactsContract.CommonDataKinds.Email.TYPE_WORK;
                        } else if ("personEmail".equals(itemVo.getKey())) {
                            type = ContactsContract.CommonDataKinds.Email.TYPE_HOME;
                        } else if ("otherEmail".equals(itemVo.getKey())) {
                            type = ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
                        }
                        builder = ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI);
                        builder.withValueBackReference(
                                ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                                0);
                        builder.withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                        builder.withValue(ContactsContract.CommonDataKinds.Email.TYPE,
                                type);
                        builder.withValue(ContactsContract.CommonDataKinds.Email.DATA,
                                itemVo.getValue());
                        operation.add(builder.build());
                    }
                }

                // The whole list collapses into a single Organization row holding the first
                // non-empty org and the first non-empty title. The row is added whenever the list
                // is non-empty, even if both values stay empty strings.
                if (companyInfo != null && companyInfo.size() > 0) {
                    String company = "";//公司
                    String job = "";//职务
                    for (int i = 0; i < companyInfo.size(); i++) {
                        RolodexItemVo itemVo = companyInfo.get(i);
                        if (itemVo == null || TextUtils.isEmpty(itemVo.getKey()) || TextUtils.isEmpty(itemVo.getValue())) {
                            continue;
                        }
                        // The length checks keep the first match, so a later "org" or "title" item
                        // does not overwrite an earlier one.
                        if (company.length() == 0 && "org".equals(itemVo.getKey())) {
                            company = itemVo.getValue();
                        } else if (job.length() == 0 && "title".equals(itemVo.getKey())) {
                            job = itemVo.getValue();
                        }
                    }

                    builder = ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI);
                    builder.withValueBackReference(
                            ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                            0);
                    builder.withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE);
                    builder.withValue(ContactsContract.CommonDataKinds.Organization.COMPANY,
                            company);
                    builder.withValue(ContactsContract.CommonDataKinds.Organization.TITLE,
                            job);
                    operation.add(builder.build());
                }

                if (url != null && url.size() > 0) {
                    for (int i = 0; i < url.size(); i++) {
                        RolodexItemVo itemVo = url.get(i);
                        if (itemVo == null || TextUtils.isEmpty(itemVo.getKey()) || TextUtils.isEmpty(itemVo.getValue())) {
                            continue;
                        }
                        // companyUrl maps to TYPE_WORK, otherUrl to TYPE_OTHER and any other key
                        // to TYPE_HOME, with the label from mapKeyValue in each case.
                        int type = ContactsContract.CommonDataKinds.Website.TYPE_HOME;
                        if ("companyUrl".equals(itemVo.getKey())) {
                            type = ContactsContract.CommonDataKinds.Website.TYPE_WORK;
                        } else if ("otherUrl".equals(itemVo.getKey())) {
                            type = ContactsContract.CommonDataKinds.Website.TYPE_OTHER;
                        }

                        builder = ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI);
                        builder.withValueBackReference(
                                ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                                0);
                        builder.withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                        builder.withValue(ContactsContract.CommonDataKinds.Website.TYPE,
                                type);
                        builder.withValue(ContactsContract.CommonDataKinds.Website.LABEL,
                                mapKeyValue.get(itemVo.getKey()));
                        builder.withValue(ContactsContract.CommonDataKinds.Website.URL,
                                itemVo.getValue());
                        operation.add(builder.build());
                    }
                }

                if (soctal != null && soctal.size() > 0) {
                    for (int i = 0; i < soctal.size(); i++) {
                        RolodexItemVo itemVo = soctal.get(i);
                        if (itemVo == null || TextUtils.isEmpty(itemVo.getKey()) || TextUtils.isEmpty(itemVo.getValue())) {
                            continue;
                        }
                        // -1 is Im.PROTOCOL_CUSTOM, so for keys other than "qq" the service name
                        // comes from CUSTOM_PROTOCOL, which is set from mapKeyValue below.
                        int type = -1;
                        if ("qq".equals(itemVo.getKey())) {
                            type = ContactsContract.CommonDataKinds.Im.PROTOCOL_QQ;
                        }
                        builder = ContentProviderOperation
                                .newInsert(ContactsContract.Data.CONTENT_URI);
                        builder.withValueBackReference(
                                ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                                0);
                        builder.withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE);
                        builder.withValue(ContactsContract.CommonDataKinds.Im.PROTOCOL,
                                type);
                        builder.withValue(ContactsContract.CommonDataKinds.Im.CUSTOM_PROTOCOL,
                                mapKeyValue.get(itemVo.getKey()));
                        builder.withValue(ContactsContract.CommonDataKinds.Im.LABEL,
                                mapKeyValue.get(itemVo.getKey()));
                        builder.withValue(ContactsContract.CommonDataKinds.Im.DATA,
                                itemVo.getValue());
                        operation.add(builder.build());
                    }
                }

                // A non-empty remark becomes a Note row.
                if (!TextUtils.isEmpty(remark)) {
                    builder = ContentProviderOperation
                            .newInsert(ContactsContract.Data.CONTENT_URI);
                    builder.withValueBackReference(
                            ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                            0);
                    builder.withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE);
                    builder.withValue(ContactsContract.CommonDataKinds.Note.NOTE,
                            remark);
                    operation.add(builder.build());
                }
                ContentResolver resolver = context.getContentResolver();
                // Any Exception from applyBatch, such as a SecurityException when the contacts
                // permission is missing, turns into callback false; with a null callback the
                // result is dropped.
                try {
                    resolver.applyBatch(ContactsContract.AUTHORITY, operation);
                    if (callback != null) {
                        // The callback is posted to the handler rather than called directly inside
                        // this Runnable.
                        Freeza.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(true);
                            }
                        });

                    }
                } catch (Exception e) {
                    if (callback != null) {
                        Freeza.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(false);
                            }
                        });

                    }
                }
            }

        });
    }

    /**
     * Submits the given card ids in a comma-joined cardIds header. The request has no body, so it
     * goes out as a GET, with no connection check and no orgId header. The Completable is returned
     * without TransformUtils.schedule(), so scheduling is left to the subscriber.
     */
    @Override
    public Completable commitCloud(List<String> cardIds) {

        return Completable.create(emitter -> {
            StringBuffer sb = new StringBuffer();
            // The first id is appended alone and each later one with a leading comma, so
            // ["a","b","c"] becomes "a,b,c" with no trailing separator, and an empty list gives an
            // empty header.
            for (int i = 0; i < cardIds.size(); i++) {
                if (i == 0) {
                    sb.append(cardIds.get(i));
                    continue;
                }
                sb.append(("," + cardIds.get(i)));
            }
            final Request.Builder builder = new Request.Builder();
            builder.addHeader("Content-Type", "application/octet-stream");
            builder.addHeader("token", AccountManager.getInstance().getHttpJsonToken());
            builder.addHeader("userId", AccountManager.getInstance().getUserId());
            builder.addHeader("cardIds", sb.toString());


            Request request = builder.url("https://ocr.cardcloud.example/cardserver/card/artificial")
                    .build();
            try {
                Response response = OkHttpUtil.getSimpleClient().newCall(request).execute();
                // Only the status is used, so the body is closed unread.
                response.close();
                if (response.isSuccessful()) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(response.code()));
                }
            } catch (Throwable e) {
                emitter.onError(e);
            }
        });
    }
}
