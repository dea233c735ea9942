/*
 * Exposes blocking organization-cache, label and account client calls as RxJava Observables, with
 * the class itself a lazily created singleton. Each public method returns a cold Observable built
 * with Observable.create, so nothing happens until subscription, and the synchronous client calls
 * then run on the subscribing thread. On subscribe it checks connectivity, passes freshly
 * allocated containers to the client as out-parameters, and emits them once and completes when the
 * return code is 0. Any other code becomes an AceException error. getSubDeptAndUserList differs in
 * that it signals from a client callback instead of inline.
 */
package com.belrebex.qoffice.biz.zhuanban.data.wrapper;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.core.search.manager.SearchHandler;
import com.belrebex.protocol.baasaccount.BaasAccountClient;
import com.belrebex.protocol.baaslabel.BaasLabelClient;
import com.belrebex.protocol.baaslabel.UserInfoDto;
import com.belrebex.protocol.baasorgcache.BaasDepartmentInfo;
import com.belrebex.protocol.baasorgcache.BaasOrg;
import com.belrebex.protocol.baasorgcache.BaasOrgCacheClient;
import com.belrebex.protocol.baasorgcache.BaasOrgInfo;
import com.belrebex.protocol.baasorgcache.BaasUserInfo;
import com.belrebex.protocol.baasorgcache.GetSubDeptAndUserListCallback;
import com.belrebex.protocol.baasorgcache.ReportLeader;
import com.belrebex.protocol.baasorgcache.WorkBarDetail;
import com.belrebex.protocol.baasorgcache.ZBDetail;
import com.belrebex.protocol.baasorgcache.ZBOrg;
import com.belrebex.protocol.baasorgcache.ZBUserProfile;
import com.belrebex.protocol.baasorgcache.ZBUserProfileExt;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.TreeMap;

public class BaasOrgApiWrapper extends BaseManager {

    /**
     * Volatile so that a thread reading a non-null value in the unlocked check of getInstance also
     * sees the object's construction finished.
     */
    private static volatile BaasOrgApiWrapper instance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private BaasOrgApiWrapper() {
    }

    public static BaasOrgApiWrapper getInstance() {

        // The unlocked first check skips locking once the instance exists. The second check, made
        // under the lock, stops two threads that both passed the first check from each creating an
        // instance.
        if (instance == null) {
            synchronized (SearchHandler.class) {
                if (instance == null) {
                    instance = new BaasOrgApiWrapper();
                }
            }
        }

        return instance;
    }

    /**
     * Like BaseManager.isThereInternetConnection(emitter), except that without a connection the
     * emitter completes without a value instead of failing.
     */
    private boolean isConnectedElseComplete(ObservableEmitter<?> emitter) {
        if (isThereInternetConnection()) {
            return true;
        }
        // After this the emitter is terminated, so a caller that gets false must emit nothing
        // more. The Observable then ends empty, which subscribers see as completion with no
        // onNext.
        emitter.onComplete();
        return false;
    }

    /**
     * The result is a TreeMap, so subscribers receive its entries in ascending key order.
     */
    public Observable<TreeMap<Long, ReportLeader>> GetDeptReportLeaderMap(long orgId, long teamId) {

        return Observable.create(emitter -> {

            // This is the only method that uses BaseManager's emitter check. When the check
            // fails, this code emits nothing itself, so any error seen by the subscriber comes
            // from inside the check.
            if (isThereInternetConnection(emitter)) {

                TreeMap<Long, ReportLeader> results = new TreeMap<>();
                // The client fills results in place and reports status through rc. A nonzero rc
                // drops whatever was put in the map and sends only the error.
                int rc = BaasOrgCacheClient.get().GetDeptReportLeaderMap(orgId, teamId, results);

                if (rc == 0) {
                    // onNext must come before onComplete, because an emitter ignores values once
                    // it has completed.
                    emitter.onNext(results);
                    emitter.onComplete();
                } else {
                    // Only the numeric code reaches the subscriber here; there is no message text.
                    emitter.onError(new AceException(rc));
                }
            }
        });
    }

    public Observable<TreeMap<Long, BaasOrg>> GetOrgMapByUid(long uid) {

        return Observable.create(emitter -> {

            // When the check fails, this completes without emitting a value, as does every method
            // below.
            if (isConnectedElseComplete(emitter)) {

                TreeMap<Long, BaasOrg> results = new TreeMap<>();
                // Same out-parameter pattern: the map is allocated per subscription, so two
                // subscribers never share one result map.
                int rc = BaasOrgCacheClient.get().GetOrgMapByUid(uid, results);

                if (rc == 0) {
                    emitter.onNext(results);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc));
                }
            }
        });
    }

    public Observable<ArrayList<ZBOrg>> GetZBList(long orgId) {

        return Observable.create(emitter -> {

            if (isConnectedElseComplete(emitter)) {

                ArrayList<ZBOrg> results = new ArrayList<>();
                // The list is created inside the subscribe body, so each resubscription (for
                // example a retry) starts from an empty list.
                int rc = BaasOrgCacheClient.get().GetZBList(orgId, results);

                if (rc == 0) {
                    emitter.onNext(results);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc));
                }
            }
        });
    }

    public Observable<ZBDetail> GetZBDetail(long userBelongOrgId, long currentOrgId, long appId, String token) {

        return Observable.create(emitter -> {

            if (isConnectedElseComplete(emitter)) {

                ZBDetail detail = new ZBDetail();
                // The token is passed to the client as given, with no check for null or empty in
                // this wrapper.
                int rc = BaasOrgCacheClient.get().GetZBDetail(userBelongOrgId, currentOrgId, appId, token, detail);

                if (rc == 0) {
                    emitter.onNext(detail);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc));
                }
            }
        });
    }

    /**
     * Pair.first carries the list filled as the client's third argument (upList) and Pair.second
     * carries the fourth (downList). Swapping the arguments at the call would swap them for every
     * subscriber.
     */
    public Observable<Pair<ArrayList<ZBUserProfile>,ArrayList<ZBUserProfile>>> GetUserUpDownGradeList(long userBelongOrgId, long orgId) {

        return Observable.create(emitter -> {

            if (isConnectedElseComplete(emitter)) {

                ArrayList<ZBUserProfile> upList = new ArrayList<>();
                ArrayList<ZBUserProfile> downList = new ArrayList<>();
                int rc = BaasOrgCacheClient.get().GetUserUpDownGradeList(userBelongOrgId, orgId, upList, downList);

                if (rc == 0) {
                    emitter.onNext(new Pair<>(upList, downList));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc));
                }
            }
        });
    }

    public Observable<ArrayList<ZBUserProfileExt>> GetUserUpThreeGradeList(long userBelongOrgId, long userId) {

        return Observable.create(emitter -> {

            if (isConnectedElseComplete(emitter)) {

                ArrayList<ZBUserProfileExt> list = new ArrayList<>();
                // Each result element is a ZBUserProfileExt, unlike the ZBUserProfile lists of
                // GetUserUpDownGradeList.
                int rc = BaasOrgCacheClient.get().GetUserUpThreeGradeList(userBelongOrgId, userId, list);

                if (rc == 0) {
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc));
                }
            }
        });
    }

    public Observable<ArrayList<BaasOrgInfo>> GetSubOrgList(long orgId) {

        // An anonymous ObservableOnSubscribe behaves the same as the lambdas above; it captures
        // orgId the same way.
        return Observable.create(new ObservableOnSubscribe<ArrayList<BaasOrgInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<BaasOrgInfo>> emitter) throws Exception {

                if (isConnectedElseComplete(emitter)) {

                    ArrayList<BaasOrgInfo> listOrg = new ArrayList<>();
                    int rc = BaasOrgCacheClient.get().GetSubOrgList(orgId, listOrg);

                    if (rc == 0) {
                        emitter.onNext(listOrg);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(rc));
                    }
                }
            }
        });
    }

    /**
     * A synchronous call that emits a Pair of departments (first) and users (second). Compare
     * getSubDeptAndUserList below, whose name differs only in case and which uses the client's
     * async variant.
     */
    public Observable<Pair<ArrayList<BaasDepartmentInfo>, ArrayList<BaasUserInfo>>> GetSubDeptAndUserList(long belongOrg, long parentId) {

        return Observable.create(emitter -> {

            if (isConnectedElseComplete(emitter)) {

                ArrayList<BaasDepartmentInfo> departmentList = new ArrayList<>();
                ArrayList<BaasUserInfo> userList = new ArrayList<>();

                // Blocks the subscribing thread until the client returns, so callers pick the
                // thread through subscribeOn.
                int rc = BaasOrgCacheClient.get().GetSubDeptAndUserList(belongOrg, parentId, departmentList, userList);

                if (rc == 0) {
                    emitter.onNext(new Pair<ArrayList<BaasDepartmentInfo>, ArrayList<BaasUserInfo>>(departmentList, userList));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(rc));
                }
            }
        });
    }

    /**
     * Emits a WorkBarDetail holding the department and user lists instead of a Pair. The call is
     * asynchronous, so subscribe returns before any result exists.
     */
    public Observable<WorkBarDetail> getSubDeptAndUserList(final long orgId, final long deptId) {
        return Observable.create(new ObservableOnSubscribe<WorkBarDetail>() {
            @Override
            public void subscribe(final ObservableEmitter<WorkBarDetail> subscriber) throws Exception {

                if (isConnectedElseComplete(subscriber)) {
                    // The subscriber is signalled later from process, on whichever thread the
                    // client invokes the callback. If the subscription is disposed first, RxJava's
                    // create emitter drops those late signals.
                    BaasOrgCacheClient.get().async_GetSubDeptAndUserList(orgId, deptId, new GetSubDeptAndUserListCallback() {
                        @Override
                        protected void process(int rc, ArrayList<BaasDepartmentInfo> deptList, ArrayList<BaasUserInfo> userList) {

                            if (rc == 0) {
                                // A WorkBarDetail is built only on success. On failure the lists
                                // passed to process are not forwarded.
                                WorkBarDetail detail = new WorkBarDetail();
                                detail.setDeptList(deptList);
                                detail.setUserList(userList);
                                subscriber.onNext(detail);
                                subscriber.onComplete();
                            } else {
                                subscriber.onError(new AceException(rc));
                            }
                        }
                    });
                }
            }
        });
    }

    public Observable<ArrayList<UserInfoDto>> getAllUserByNodeCode(String nodeCode) {

        return Observable.create(new ObservableOnSubscribe<ArrayList<UserInfoDto>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<UserInfoDto>> emitter) throws Exception {

                if (isConnectedElseComplete(emitter)) {

                    ArrayList<UserInfoDto> list = new ArrayList<>();
                    // Uses BaasLabelClient rather than the org cache, but the same rc contract
                    // applies: 0 means the list was filled.
                    int rc = BaasLabelClient.get().getAllUserByNodeCode(nodeCode, list);

                    if (rc == 0) {
                        emitter.onNext(list);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(rc));
                    }
                }
            }
        });
    }

    public Observable<ArrayList<Long>> getEnableStatusUidList(ArrayList<Long> uids) {

        return Observable.create(new ObservableOnSubscribe<ArrayList<Long>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Long>> emitter) throws Exception {

                if (isConnectedElseComplete(emitter)) {

                    ArrayList<Long> data = new ArrayList<>();
                    MutableInteger isNotshowEnterLabelTip = new MutableInteger();
                    MutableString noEnableTip = new MutableString();
                    // The client also fills isNotshowEnterLabelTip and noEnableTip. Only data is
                    // emitted on success, and noEnableTip is read only on failure.
                    int rc = BaasAccountClient.get().getEnableStatusUidList(uids, data, isNotshowEnterLabelTip, noEnableTip);

                    if (rc == 0) {
                        emitter.onNext(data);
                        emitter.onComplete();
                    } else {

                        // The error carries both the code and the text the client put in
                        // noEnableTip. If the client set no text, the message is whatever
                        // MutableString holds by default.
                        emitter.onError(new AceException(rc, noEnableTip.get()));
                    }
                }
            }
        });
    }

    /**
     * Emits the MutableInteger holder itself rather than an int, so subscribers call get on it to
     * read the value the client stored.
     */
    public Observable<MutableInteger> saveLoginOrg(long orgId, long uid) {

        return Observable.create(new ObservableOnSubscribe<MutableInteger>() {
            @Override
            public void subscribe(ObservableEmitter<MutableInteger> emitter) throws Exception {

                if (isConnectedElseComplete(emitter)) {

                    MutableInteger isNotshowEnterLabelTip = new MutableInteger();
                    MutableString noEnableTip = new MutableString();
                    int rc = BaasAccountClient.get().saveLoginOrg(orgId, uid, isNotshowEnterLabelTip, noEnableTip);

                    if (rc == 0) {
                        emitter.onNext(isNotshowEnterLabelTip);
                        emitter.onComplete();
                    } else {
                        // As in getEnableStatusUidList, a failure reports the client's noEnableTip
                        // text alongside rc, and the integer holder is discarded.
                        emitter.onError(new AceException(rc, noEnableTip.get()));
                    }
                }
            }
        });
    }
}
