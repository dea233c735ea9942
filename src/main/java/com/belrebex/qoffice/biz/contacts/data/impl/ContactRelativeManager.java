/*
 * Wraps blocking protocol-client calls for cloud contacts, public-service phone numbers, server
 * watermark and screenshot/copy-protection settings, organization keys and recent schedule
 * receivers into RxJava Observables or background tasks. Each Observable body calls a client that
 * fills an out-parameter and returns an int code. It treats 0 as success and turns any other code
 * into an AceException error. Read paths with a local cache concat a local source before a network
 * source, so a subscriber first sees the stored value and then, if the network call succeeds, the
 * fresh one. Network results are written to DatabaseManager or SharePrefsManager so later reads
 * have a local copy; key sync also repaints conversations whose last message is encrypted.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.OkHttpUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.common.jsbridge.model.WaterSettingModel;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.core.search.EntryManager;
import com.belrebex.protocol.baasconfig.BaasConfig;
import com.belrebex.protocol.baasconfig.BaasConfigClient;
import com.belrebex.protocol.phonecontacts.PhoneContactsClient;
import com.belrebex.protocol.phonecontacts.UserPhoneInfo;
import com.belrebex.protocol.publicservice.AllServiceStruct;
import com.belrebex.protocol.publicservice.PublicServiceClient;
import com.belrebex.protocol.userstoragecenter.StorageUser;
import com.belrebex.protocol.userstoragecenter.UserStorageCenterClient;
import com.belrebex.qoffice.biz.contacts.data.IContactRelativeManager;
import com.belrebex.qoffice.biz.contacts.model.CloudContactVo;
import com.belrebex.qoffice.biz.contacts.model.OrgKeyVo;
import com.belrebex.qoffice.biz.contacts.model.ServiceVO;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.data.impl.ConversationManager;
import com.belrebex.qoffice.biz.im.model.EncMessageVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.report.idealrecorder.utils.Log;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.EventWaterMask;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Most network bodies first pass the emitter to isThereInternetConnection and do their work only
 * when it returns true; when it returns false the code here emits nothing. Success values that
 * carry no data are signalled as Optional.empty().
 */
public class ContactRelativeManager extends BaseManager implements IContactRelativeManager  {


    @Override
    public Observable uploadCloundContacts(final List<CloudContactVo> cloundContactVoList) {
        return Observable.create(new ObservableOnSubscribe<Optional>() {
            @Override
            public void subscribe(ObservableEmitter<Optional> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    List<UserPhoneInfo> userPhoneInfos = new ArrayList<>();
                    for (CloudContactVo cloudContactVo : cloundContactVoList) {
                        UserPhoneInfo userPhoneInfo = new UserPhoneInfo();
                        userPhoneInfo.setKey(cloudContactVo.username);
                        String json = CommonUtils.toJsonExpose(cloudContactVo);
                        try {
                            // Because the catch is empty, a contact whose JSON cannot be encoded
                            // is dropped from the upload rather than failing the whole batch.
                            userPhoneInfo.setData(json.getBytes("utf-8"));
                            userPhoneInfos.add(userPhoneInfo);
                        } catch (UnsupportedEncodingException e1) {

                        }
                    }
                    // The cast holds because userPhoneInfos was created as an ArrayList above.
                    int code = PhoneContactsClient.get().addUserPhoneData((ArrayList<UserPhoneInfo>) userPhoneInfos);
                    if (code == 0) {
                        e.onNext(Optional.empty());
                        e.onComplete();
                    } else {
                        e.onError(new AceException(code));
                    }
                }
            }
        }).compose(TransformUtils.schedule());
    }

    /**
     * Emits the stored cloud contacts once. Copying into a fresh list means a null query result is
     * emitted as an empty list, never null, so the concat in getCloundContacts always gets a first
     * item.
     */
    private Observable getCloundContactsFromDb() {
        return Observable.create(new ObservableOnSubscribe<List<CloudContactVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CloudContactVo>> e) throws Exception {
                List<CloudContactVo> cloudContactVos = new ArrayList<>();
                List<CloudContactVo> cloudContactVoListDb = DatabaseManager.getInstance().getCloudContactManager().query();
                if (cloudContactVoListDb != null && cloudContactVoListDb.size() > 0) {
                    cloudContactVos.addAll(cloudContactVoListDb);
                }
                e.onNext(cloudContactVos);
                e.onComplete();
            }
        });
    }

    /**
     * Fetches all contact records from the server and decodes each into a CloudContactVo, with the
     * server index as contactId. It then replaces the local table with the decoded list and emits
     * it. Records that fail both decoders are skipped, so the emitted and stored list can be
     * shorter than resultList.
     */
    private Observable getCloundContactsFromNet() {
        return Observable.create(new ObservableOnSubscribe<List<CloudContactVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CloudContactVo>> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    ArrayList<UserPhoneInfo> resultList = new ArrayList<>();
                    int code = PhoneContactsClient.get().getUserPhoneData(resultList);
                    if (code == 0) {
                        Gson gson = new Gson();
                        List<CloudContactVo> cloudContactVoList = new ArrayList<>();
                        for (UserPhoneInfo userPhoneInfo : resultList) {
                            CloudContactVo cloudContactVo = null;
                            try {
                                // Fast path: Gson maps the whole record. Any exception here,
                                // including one raised while assigning contactId, moves to the
                                // field-by-field fallback. The fallback starts from a fresh
                                // object, so no half-filled result is kept.
                                String json = new String(userPhoneInfo.getData(), "UTF-8");
                                cloudContactVo = gson.fromJson(json, CloudContactVo.class);
                                cloudContactVo.contactId = userPhoneInfo.getIndex();
                                cloudContactVoList.add(cloudContactVo);
                            } catch (Exception e1) {
                                // Fall back to reading the fields one by one
                                try {

                                    cloudContactVo = new CloudContactVo();
                                    String json = new String(userPhoneInfo.getData(), "UTF-8");
                                    JSONObject jsonObject = new JSONObject(json);

                                    // The fallback reads each field with optString, so absent
                                    // fields become empty strings instead of failing the record.
                                    cloudContactVo.contactId = userPhoneInfo.getIndex();
                                    cloudContactVo.username = jsonObject.optString("username");
                                    cloudContactVo.location = jsonObject.optString("location");
                                    cloudContactVo.companyname = jsonObject.optString("companyname");
                                    cloudContactVo.jobtitle = jsonObject.optString("jobtitle");
                                    cloudContactVo.sortkey = jsonObject.optString("sortkey");
                                    // phonesary and emailsaddress are stored as JSON-array strings
                                    // inside the record, so they are read as strings and parsed a
                                    // second time into List<String>. An empty string leaves the
                                    // field at the new object's default.
                                    String phonesStr = jsonObject.optString("phonesary");
                                    if (!TextUtils.isEmpty(phonesStr)) {
                                        cloudContactVo.phonesary = Jsons.fromJson(phonesStr, new TypeToken<List<String>>(){}.getType());
                                    }
                                    String emailStr = jsonObject.optString("emailsaddress");
                                    if (!TextUtils.isEmpty(emailStr)) {
                                        cloudContactVo.emailsaddress = Jsons.fromJson(emailStr, new TypeToken<List<String>>(){}.getType());
                                    }
                                    cloudContactVoList.add(cloudContactVo);
                                } catch (Exception e2) {

                                }
                            }
                        }
                        // refresh runs before onNext, so by the time a subscriber receives the
                        // list the database already holds the same records, and a later
                        // getCloundContactsFromDb returns them.
                        DatabaseManager.getInstance().getCloudContactManager().refresh(cloudContactVoList);
                        e.onNext(cloudContactVoList);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(code));
                    }
                }
            }
        });
    }

    @Override
    public Observable getCloundContacts() {
        // concat subscribes to the network source only after the database source completes, so a
        // successful call gives two emissions: the cached list first, then the server list. If the
        // network fails, the cached list has already been delivered before onError.
        return Observable.concat(getCloundContactsFromDb(), getCloundContactsFromNet())
                .compose(TransformUtils.schedule());
    }

    @Override
    public Observable delAllCloundContacts() {
        return Observable.create(new ObservableOnSubscribe<Optional>() {
            @Override
            public void subscribe(ObservableEmitter<Optional> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    // The server copy is deleted first, and the local table is cleared only when
                    // the code is 0, so a failed call leaves both sides unchanged.
                    int code = PhoneContactsClient.get().delUserAllPhoneData();
                    if (code == 0) {
                        DatabaseManager.getInstance().getCloudContactManager().delAll();
                        e.onNext(Optional.empty());
                        e.onComplete();
                    } else {
                        e.onError(new AceException(code));
                    }
                }
            }
        });
    }

    @Override
    public Observable delCloundContacts(final List<Long> indexList) {
        return Observable.create(new ObservableOnSubscribe<Optional>() {
            @Override
            public void subscribe(ObservableEmitter<Optional> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    // The ids are copied into a new ArrayList because delUserPhoneData takes an
                    // ArrayList and the caller's list may be another List type. The same copy is
                    // then used for the local delete, so server and database remove the same
                    // indices.
                    List<Long> toDelindexList = new ArrayList<>();
                    for (Long llong : indexList) {
                        toDelindexList.add(llong);
                    }
                    int code = PhoneContactsClient.get().delUserPhoneData((ArrayList<Long>) toDelindexList);
                    if (code == 0) {
                        DatabaseManager.getInstance().getCloudContactManager().delById(toDelindexList);
                        e.onNext(Optional.empty());
                        e.onComplete();
                    } else {
                        e.onError(new AceException(code));
                    }
                }
            }
        }).compose(TransformUtils.schedule());
    }

    @Override
    public Observable<List<ServiceVO>> syncPublicServicePhone() {
        return Observable.create(new ObservableOnSubscribe<List<ServiceVO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ServiceVO>> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    // The stored version is sent to the server, which returns the current version
                    // in mutableInteger and possibly the full service list. The new version is
                    // saved before the database is touched.
                    int version = SharePrefsManager.getInstance().getInt("serviceversion");
                    MutableInteger mutableInteger = new MutableInteger();
                    ArrayList<AllServiceStruct> services = new ArrayList<>();
                    int code = PublicServiceClient.get().getPublicService(version, mutableInteger, services);
                    if (code == 0) {
                        List<ServiceVO> serviceList = new ArrayList<>();
                        SharePrefsManager.getInstance().putInt("serviceversion", mutableInteger.get());
                        // The same non-zero version means nothing changed, so the cached table is
                        // returned. Example: stored 5 and server 5 gives the database list; stored
                        // 5 and server 6 with three services builds three ServiceVO objects,
                        // replaces the table and rebuilds the search entries. Zero on both sides
                        // counts as changed. If the version changed but the list is empty, an
                        // empty list is emitted and the table and search entries are kept.
                        if (version == mutableInteger.get()
                                && mutableInteger.get() != 0) {
                            serviceList = DatabaseManager.getInstance().getPublicServiceManager().queryPublicService();
                        } else {
                            if (services.size() > 0) {
                                for (AllServiceStruct allServiceStruct : services) {
                                    ServiceVO serviceVO = new ServiceVO();
                                    serviceVO.setFromNet(allServiceStruct);
                                    serviceList.add(serviceVO);
                                }
                                DatabaseManager.getInstance().getPublicServiceManager().refreshPublicService(serviceList);
                                EntryManager.INSTANCE.getServicePhoneEntryManager().rebuildEntry(serviceList);
                            }
                        }
                        e.onNext(serviceList);
                        e.onComplete();
                    } else {
                        e.onError(new AceException(code));
                    }
                }
            }
        }).compose(TransformUtils.taskSchedule());
    }

    @Override
    public Observable syncBaasConfig() {
        return Observable.create(new ObservableOnSubscribe<Optional>() {
            @Override
            public void subscribe(ObservableEmitter<Optional> e) throws Exception {
                if (isThereInternetConnection(e)) {

                    // Asks for four keys in one call: the global watermark, the current
                    // organization's watermark (key "watermark-" followed by its id) and the two
                    // protection flags.
                    ArrayList<String> keys = new ArrayList<>();
                    keys.add("watermark");
                    keys.add("watermark-" + AccountManager.getInstance().getCurrentOrgId());
                    keys.add("screenshotProtection");
                    keys.add("copyProtection");

                    ArrayList<BaasConfig> list = new ArrayList<>();
                    int code = BaasConfigClient.get().get(keys, list);
                    if (code == 0) {
                        WaterSettingModel wm = null;
                        WaterSettingModel deptwm = null;
                        if (list.size() > 0) {
                            for (BaasConfig baasConfig : list) {
                                // Entries are matched by key, and if a key appears more than once
                                // the later entry wins. The plain "watermark" key does not contain
                                // "watermark-", so the two watermark branches never both match one
                                // entry.
                                if (!TextUtils.isEmpty(baasConfig.getKey())) {
                                    String content = baasConfig.getContent();
                                    if (baasConfig.getKey().equals("watermark") && !TextUtils.isEmpty(content)) {
                                        Log.d("tag", "@@@@ syncBaasConfig global water mark content:" + content);
                                        wm = Jsons.fromJson(content, WaterSettingModel.class);
                                    }
                                    if (baasConfig.getKey().contains("watermark-") && !TextUtils.isEmpty(content)) {
                                        Log.d("tag", "@@@@ syncBaasConfig group water mark content:" + content);
                                        deptwm = Jsons.fromJson(content, WaterSettingModel.class);
                                    }

                                    // The protection flags are passed on as raw content strings,
                                    // even when empty.
                                    if (baasConfig.getKey().equals("screenshotProtection")) {
                                        AccountUtils.getInstance().setForbidScreen(baasConfig.getContent());
                                    }

                                    if (baasConfig.getKey().equals("copyProtection")) {
                                        AccountUtils.getInstance().setForbidCopy(baasConfig.getContent());
                                    }
                                }

                            }

                            // The global entry decides which watermark applies. When it is open,
                            // mode "dept" selects the organization watermark, which is null if
                            // that key came back empty, and "global" selects the global one; a
                            // null or any other mode leaves the current setting untouched. When it
                            // is closed, the closed global setting is stored. With no global
                            // entry, the setting is not changed.
                            if (null != wm) {
                                if (wm.isOpen()) {
                                    String mode = wm.getMode();
                                    if (mode != null) {
                                        if ("dept".equals(mode)) {
                                            AccountUtils.getInstance().setWaterSetting(deptwm);
                                        } else if ("global".equals(mode)) {
                                            AccountUtils.getInstance().setWaterSetting(wm);
                                        }
                                    }

                                } else {
                                    AccountUtils.getInstance().setWaterSetting(wm);
                                }
                            }
                        }

                        // Posted on every successful call, even when the list was empty and
                        // nothing changed, so listeners re-read the current setting.
                        EventBus.getDefault().post(new EventWaterMask());

                        e.onNext(Optional.empty());
                        e.onComplete();
                    } else {
                        e.onError(new AceException(code));
                    }
                }
            }
        })
                .compose(TransformUtils.taskSchedule());
    }

    @Override
    public Observable syncBaasConfigWater() {
        return Observable.create(new ObservableOnSubscribe<Optional>() {
            @Override
            public void subscribe(ObservableEmitter<Optional> e) throws Exception {
                if (isThereInternetConnection(e)) {


                    MutableString mutableString = new MutableString();
                    int code = BaasConfigClient.get().watermark(AccountManager.getInstance().getCurrentOrgId(), mutableString);
                    if (code == 0) {
                        String content = mutableString.get();
                        if (!TextUtils.isEmpty(content)) {
                            Log.d("tag", "@@@@ syncBaasConfigWater water mark content:" + content);
                            WaterSettingModel waterSettingModel = Jsons.fromJson(content, WaterSettingModel.class);
                            AccountUtils.getInstance().setWaterSetting(waterSettingModel);
                        } else {
                            AccountUtils.getInstance().setWaterSetting(null);
                        }

                        EventBus.getDefault().post(new EventWaterMask());
                        e.onNext(Optional.empty());
                        e.onComplete();
                    } else {
                        e.onError(new AceException(code));
                    }
                }
            }
        }).compose(TransformUtils.taskSchedule());
    }

    @Override
    public void queryPublicServicePhone(ApiCallback<List<ServiceVO>> callback) {
        List<ServiceVO> serviceList = DatabaseManager.getInstance().getPublicServiceManager().queryPublicService();
        if (serviceList != null && serviceList.size() > 0) {
            callback.onDataReceived(serviceList);
        } else {
            syncPublicServicePhone().subscribe(new DisposableObserver<List<ServiceVO>>() {
                @Override
                public void onNext(List<ServiceVO> services) {
                    callback.onDataReceived(services);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

        }
    }

    @Override
    public void sycOrgKey(long orgId) {
        String url = AccountManager.getInstance().getKeyUrl(orgId);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        sycOrgKey(url, orgId);
    }

    private void sycOrgKey(final String url, final long orgId) {
        // The whole request runs inside AsyncTask.start and every Throwable is caught, so failures
        // in the network call, the parsing or the token building end silently with no keys stored.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // One timestamp is used both to build the token and as the timestamp header, so
                // the two values the server receives agree.
                long nowTime = AccountManager.getInstance().getNowTime();
                Request.Builder builder = new Request.Builder();

                try {
                    builder.addHeader("token", AccountManager.getInstance().getHttpJsonToken(orgId, nowTime));
                    builder.addHeader("orgId", String.valueOf(orgId));
                    builder.addHeader("uid", AccountManager.getInstance().getUserId());
                    builder.addHeader("timestamp", String.valueOf(nowTime));


                    Request request = builder.url(url)
                            .get()
                            .build();

                    // execute() blocks until the response arrives. The body is read with string(),
                    // which in OkHttp also closes it, and an unsuccessful response is closed
                    // explicitly so its connection is released.
                    Response response = OkHttpUtil.getSimpleClient().newCall(request).execute();
                    if (response.isSuccessful()) {
                        String json = response.body().string();
                        if (!TextUtils.isEmpty(json)) {
                            try {

                                // The response is expected to be a JSON object whose "data" array
                                // holds the key records; a missing or empty array stores nothing.
                                JSONObject jsonObject = new JSONObject(json);
                                JSONArray jsonArray = jsonObject.optJSONArray("data");

                                if (jsonArray != null && jsonArray.length() > 0) {
                                    final List<OrgKeyVo> esKeyVos = Jsons.fromJson(jsonArray.toString(), new TypeToken<List<OrgKeyVo>>() {}.getType());
                                    if (esKeyVos != null && esKeyVos.size() > 0) {
                                        // The three steps are posted together through
                                        // Handlers.postMain in this order. The keys reach
                                        // AccountManager and the database first, so refresh() can
                                        // use them when it rechecks encrypted messages.
                                        Handlers.postMain(new Runnable() {
                                            @Override
                                            public void run() {
                                                AccountManager.getInstance().setAesKey(orgId, esKeyVos);
                                                DatabaseManager.getInstance().getOrgKeyManager().refresh(orgId, esKeyVos);
                                                refresh();
                                            }
                                        });
                                    }

                                }
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        response.close();
                    }

                } catch (Throwable t) {

                }
            }
        });



    }

    @Override
    public void getOrgKey(long orgId, List<Integer> keyIds) {
        String url = AccountManager.getInstance().getKeyUrl(orgId);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        url = url.trim();
        StringBuilder builder = new StringBuilder();
        for (Integer integer : keyIds) {
            builder.append(integer.intValue());
            builder.append(",");
        }
        url = CommonUtils.addHttpParameter(url, "keyIds", builder.subSequence(0, builder.length() - 1).toString());

        sycOrgKey(url, orgId);
    }

    /**
     * Re-renders after new keys arrive. The open conversation, if any, is reloaded with a new
     * EventReceiveMessage. Then every conversation whose last message is an EncMessageVo is
     * checked again with ConversationImpl.checkMsg.
     */
    private void refresh() {
        String cid = ServiceManager.getInstance().getConversationManager().getCurrentCid();
        if (!TextUtils.isEmpty(cid)) {
            ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager().getConversation(cid);
            if (conversation != null) {
                conversation.refresh(new EventReceiveMessage());
            }
        }

        List<ConversationImpl> list = ServiceManager.getInstance().getConversationManager().getConversations();
        if (list != null && list.size() > 0) {
            List<ConversationImpl> listG = null;
            for (IConversation iConversation : list) {
                MessageVo msg = iConversation.getLastMessage();
                if (msg != null) {
                    if (msg instanceof EncMessageVo) {
                        // A non-null result from checkMsg replaces the last message and marks the
                        // conversation for refresh, while a null result leaves the conversation as
                        // it was. listG is created only on the first hit, so refreshGroups is
                        // called once with all changed conversations, or not at all.
                        msg = ConversationImpl.checkMsg(msg);
                        if (msg != null) {
                            if (listG == null) {
                                listG = new ArrayList<>();
                            }
                            ((ConversationImpl) iConversation).setLastMessage(msg);
                            listG.add((ConversationImpl) iConversation);
                        }
                    }
                }
            }

            if (listG != null) {
                ((ConversationManager) ServiceManager.getInstance().getConversationManager()).refreshGroups(listG);
            }

        }
    }

    @Override
    public Observable getLatestReceiver() {
        // Emits the cached receiver groups first and, when the server returns new ones, the fresh
        // groups second.
        return Observable.concat(getLatestReceiverFromCache(), getLatestReceiverFromNet())
                .compose(TransformUtils.schedule());
    }

    private Observable getLatestReceiverFromCache() {
        return Observable.create(new ObservableOnSubscribe<List<List<UserVo>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<List<UserVo>>> e) throws Exception {
                // The cache is a JSON list of user groups stored under "schedule_latest_receiver".
                // Missing text or a null parse gives an empty list, so the first emission is never
                // null.
                String locString = SharePrefsManager.getInstance().getString("schedule_latest_receiver");
                List<List<UserVo>> oldUserVos = null;
                if (!TextUtils.isEmpty(locString)) {
                    oldUserVos = Jsons.fromJson(locString, new TypeToken<List<List<UserVo>>>(){}.getType());
                }
                if (oldUserVos == null) {
                    oldUserVos = new ArrayList<>();
                }
                e.onNext(oldUserVos);
                e.onComplete();
            }
        });
    }

    private Observable getLatestReceiverFromNet() {
        return Observable.create(new ObservableOnSubscribe<List<List<UserVo>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<List<UserVo>>> e) throws Exception {
                if (isThereInternetConnection(e)) {
                    TreeMap<Long, ArrayList<StorageUser>> treeMap = new TreeMap<>();
                    // A stored query value, defaulting to 0, is sent with the request. The value
                    // returned in mutableLong is saved for the next call as soon as the code is 0,
                    // before any group is processed.
                    long query = SharePrefsManager.getInstance().getLong("recent_contacts", 0L);
                    MutableLong mutableLong = new MutableLong();
                    int code = UserStorageCenterClient.get().getRecentContacts(0L, 2, query, treeMap, mutableLong);
                    if (code == 0) {
                        SharePrefsManager.getInstance().putLong("recent_contacts", mutableLong.get());
                        List<List<UserVo>> latestReceiver = new ArrayList<>();
                        if (treeMap.size() > 0) {
                            // TreeMap iterates its keys in ascending order and each group is
                            // inserted at index 0, so the list ends up in descending key order.
                            // Example: keys 10, 20 and 30 give the groups in the order 30, 20, 10.
                            for (ArrayList<StorageUser> users : treeMap.values()) {
                                if (users != null && users.size() > 0) {
                                    List<UserVo> userVos = new ArrayList<>();
                                    for (StorageUser user : users) {
                                        // Users missing a name or uid are skipped, and groups left
                                        // empty are dropped. Long.valueOf throws on a non-numeric
                                        // uid, and Observable.create turns that exception into
                                        // onError.
                                        if (!TextUtils.isEmpty(user.getName()) && !TextUtils.isEmpty(user.getUid())) {
                                            UserVo userVo = new UserVo(Long.valueOf(user.getUid()).longValue(), user.getName());
                                            userVo.isLogin = true;
                                            userVos.add(userVo);
                                        }
                                    }
                                    if (userVos.size() > 0) {
                                        latestReceiver.add(0, userVos);
                                    }
                                }

                            }
                        }
                        // Only a non-empty result overwrites the cache and is emitted. Otherwise
                        // the stream just completes, leaving the subscriber with the cached groups
                        // from the first source.
                        if (latestReceiver.size() > 0) {
                            SharePrefsManager.getInstance().putString("schedule_latest_receiver", Jsons.toJson(latestReceiver));
                            e.onNext(latestReceiver);
                        }
                        e.onComplete();
                    } else {
                        e.onError(new AceException(code));
                    }
                }
            }
        });
    }
    @Override
    public Observable getZJMobileUsers(TreeMap<String, String> phones) {
        return Observable.create(new ObservableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                ArrayList<String> uidList = new ArrayList<>();
                int code = PublicServiceClient.get().getUidTypeBatch(phones, 1, "101", uidList);
                if (code == 0) {
                    e.onNext(uidList);
                    e.onComplete();
                } else {
                    e.onError(new AceException(code));
                    e.onComplete();
                }
            }
        });
    }
}
