/*
 * Implements the corporate contact API over a REST contact service, returning RxJava Observables
 * that each wrap one lookup or update. Most methods first wait on
 * ContactRequestDepency.waitContactRequestDepency for the host, port, token and own uuid. They
 * then build an https URL from these, send the request with RxHttp on the foundation's sub-thread
 * scheduler, and parse the JSON reply into CorporateContactInfoModel objects. The search helpers
 * all funnel into the six-argument queryUserDetail, which adds a ten-second timeout; the
 * by-number, by-account and department queries then match or filter its page locally. Uploads PUT
 * one field and schedule a refresh of the user's own info a second later, and HTTP status failures
 * are wrapped as ServerException with the status code and the x-request-id response header.
 * Observables built here with create signal onNext or onError but never call onComplete.
 */
package com.huawei.hwmbiz.contact.api.impl;

import android.app.Application;

import com.huawei.hwmbiz.aspect.CheckToken;
import com.huawei.hwmbiz.contact.ContactSearch;
import com.huawei.hwmbiz.contact.CorporateContactSearchConstant.CorporateContactSearchScope;
import com.huawei.hwmbiz.contact.api.CorporateContactInfoApi;
import com.huawei.hwmbiz.contact.cache.DepartmentTreeInfoCache;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoSearchResultModel;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoV1Model;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * The constructor is private, so callers obtain instances through getInstance, which hands
 * creation to ApiFactory. Each instance keeps the Application it was built with for dependency
 * waits, caches and the contact search.
 */
public class CorporateContactInfoImpl implements CorporateContactInfoApi {

    /**
     * Log tag used by every HCLog call in this class; it comes from the simple class name, so it
     * follows a rename of the class.
     */
    static final String TAG = CorporateContactInfoImpl.class.getSimpleName();
    /**
     * Application context set once by the constructor and passed to ContactRequestDepency,
     * MyInfoCache, ContactSearch and getInstance; the department query uses Utils.getApp()
     * instead.
     */
    Application mApplication;

    // 构造函数
    private CorporateContactInfoImpl(Application application) {
        mApplication = application;
    }

    /**
     * 获取实例
     *
     * @param application 应用上下文
     * @return 获取到的实例
     */
    public synchronized static CorporateContactInfoApi getInstance(Application application) {
        // Passes this class and the application to ApiFactory, which returns the instance. The
        // method is synchronized, so concurrent first calls reach the factory one at a time.
        return ApiFactory.getInstance().getApiInstance(
                CorporateContactInfoImpl.class, application, true);
    }

    @Override
    @CheckToken
    public Observable<Boolean> uploadSignature(String signature) {
        HCLog.i(TAG, "[uploadSignature] start.");
        // Sent under the JSON key signature; a successful upload also triggers the delayed
        // own-info refresh in uploadContactInfo.
        return uploadContactInfo("signature", signature);
    }

    @Override
    @CheckToken
    public Observable<Boolean> uploadName(String name) {
        HCLog.i(TAG, "[uploadname] start.");
        // Sent under the JSON key name through the same PUT and refresh path as the signature.
        return uploadContactInfo("name", name);
    }

    @Override
    public Observable<Boolean> uploadMobile(String mobile) {
        HCLog.i(TAG, "[uploadMobile] start.");
        // The mobile number is sent under the JSON key phone, not mobile, through the same upload
        // path.
        return uploadContactInfo("phone", mobile);
    }

    @Override
    public Observable<CorporateContactInfoModel> downloadUserDetail(String uuid) {
        HCLog.i(TAG, "[downloadUserDetail] start: " + StringUtil.formatString(uuid));

        // A null or empty uuid returns a blank model at once, with no dependency wait or network
        // call, rather than an error.
        if (StringUtil.isEmpty(uuid)) {
            return Observable.just(new CorporateContactInfoModel());
        }

        // Looks the single uuid up through ContactSearch. The reply must hold exactly one entry,
        // so both zero and several results fail with Contact_BASIC_UnknownError instead of picking
        // one.
        return Observable.<CorporateContactInfoModel>create(emitter ->
                ContactSearch.getInstance().getSearchUserInfo()
                        .queryUserDetailById(mApplication, Collections.singletonList(uuid))
                        .subscribe(userInfos -> {
                            if (userInfos.size() != 1) {
                                HCLog.i(TAG, "[downloadUserDetail] Failed: nothing returned.");
                                emitter.onError(new BizException(Error.Contact_BASIC_UnknownError));
                            } else {
                                HCLog.i(TAG, "[downloadUserDetail] Succeed: "
                                        + StringUtil.formatString(uuid));
                                emitter.onNext(userInfos.get(0));
                            }
                        }, throwable -> {
                            HCLog.e(TAG, "[downloadUserDetail] Failed: " + throwable.toString());
                            // HTTP status failures become ServerException carrying the status code
                            // and the x-request-id response header, so the failed server request
                            // can be traced; any other throwable passes through unchanged.
                            if (throwable instanceof HttpStatusCodeException) {
                                HttpStatusCodeException statusCodeException =
                                        (HttpStatusCodeException) throwable;
                                ServerException serverException =
                                        new ServerException(statusCodeException.getStatusCode(),
                                                statusCodeException.getResponseHeaders()
                                                        .get("x-request-id"));
                                emitter.onError(serverException);
                            } else {
                                emitter.onError(throwable);
                            }
                        }));
    }

    @Override
    public Observable<CorporateContactInfoModel> downloadMyInfo() {
        HCLog.i(TAG, "[downloadMyInfo] start.");

        // Nothing is requested until the request dependency is ready. The filter reads the
        // anonymous flag when the dependency arrives; if the user is anonymous the value is
        // dropped, no request is sent and the emitter receives no signal.
        return Observable
                .<CorporateContactInfoModel>create(emitter ->
                        ContactRequestDepency.waitContactRequestDepency(mApplication)
                                .filter(depency -> {
                                    boolean selfIsAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
                                    HCLog.i(TAG, "downloadMyInfo getSelfIsAnonymous " +  selfIsAnonymous);
                                    return !selfIsAnonymous;
                                }).subscribe(depency -> {
                            HCLog.i(TAG, "[downloadMyInfo] token: " +
                                    StringUtil.formatString(depency.getToken()));

                            String h = depency.getHost();
                            int p = depency.getPort();
                            HCLog.d(TAG, "[downloadMyInfo] host:" + h + "  port:" + p);

                            // Host and port come from the request dependency. This format call
                            // uses Locale.ENGLISH, as downloadUserDetailList does.
                            String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/users/list", h, p);
                            HCLog.d(TAG, "[downloadMyInfo] url:" + url);

                            String uuid = depency.getUuid();
                            HCLog.i(TAG, "[downloadMyInfo] uuid:" + StringUtil.formatString(uuid));

                            // The request body is a one-element array holding an object whose id
                            // is the dependency's own uuid, so the reply describes the current
                            // user.
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(new JSONObject().put("id", uuid));

                            RxHttp.postJson(url)
                                    .addHeader("X-Auth-Token", depency.getToken())
                                    .setJsonParams(jsonArray.toString())
                                    .subscribeOn(Foundation.getThreadHandle()
                                            .getSubThreadSchedule())
                                    .asString()
                                    .subscribe(response -> {
                                        // The reply must be a JSON array. Only its first element
                                        // is read, and it is parsed directly into
                                        // CorporateContactInfoModel rather than through the V1
                                        // model used by the list methods. An empty array or
                                        // non-JSON text throws inside this consumer, and RxJava
                                        // routes that exception to the error consumer below.
                                        JSONArray responseArray = new JSONArray(response);

                                        HCLog.i(TAG, "[downloadMyInfo] get valid response.");
                                        JSONObject userObject = (JSONObject) responseArray.get(0);
                                        CorporateContactInfoModel myInfoModel =
                                                new CorporateContactInfoModel(userObject);

                                        // A record with an empty name is only logged with its
                                        // account; in that case nothing is emitted.
                                        if (StringUtil.isEmpty(myInfoModel.getName())) {
                                            HCLog.i(TAG, "[downloadMyInfo] Invalid for uuid: " +
                                                    myInfoModel.getAccount());
                                        } else {
                                            emitter.onNext(myInfoModel);
                                        }

                                    }, throwable -> {
                                        HCLog.w(TAG, "[downloadMyInfo] Failure:" +
                                                throwable.getMessage());
                                        // Same status-code mapping to ServerException as in
                                        // downloadUserDetail.
                                        if (throwable instanceof HttpStatusCodeException) {
                                            HttpStatusCodeException statusCodeException =
                                                    (HttpStatusCodeException) throwable;
                                            ServerException serverException =
                                                    new ServerException(statusCodeException.getStatusCode(),
                                                            statusCodeException.getResponseHeaders()
                                                                    .get("x-request-id"));
                                            emitter.onError(serverException);
                                        } else {
                                            emitter.onError(throwable);
                                        }
                                    });

                        }, throwable -> {
                            // A failure while waiting for the dependency is logged and forwarded
                            // unchanged.
                            HCLog.e(TAG, "[downloadMyInfo] origin Failure:" + throwable.getMessage());
                            emitter.onError(throwable);
                        }));
    }

    @Override
    @CheckToken
    public Observable<List<CorporateContactInfoModel>> downloadUserDetailList(List<String> uuidList) {
        HCLog.i(TAG, "[downloadUserDetailList] start.");
        // Null or empty input yields an empty list immediately, without waiting for the dependency
        // or contacting the server.
        if ((uuidList == null) || (uuidList.size() == 0)) {
            HCLog.i(TAG, "[downloadUserDetailList] invalid uuidList.");
            return Observable.just(new ArrayList<>());
        }

        HCLog.i(TAG, "[downloadUserDetailList] uuid count: " + uuidList.size());

        return Observable.create(emitter -> {
            // The body and a masked copy of the ids for the log are built once per subscription,
            // before the dependency wait. Each uuid becomes one element holding an id field, so
            // three uuids give a three-element array in the same order.
            JSONArray jsonArray = new JSONArray();
            List<String> arrayList = new ArrayList<>();
            for (String uuid : uuidList) {
                jsonArray.put(new JSONObject().put("id", uuid));
                arrayList.add(StringUtil.formatString(uuid));
            }
            HCLog.i(TAG, "[downloadUserDetailList] uuidList: " + arrayList);

            // As in downloadMyInfo, an anonymous self drops the dependency value, so no request is
            // made and the emitter stays silent.
            ContactRequestDepency.waitContactRequestDepency(mApplication)
                    .filter(depency -> {
                        boolean selfIsAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
                        HCLog.i(TAG, "downloadUserDetailList getSelfIsAnonymous " +  selfIsAnonymous);
                        return !selfIsAnonymous;
                    }).subscribe(depency -> {
                // This token is only logged in masked form; the request header reads it again from
                // the dependency.
                String t = depency.getToken();
                HCLog.i(TAG, "[downloadUserDetailList] token: " +
                        StringUtil.formatString(t));

                // get host, port
                String h = depency.getHost();
                int p = depency.getPort();
                HCLog.d(TAG, "[downloadUserDetailList] host ." + h + "  port:" + p);

                String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/users/list", h, p);
                HCLog.d(TAG, "[downloadUserDetailList] url " + url);

                // Posts the whole batch with the X-Auth-Token header. The reply goes to
                // parseContactInfo, and any JSONException it throws ends up in the error consumer
                // here.
                RxHttp.postJson(url)
                        .addHeader("X-Auth-Token", depency.getToken())
                        .setJsonParams(jsonArray.toString())
                        .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                        .asString()
                        .subscribe(response -> parseContactInfo(emitter, response),
                                throwable -> {
                                    HCLog.w(TAG, "[downloadUserDetailList] Failure:" +
                                            throwable.toString());
                                    // Same status-code mapping to ServerException as in
                                    // downloadUserDetail.
                                    if (throwable instanceof HttpStatusCodeException) {
                                        HttpStatusCodeException statusCodeException =
                                                (HttpStatusCodeException) throwable;
                                        ServerException serverException =
                                                new ServerException(statusCodeException.getStatusCode(),
                                                        statusCodeException.getResponseHeaders()
                                                                .get("x-request-id"));
                                        emitter.onError(serverException);
                                    } else {
                                        emitter.onError(throwable);
                                    }
                                });
            }, throwable -> {
                // A failure while waiting for the dependency is logged and forwarded unchanged.
                HCLog.e(TAG, "[downloadUserDetailList] origin Failure:" + throwable.toString());
                emitter.onError(throwable);
            });

        });
    }

    /**
     * Turns the users-list reply into models for downloadUserDetailList. Each array element is
     * read through CorporateContactInfoV1Model and toCorporateContactInfoModel, and entries with
     * an empty name are dropped. For example, a reply of three users where one has no name emits a
     * list of two, and an empty array emits an empty list. A malformed reply throws JSONException
     * before anything is emitted.
     */
    private void parseContactInfo(ObservableEmitter<List<CorporateContactInfoModel>> emitter,
                                  String response) throws JSONException {
        HCLog.i(TAG, "[downloadUserDetailList] get valid response.");
        List<CorporateContactInfoModel> list = new ArrayList<>();

        JSONArray responseArray = new JSONArray(response);
        for (int i = 0; i < responseArray.length(); i++) {
            // Each element must be a JSON object; otherwise the cast throws ClassCastException,
            // which also reaches the caller's error consumer.
            JSONObject userObject = (JSONObject) responseArray.get(i);
            CorporateContactInfoV1Model modelV1 = new CorporateContactInfoV1Model(userObject);
            CorporateContactInfoModel model = modelV1.toCorporateContactInfoModel();

            if (StringUtil.isEmpty(model.getName())) {
                HCLog.i(TAG,
                        "[downloadUserDetailList] Invalid for uuid: " + model.getAccount());
            } else {
                list.add(model);
            }
        }

        HCLog.i(TAG, "[downloadUserDetailList] count: " + list.size());

        emitter.onNext(list);
    }

    @Override
    public Observable<CorporateContactInfoModel> queryUserDetailByNumber(String phoneNo) {
        HCLog.d(TAG, "[queryUserDetailByNumber] start.");
        // A null number fails with Common_Api_ArgsError inside create, so the error reaches the
        // subscriber instead of being thrown from this method.
        return Observable.<CorporateContactInfoModel>create(emitter -> {
            if (phoneNo == null) {
                emitter.onError(new BizException(Error.Common_Api_ArgsError));
                return;
            }
            // Runs the first-page search (offset 0, limit 200) with the number as the search key,
            // then picks one exact match locally from the page.
            queryUserDetail(phoneNo)
                    .subscribe(response -> {
                        HCLog.i(TAG, "[queryUserDetailByNumber] response: " + response
                                .getTotalCount());
                        // 服务中查询到的联系人信息可能有多个，针对bindNum/mobile/shortPhone/officePhones
                        // 进行匹配，匹配成功则返回相应的，都没匹配上返回空的联系人信息
                        int maxSearch = 200;
                        CorporateContactInfoModel user = new CorporateContactInfoModel();
                        if (response.getTotalCount() > 0) {
                            List<CorporateContactInfoModel> list =
                                    response.getCorporateContactInfoModelList();
                            // Sets the scan length. When the total count exceeds maxSearch, only
                            // the first 200 entries are checked; otherwise the whole returned list
                            // is checked. For example, a total of 350 scans 200 entries, and a
                            // total of 7 scans the 7 returned.
                            int searchCount = response.getTotalCount() > maxSearch ?
                                    maxSearch : list.size();
                            for (int i = 0; i < searchCount; i++) {
                                CorporateContactInfoModel model = list.get(i);
                                // Models are taken in list order, and for each one the bind
                                // number, mobile, short phone and office phone are tried in turn.
                                // The first model with any matching field wins, so an earlier
                                // entry matched by office phone beats a later one matched by bind
                                // number.
                                if (model.getBindNum().equals(phoneNo)) {
                                    user = model;
                                    HCLog.i(TAG,
                                            "[queryUserDetailByNumber] succeed, bind_no matched.");
                                    break;
                                }
                                if (model.getMobile().equals(phoneNo)) {
                                    user = model;
                                    HCLog.i(TAG,
                                            "[queryUserDetailByNumber] succeed, mobile matched.");
                                    break;
                                }
                                if (model.getShortPhone().equals(phoneNo)) {
                                    user = model;
                                    HCLog.i(TAG,
                                            "[queryUserDetailByNumber] succeed, "
                                                    + "short_phone matched.");
                                    break;
                                }
                                if (model.getOfficePhone().equals(phoneNo)) {
                                    user = model;
                                    HCLog.i(TAG,
                                            "[queryUserDetailByNumber] succeed, "
                                                    + "office_phone2 matched.");
                                    break;
                                }
                            }
                        } else {
                            HCLog.i(TAG, "[queryUserDetailByNumber] getTotalCount = 0.");
                        }
                        // When nothing matched, or the count was zero, the blank model created
                        // above is emitted instead of an error.
                        emitter.onNext(user);
                    }, throwable -> {
                        HCLog.e(TAG, "[queryUserDetailByNumber] failed: " + throwable.toString());
                        emitter.onError(throwable);
                    });
        });

    }

    @Override
    public Observable<List<CorporateContactInfoModel>> queryUserDetailsByNumber(String phoneNo) {
        HCLog.d(TAG, "[queryUserDetailsByNumber] start: " + StringUtil.formatString(phoneNo));
        // The one-element array lets the lambda below store the cached own info, because a lambda
        // can only capture effectively final locals.
        final MyInfoModel[] cacheMyInfo = new MyInfoModel[1];
        return Observable.<List<CorporateContactInfoModel>>create(emitter ->
                MyInfoCache.getInstance(mApplication).getCacheDataAsyncBlock().flatMap(myInfoModels -> {
                    cacheMyInfo[0] = myInfoModels;
                    return queryUserDetail(phoneNo);
                }).subscribe(response -> {
                    HCLog.i(TAG, "[queryUserDetailsByNumber] response: " + response
                            .getTotalCount());
                    List<CorporateContactInfoModel> list = new ArrayList<>();
                    // With a zero count a fresh empty list is used. Otherwise the service's own
                    // list is filtered in place, which modifies the list held by the response
                    // object.
                    if (response.getTotalCount() > 0) {
                        list = response.getCorporateContactInfoModelList();
                    }
                    Iterator<CorporateContactInfoModel> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        CorporateContactInfoModel model = iterator.next();
                        // Only HW_VISION_MEMBER entries are kept. Removing through the iterator
                        // avoids a ConcurrentModificationException during the loop.
                        if (model.getType() != CorporateContactInfoModel.Type.HW_VISION_MEMBER) {
                            iterator.remove();
                        }
                    }
                    // Collections.sort uses the natural ordering defined by
                    // CorporateContactInfoModel's compareTo, so the emitted list is sorted, and it
                    // is empty when nothing matched.
                    Collections.sort(list);
                    emitter.onNext(list);
                }, throwable -> {
                    HCLog.e(TAG, "[queryUserDetailsByNumber] failed: " + throwable.toString());
                    emitter.onError(throwable);
                }));
    }

    @Override
    public Observable<CorporateContactInfoSearchResultModel> queryUserDetail(String searchKey) {
        // A null searchKey is logged as length 0 and is rejected by the paged query.
        HCLog.i(TAG, "[queryUserDetail] first page, by searchKey: "
                + (searchKey == null ? 0 : searchKey.length()));

        // Fixed first page: offset 0 and a page size of 200, delegating to the three-argument
        // overload.
        return Observable.<CorporateContactInfoSearchResultModel>create(emitter ->
                queryUserDetail(0, 200, searchKey)
                        .subscribe(emitter::onNext, emitter::onError));
    }

    @Override
    public Observable<CorporateContactInfoSearchResultModel> queryUserDetail(int offSet,
                                                                             int limit,
                                                                             String searchKey) {
        HCLog.i(TAG, "[queryUserDetail] offset: " + offSet);
        // Adds an empty department code, querySubDept true and scope ALL, then forwards the value
        // and the error unchanged.
        return Observable.<CorporateContactInfoSearchResultModel>create(emitter ->
                queryUserDetail(offSet, limit, searchKey, "", true,
                        CorporateContactSearchScope.ALL)
                        .subscribe(emitter::onNext, emitter::onError));
    }

    @Override
    public Observable<CorporateContactInfoSearchResultModel> queryHardTerminal(int offSet, int limit, String searchKey) {
        HCLog.i(TAG, "[queryHardTerminal] offset: " + offSet);
        // Restricted to the HARD_TERMINAL scope. Any error is logged and replaced by an empty
        // result model, so subscribers get onNext instead of onError.
        return Observable.<CorporateContactInfoSearchResultModel>create(emitter -> queryUserDetail(offSet, limit, searchKey, "",
                 true, CorporateContactSearchScope.HARD_TERMINAL)
                .subscribe(emitter::onNext, throwable -> {
                    HCLog.e(TAG, "[queryHardTerminal] failed: " + throwable.toString());
                    emitter.onNext(new CorporateContactInfoSearchResultModel());
                }));
    }

    @Override
    public Observable<CorporateContactInfoSearchResultModel> queryUserDetails(int offSet,
                                                                              int limit,
                                                                              String searchKey) {
        HCLog.i(TAG, "[queryUserDetails] offSet: " + offSet);
        // Same query as the three-argument queryUserDetail, but failures are logged and turned
        // into an empty result model instead of being passed on.
        return Observable.<CorporateContactInfoSearchResultModel>create(emitter -> queryUserDetail(offSet, limit, searchKey, "",
                  true, CorporateContactSearchScope.ALL)
                .subscribe(emitter::onNext, throwable -> {
                    HCLog.e(TAG, "[queryUserDetails] failed: " + throwable.toString());
                    emitter.onNext(new CorporateContactInfoSearchResultModel());
                }));
    }

    @Override
    @CheckToken
    public Observable<CorporateContactInfoSearchResultModel> queryUserDetail(int offSet,
                                                                             int limit,
                                                                             String searchKey,
                                                                             String deptCode,
                                                                             boolean querySubDept,
                                                                             CorporateContactSearchScope searchScope) {
        // A null searchKey is logged as length 0 here and reaches the Common_Api_ArgsError branch
        // inside create.
        HCLog.i(TAG, "[queryUserDetail] from server, searchKey: "
                + (searchKey == null ? 0 : searchKey.length()));
        return Observable.<CorporateContactInfoSearchResultModel>create(emitter -> {
            if (searchKey == null) {
                emitter.onError(new BizException(Error.Common_Api_ArgsError));
                return;
            }

            // Ten-second watchdog: unless a reply disposes it first, the emitter receives a
            // timeout error. Both reply paths dispose it, so it fires when the request hangs, and
            // also when the dependency wait fails, because that failure is only logged below.
            Disposable disposable = Observable
                    .timer(10000L, TimeUnit.MILLISECONDS)
                    .subscribe(timer -> {
                        HCLog.i(TAG, "start " + "queryUserDetail in delay call");
                        emitter.onError(new Throwable("queryUserDetail timeout"));
                    }, throwable -> HCLog.e(TAG, throwable.toString()));

            ContactRequestDepency.waitContactRequestDepency(mApplication)
                    .subscribe(depency -> {
                        // Unlike the users-list calls, this is a GET. It sends the paging and
                        // filter values as query parameters and the token in an X-Access-Token
                        // header, and searchScope is sent as its getDescribe() text.
                        String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/users",
                                depency.getHost(),
                                depency.getPort());
                        HCLog.d(TAG, "[queryUserDetail] url " + url);

                        RxHttp.get(url)
                                .addHeader("X-Access-Token",
                                        depency.getToken())
                                .add("offset", offSet)
                                .add("limit", limit)
                                .add("searchKey", searchKey)
                                .add("deptCode", deptCode)
                                .add("querySubDept", querySubDept)
                                .add("searchScope", searchScope.getDescribe())
                                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                                .asString()
                                .subscribe(response -> {
                                    HCLog.i(TAG, "[queryUserDetail] get valid response.");
                                    // The reply must be a JSON object with offset, limit, count
                                    // and a data array. getInt and getJSONArray throw when a key
                                    // is missing, which sends the failure down the error path
                                    // below and also disposes the watchdog there.
                                    JSONObject responseObject = new JSONObject(response);
                                    int getOffset = responseObject.getInt("offset");
                                    int getLimit = responseObject.getInt("limit");
                                    int getCount = responseObject.getInt("count");

                                    List<CorporateContactInfoModel> list = new ArrayList<>();
                                    JSONArray dataArray = responseObject.getJSONArray("data");
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject userObject = (JSONObject) dataArray.get(i);
                                        CorporateContactInfoV1Model corporateContactInfoV1Model =
                                                new CorporateContactInfoV1Model(userObject);
                                        list.add(corporateContactInfoV1Model.toCorporateContactInfoModel());
                                    }

                                    CorporateContactInfoSearchResultModel
                                            corporateContactInfoSearchResultModel
                                            = new CorporateContactInfoSearchResultModel();
                                    // The server's offset is stored as the page index and its
                                    // limit as the page size. For example, a reply with offset
                                    // 400, limit 200, count 950 and 200 data entries gives
                                    // pageIndex 400, pageSize 200, totalCount 950 and a list of
                                    // 200 models.
                                    corporateContactInfoSearchResultModel.setPageIndex(getOffset);
                                    corporateContactInfoSearchResultModel.setPageSize(getLimit);
                                    corporateContactInfoSearchResultModel.setTotalCount(getCount);
                                    corporateContactInfoSearchResultModel
                                            .setCorporateContactInfoModelList(list);
                                    emitter.onNext(corporateContactInfoSearchResultModel);
                                    // Disposing the watchdog after a reply stops it from raising a
                                    // timeout error on an emitter that has already delivered a
                                    // result.
                                    if (!disposable.isDisposed()) {
                                        disposable.dispose();
                                    }
                                }, throwable -> {
                                    HCLog.e(TAG, "[queryUserDetail] from server, Failure: "
                                            + throwable.toString());
                                    // Same status-code mapping to ServerException as in
                                    // downloadUserDetail; the watchdog is disposed after the error
                                    // is emitted.
                                    if (throwable instanceof HttpStatusCodeException) {
                                        HttpStatusCodeException statusCodeException =
                                                (HttpStatusCodeException) throwable;
                                        ServerException serverException =
                                                new ServerException(statusCodeException.getStatusCode(),
                                                        statusCodeException.getResponseHeaders()
                                                                .get("x-request-id"));
                                        emitter.onError(serverException);
                                    } else {
                                        emitter.onError(throwable);
                                    }
                                    if (!disposable.isDisposed()) {
                                        disposable.dispose();
                                    }
                                });

                    }, throwable -> HCLog.e(TAG, "[queryUserDetail] from server, " +
                            "error message: " + throwable.toString()));

        });
    }

    @Override
    public Observable<CorporateContactInfoModel> queryUserDetailByThirdAccount(String thirdAccount) {
        // A null account fails immediately through Observable.error, before any dependency wait.
        // The other lookups check for null inside create instead.
        if (thirdAccount == null) {
            return Observable.error(new BizException(Error.Common_Api_ArgsError));
        }
        HCLog.i(TAG, "[queryUserListByThirdAccount] from server, searchKey: "
                + thirdAccount.length());
        return Observable.<CorporateContactInfoModel>create(emitter ->
                ContactRequestDepency.waitContactRequestDepency(mApplication)
                        .filter(depency -> {
                            boolean selfIsAnonymous = NativeSDK.getConfStateApi().getSelfIsAnonymous();
                            HCLog.i(TAG, "queryUserDetailByThirdAccount getSelfIsAnonymous " +  selfIsAnonymous);
                            return !selfIsAnonymous;
                        }).subscribe(depency -> {
                    // Same users-list path as downloadMyInfo, with idType=THIRD_ACCOUNT added as a
                    // query parameter and the token sent as X-Access-Token rather than
                    // X-Auth-Token.
                    String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/abs/users/list?idType=THIRD_ACCOUNT",
                            depency.getHost(), depency.getPort());
                    HCLog.d(TAG, "[queryUserDetail] url " + url);

                    JSONArray jsonArray = new JSONArray();
                    // The body is a one-element array whose id is the third-party account string.
                    jsonArray.put(new JSONObject().put("id", thirdAccount));

                    RxHttp.postJson(url)
                            .addHeader("X-Access-Token",
                                    depency.getToken())
                            .setJsonParams(jsonArray.toString())
                            .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                            .asString()
                            .subscribe(response -> parseUserDetail(emitter, response),
                                    throwable -> {
                                        HCLog.e(TAG, "[queryUserDetail] from server, Failure: "
                                                + throwable.toString());
                                        // Same status-code mapping to ServerException as in
                                        // downloadUserDetail.
                                        if (throwable instanceof HttpStatusCodeException) {
                                            HttpStatusCodeException statusCodeException =
                                                    (HttpStatusCodeException) throwable;
                                            ServerException serverException =
                                                    new ServerException(statusCodeException.getStatusCode(),
                                                            statusCodeException.getResponseHeaders()
                                                                    .get("x-request-id"));
                                            emitter.onError(serverException);
                                        } else {
                                            emitter.onError(throwable);
                                        }
                                    });

                }, throwable -> {
                    // Unlike the six-argument queryUserDetail, a dependency failure here is
                    // forwarded to the emitter as well as logged.
                    HCLog.e(TAG, "[queryUserDetail] from server, " +
                            "error message: " + throwable.toString());
                    emitter.onError(throwable);
                }));
    }

    /**
     * Reads only the first element of the third-account reply, and any further elements are
     * ignored. An empty array and a non-zero status code from CorporateContactInfoV1Model both
     * become Contact_CONTACT_NotExisted; only status 0 emits the converted model.
     */
    private void parseUserDetail(ObservableEmitter<CorporateContactInfoModel> emitter,
                                 String response) throws JSONException {
        JSONArray jsonArray = new JSONArray(response);
        if (jsonArray.length() == 0) {
            HCLog.w(TAG, "[queryUserDetail] from server, missing returnCode.");
            emitter.onError(new BizException(Error.Contact_CONTACT_NotExisted));
        } else {
            HCLog.i(TAG, "[queryUserDetail] get valid response.");
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            try {
                // The V1 model is built twice from the same object, once to read the status code
                // and once for the conversion. A JSONException from either step is caught and
                // emitted as the error.
                int returnCode = new CorporateContactInfoV1Model(jsonObject).getStatusCode();
                if (returnCode != 0) {
                    emitter.onError(new BizException(Error.Contact_CONTACT_NotExisted));
                } else {
                    emitter.onNext(new CorporateContactInfoV1Model(jsonObject).toCorporateContactInfoModel());
                }
            } catch (JSONException e) {
                emitter.onError(e);
            }
        }
    }

    @Override
    public Observable<CorporateContactInfoModel> queryUserDetailByAccount(String account) {
        HCLog.d(TAG, "[queryUserDetailByAccount] start.");
        return Observable.<CorporateContactInfoModel>create(emitter -> {
            // A null account fails with Common_Api_ArgsError inside create, mirroring
            // queryUserDetailByNumber.
            if (account == null) {
                emitter.onError(new BizException(Error.Common_Api_ArgsError));
                return;
            }
            // Searches the first page with the account as the key, then looks for an exact match
            // on the show account.
            queryUserDetail(account)
                    .subscribe(response -> {
                        HCLog.i(TAG, "[queryUserDetailByAccount] response: "
                                + response.getTotalCount());
                        // 服务中查询到的联系人信息可能有多个，针对showAccount
                        // 进行匹配，匹配成功则返回相应的，都没匹配上返回空的联系人信息
                        CorporateContactInfoModel user = new CorporateContactInfoModel();
                        if (response.getTotalCount() > 0) {
                            List<CorporateContactInfoModel> list =
                                    response.getCorporateContactInfoModelList();
                            // The scan never goes past the returned list. With a total count of
                            // 500 and 200 entries returned, 200 are checked; with a total of 3,
                            // all three are checked.
                            int searchCount = Math.min(response.getTotalCount(), list.size());
                            for (int i = 0; i < searchCount; i++) {
                                CorporateContactInfoModel model = list.get(i);
                                // The first model whose show account equals the argument wins.
                                // With no match the blank model is emitted instead of an error.
                                if (model.getShowAccount().equals(account)) {
                                    user = model;
                                    HCLog.i(TAG,
                                            "[queryUserDetailByAccount] succeed, "
                                                    + "getShow_account matched.");
                                    break;
                                }
                            }
                        } else {
                            HCLog.i(TAG, "[queryUserDetailByAccount] getTotalCount = 0.");
                        }
                        emitter.onNext(user);
                    }, throwable -> {
                        HCLog.e(TAG, "[queryUserDetailByAccount] failed: " + throwable.toString());
                        emitter.onError(throwable);
                    });
        });
    }

    /**
     * PUTs a single {key: value} field to the member endpoint and emits true as soon as the server
     * accepts it. Failures from waiting for the dependency are logged and passed to the caller.
     */
    private Observable<Boolean> uploadContactInfo(String key, String value) {
        // Logs the key and only a masked form of the value.
        HCLog.i(TAG, "[uploadContactInfo] start. key:" + key + "value:" + StringUtil.formatName(value));

        return Observable.<Boolean>create(emitter ->
                ContactRequestDepency.waitContactRequestDepency(mApplication)
                        .subscribe(depency -> {
                            // get host, port
                            String host = depency.getHost();
                            int port = depency.getPort();
                            // Builds the member URL from the dependency's host and port; this
                            // update uses PUT, and its body is a single-field object such as
                            // signature mapped to the new value.
                            String url = String.format(Locale.ENGLISH, "https://%s:%d/v1/usg/dcs/member", host, port);

                            RxHttp.putJson(url)
                                    .addHeader("X-Auth-Token", depency.getToken())
                                    .setJsonParams(new JSONObject().put(key, value).toString())
                                    .asString()
                                    .subscribe(response -> {
                                        // sleep 1 second and then download my info.
                                        Timer timer = new Timer();
                                        // One-shot Timer that runs downloadMyInfo one second after
                                        // the server accepts the update. It is created separately
                                        // for each successful upload.
                                        TimerTask t = new TimerTask() {
                                            @Override
                                            public void run() {
                                                CorporateContactInfoApi syncContact = CorporateContactInfoImpl
                                                        .getInstance(mApplication);
                                                // The refresh result is discarded. Errors are logged
                                                // and replaced by a blank model, so a failed refresh
                                                // never affects the upload result already emitted.
                                                syncContact.downloadMyInfo().onErrorResumeNext(throwable -> {
                                                            HCLog.e(TAG, "downloadMyInfo error1"
                                                                    + throwable.getMessage());
                                                            return Observable.just(new CorporateContactInfoModel());
                                                        }
                                                ).subscribe(info -> {
                                                }, throwable -> HCLog.e(TAG, throwable.getMessage()));
                                                // Cancelling the Timer from inside its own task ends
                                                // the timer's background thread once the refresh has
                                                // been started.
                                                timer.cancel();
                                            }
                                        };
                                        timer.schedule(t, 1000L);
                                        HCLog.i(TAG, "[uploadContactInfo] succeed.");
                                        // true is emitted right after the refresh is scheduled,
                                        // without waiting for it to run.
                                        emitter.onNext(true);
                                    }, throwable -> {
                                        HCLog.e(TAG, "[uploadContactInfo] failed: " + throwable.toString());
                                        // Same status-code mapping to ServerException as in
                                        // downloadUserDetail.
                                        if (throwable instanceof HttpStatusCodeException) {
                                            HttpStatusCodeException statusCodeException =
                                                    (HttpStatusCodeException) throwable;
                                            ServerException serverException =
                                                    new ServerException(statusCodeException
                                                            .getStatusCode(),
                                                            statusCodeException.getResponseHeaders()
                                                                    .get("x-request-id"));
                                            emitter.onError(serverException);
                                        } else {
                                            emitter.onError(throwable);
                                        }
                                    });

                        }, throwable -> {
                            // A failure while waiting for the dependency is logged and forwarded
                            // unchanged.
                            HCLog.e(TAG, throwable.toString());
                            emitter.onError(throwable);
                        }));
    }

    @Override
    public Observable<CorporateContactInfoSearchResultModel> queryUserDetailsMyDept(int offset, int limit) {
        // Gets the user's own department code from DepartmentTreeInfoCache, then lists only that
        // department (querySubDept false) with an empty search key. Query errors become an empty
        // result model. A failure to get the department code is only logged, and the emitter then
        // receives nothing.
        return Observable.<CorporateContactInfoSearchResultModel>create(emitter -> DepartmentTreeInfoCache.getInstance(Utils.getApp())
                .getMyDepartmentCode().subscribe(s ->
                queryUserDetail(offset, limit, "", s, false,
                        CorporateContactSearchScope.ALL)
                        .subscribe(emitter::onNext, throwable -> {
                            HCLog.e(TAG, "[queryUserDetails] failed: " + throwable.toString());
                            emitter.onNext(new CorporateContactInfoSearchResultModel());
                        }), throwable -> HCLog.e(TAG, throwable.toString())));
    }
}
