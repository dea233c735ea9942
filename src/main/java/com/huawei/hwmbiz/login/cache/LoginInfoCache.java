/*
 * Keeps the signed-in user's login details (token, uuid, server address and port, push URL, SIP
 * number and call flags) in memory on top of AbsCache, and pushes each change out as sticky
 * EventBus events. SDK login-state callbacks come in through updateLoginInfoV1, which packs them
 * into a LoginInfoData and queues a lazy Observable built by updateInfoData. A single background
 * worker started by checkExecuteQueue runs those queued updates strictly one after another, using
 * the block queue as a one-permit gate. Each update updates the cache, saves login info and a
 * login record, and runs one-time side effects. The public getters load the cache through
 * checkLoadData first; the "Block" variants wait for a sticky event when the cached value is still
 * empty.
 */
package com.huawei.hwmbiz.login.cache;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.db.impl.PrivateDB;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.eventbus.CorpTypeState;
import com.huawei.hwmbiz.eventbus.ExternalContactLoadState;
import com.huawei.hwmbiz.eventbus.LoginStatus;
import com.huawei.hwmbiz.eventbus.PushUrlState;
import com.huawei.hwmbiz.eventbus.ServerPortState;
import com.huawei.hwmbiz.eventbus.ServerUportalAddresState;
import com.huawei.hwmbiz.eventbus.ServerUportalPortState;
import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.eventbus.TokenState;
import com.huawei.hwmbiz.eventbus.UuidState;
import com.huawei.hwmbiz.login.impl.LoginInfoImpl;
import com.huawei.hwmbiz.login.impl.LoginSettingImpl;
import com.huawei.hwmbiz.login.model.LoginInfoModel;
import com.huawei.hwmbiz.login.model.LoginRecord;
import com.huawei.hwmbiz.setting.api.impl.PublicConfigImpl;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.cache.AbsCache;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.hook.api.ClearableApi;
import com.huawei.hwmfoundation.lock.AtomicSyncLock;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginInfoCache extends AbsCache<LoginInfoModel> implements ClearableApi {

    static final String TAG = LoginInfoCache.class.getSimpleName();

    /**
     * Static and synchronized, so concurrent first calls are serialized on the class while
     * ApiFactory supplies the instance built from the given application.
     */
    public static synchronized LoginInfoCache getInstance(Application application) {
        return ApiFactory.getInstance().getCacheInstane(LoginInfoCache.class, application);
    }

    private final Application application;

    /**
     * Set by updateDbMicAndCamera before its writes start, so the camera and microphone DB update
     * runs at most once per instance, whatever its outcome.
     */
    private boolean dbConfigUpdated;

    /**
     * Guards setCrashUserId so the crash reporter receives a user id only once per instance.
     */
    private boolean hasSetCrashUserId;

    /**
     * One-permit gate for the worker: it takes a token before running each queued action, and a
     * token is put back only when that action errors, times out or completes.
     */
    private LinkedBlockingQueue<Boolean> block;

    /**
     * Pending login updates, in arrival order; each entry is a lazy Observable that does nothing
     * until the worker subscribes to it.
     */
    private LinkedBlockingQueue<Observable<Boolean>> actionQueue;

    /**
     * True while a worker task exists; compareAndSet in checkExecuteQueue keeps a second worker
     * from starting, and the worker's interrupt path sets it back to false.
     */
    private AtomicBoolean isRunning = new AtomicBoolean(false);
    /**
     * Handle of the running worker task, kept so onClear can stop it.
     */
    private Callable<?> mCallable;

    /**
     * Keeps debugInfoPrint from running again while a print is in progress or after one has been
     * done.
     */
    private AtomicSyncLock debugInfoPrintLock = new AtomicSyncLock("debugInfoPrintLock");

    public LoginInfoCache(Application application) {
        super("loadLoginInfo");
        HCLog.i(TAG, " new LoginInfoCache: " + this);
        this.application = application;
        actionQueue = new LinkedBlockingQueue<>();
        block = new LinkedBlockingQueue<>();
        // Starts the worker right away, so updates queued later are picked up without any further
        // call.
        checkExecuteQueue();
    }

    /**
     * Snapshot of one SDK login-state report, filled field by field in updateLoginInfoV1;
     * loginstatus holds the ordinal of the SDK login state.
     */
    class LoginInfoData {
        String uuid;

        String pushUrl;

        String token;

        boolean isFreeUser;

        boolean isCallEnable;

        boolean grayUser;

        String serverUri;

        int serverPort;

        String sipNumber;

        boolean isBindPhone;

        String maaUri;

        int loginstatus;

        LoginConfServerType confServerType;

        LoginCorpType corpType;

        String refreshToken;

        boolean isAnonymousConfLogin;

        boolean isNonceConfLogin;
    }

    @Override
    protected void beforeSetNewCacheData(LoginInfoModel newCacheData) {

    }

    @Override
    protected Observable<LoginInfoModel> forceLoad() {
        // Load source used by AbsCache when the cache has to be filled: all stored login info read
        // through LoginInfoImpl.
        return LoginInfoImpl.getInstance(application).queryAllLoginInfo();
    }

    /**
     * Records the uuid and the TV-or-camera flag in the cache, then saves login info for that user
     * with an empty JSON array. An empty loginUser returns an Observable that completes with no
     * value and touches nothing. The returned Observable forwards the save result or the error,
     * and never signals completion itself.
     */
    public Observable<Boolean> updateLoginCompletedResult(String loginUser, boolean isTVOrCamera) {

        if (TextUtils.isEmpty(loginUser)) {
            return Observable.empty();
        }

        final LoginInfoCache loginInfoCache = this;

        return Observable.create(emitter -> checkLoadData()
            .map(loginInfoModel -> {
                JSONArray loginArray = new JSONArray();

                HCLog.i(TAG, "[updateLoginCompletedResult]  uuid : " + StringUtil.formatString(loginUser));
                if (!TextUtils.isEmpty(loginUser)) {
                    // The sticky UuidState goes out before the cache is updated, so a subscriber
                    // reacting at once may still read the old uuid from the cache.
                    EventBus.getDefault().postSticky(new UuidState(loginUser));
                    loginInfoCache.getCacheData().setUserUuid(loginUser);
                }

                loginInfoCache.getCacheData().setFreeUserTV(isTVOrCamera);

                return loginArray;
            })
            .flatMap(jsonArray -> LoginInfoImpl.getInstance(application).saveLoginInfo(loginUser, jsonArray))
            .subscribe(result -> {
                HCLog.i(TAG, "saveLoginInfo success" + String.valueOf(result));
                emitter.onNext(result);
            }, throwable -> {
                HCLog.i(TAG, "updateLoginCompletedResult failed: " + throwable.toString());
                emitter.onError(throwable);
            }));
    }

    /**
     * When nothing is cached yet, the name is applied to the model that checkLoadData loads; a
     * load failure is only logged and the name is dropped.
     */
    public void setDisplayName(String displayName) {
        if (getCacheData() == null) {
            checkLoadData().subscribe(loginInfoModel -> {
                loginInfoModel.setDisplayName(displayName);
            }, throwable -> HCLog.e(TAG, "checkLoadData exception"));
        } else {
            getCacheData().setDisplayName(displayName);
        }
    }

    private void checkExecuteQueue() {
        HCLog.i(TAG, "executeQueue, checkExecuteQueue isRunning: " + isRunning);
        // Only the caller that flips false to true starts a worker; everyone else just relies on
        // the worker that is already running.
        if (isRunning.compareAndSet(false, true)) {
            executeQueue();
        }
    }

    private void executeQueue() {
        HCLog.i(TAG, "executeQueue enter");
        final LoginInfoCache loginInfoCache = this;

        // Runs the queue loop on a Foundation thread task; the returned handle is kept so onClear
        // can stop it.
        mCallable = Foundation.getThreadHandle().startTask(
                () -> {
                    HCLog.i(TAG, "executeQueue thread in");
                    try {
                        // Seeds the first permit, so the first queued action runs as soon as it
                        // arrives.
                        loginInfoCache.block.put(true);
                        while (true) {
                            HCLog.i(TAG, "executeQueue, wait lock");
                            // Waits until the previous action has finished. For example, with
                            // updates A and B queued, the worker subscribes to A and then blocks
                            // here until A's completion or error puts a token back, and only then
                            // takes B.
                            loginInfoCache.block.take();
                            HCLog.i(TAG, "executeQueue, wait action finish");
                            // Blocks until an update is queued; the subscription below returns at
                            // once, and the loop goes back to waiting for the permit.
                            Observable<Boolean> action = loginInfoCache.actionQueue.take();
                            int hash = action.hashCode();
                            // An action that sends no signal for 10 seconds fails with a timeout,
                            // which goes through the error handler and still releases the permit,
                            // so a stuck update cannot stall later ones.
                            action.timeout(10000, TimeUnit.MILLISECONDS)
                                    .subscribe(loadState -> HCLog.i(TAG, "executeQueue, subscribe action finished :" + hash),
                                            throwable -> {
                                                HCLog.i(TAG, "executeQueue, throwable action finished :"
                                                        + hash + " , exception: " + throwable.toString());
                                                loginInfoCache.block.put(true);
                                            },
                                            () -> {
                                                HCLog.i(TAG, "executeQueue, finish tasks :" + hash);
                                                loginInfoCache.block.put(true);
                                            });
                        }
                    } catch (InterruptedException e) {
                        HCLog.e(TAG, "executeQueue exceptuon: " + e.toString() + " , " + e.toString());
                        loginInfoCache.isRunning.set(false);
                        loginInfoCache.block.clear();
                        loginInfoCache.actionQueue.clear();
                    }
                    HCLog.i(TAG, "executeQueue thread out");
                });
        HCLog.i(TAG, "executeQueue out");
    }

    /**
     * Runs inside updateInfoData after checkLoadData has emitted and relies on getCacheData()
     * there. It sets the login status, posts the token, push URL, uuid, server and corp-type
     * events, copies the new values into the cached model, and returns the key/value JSON array
     * that gets saved. The login status index must be a valid LoginInfoModel.LoginStatus ordinal,
     * or the array lookup throws and the update fails through onError.
     */
    private JSONArray checkInfoData(LoginInfoData loginInfoData) throws JSONException {
        JSONArray loginArray = new JSONArray();

        // Maps the SDK ordinal straight onto LoginInfoModel.LoginStatus by position, so the two
        // enums must keep the same order.
        LoginStatusCache.setLoginStatus(LoginInfoModel.LoginStatus.values()[loginInfoData.loginstatus]);
        postTokenChange(loginInfoData);
        postPushUrlChange(loginInfoData);
        postIdChange(loginInfoData);

        HCLog.i(TAG, "corpType:" + loginInfoData.corpType);
        EventBus.getDefault().postSticky(new CorpTypeState(loginInfoData.corpType));

        updateCacheData(loginInfoData, loginArray);

        HCLog.i(TAG, "getLoginToken: " + StringUtil.formatString(loginInfoData.token));
        if (!TextUtils.isEmpty(loginInfoData.token)) {
            String oldToken = getCacheData().getToken();
            if (!TextUtils.isEmpty(oldToken) && !oldToken.equals(loginInfoData.token)) {
                HCLog.i(TAG, "token Refreshed. old token:" + StringUtil.formatString(oldToken));
            }
            getCacheData().setToken(loginInfoData.token);
        }

        if (!TextUtils.isEmpty(loginInfoData.uuid)) {
            getCacheData().setUserUuid(loginInfoData.uuid);
        }

        if (!TextUtils.isEmpty(loginInfoData.sipNumber)) {
            getCacheData().setSipNumber(loginInfoData.sipNumber);
        }

        // Calling is only enabled while logged in
        boolean isCallEnable = (loginInfoData.loginstatus == 2
                && loginInfoData.isCallEnable);
        getCacheData().setCallEnable(isCallEnable);
        EventBus.getDefault().postSticky(new SipState(isCallEnable));
        HCLog.i(TAG, " updateLoginInfo isCallEnable： " + loginInfoData.isCallEnable);

        // Empty or missing server values are neither saved nor cached, so an earlier cached value
        // survives a report without one.
        if (!TextUtils.isEmpty(loginInfoData.serverUri)) {
            loginArray.put(new JSONObject().put("key", "serverUri").put("value", loginInfoData.serverUri));
            getCacheData().setServerUri(loginInfoData.serverUri);
        }

        // A port of 0 or below counts as absent, just like an empty server URI above.
        if (loginInfoData.serverPort > 0) {
            loginArray.put(new JSONObject().put("key", "serverPort").put("value", loginInfoData.serverPort));
            getCacheData().setServerPort(loginInfoData.serverPort);
        }

        // The conference server type and the bind-phone flag are always written, even when their
        // values repeat the cached ones.
        loginArray.put(new JSONObject().put("key", "conf_server_type").put("value", loginInfoData.confServerType));
        getCacheData().setConfServerType(loginInfoData.confServerType);

        loginArray.put(new JSONObject().put("key", "isBindPhone").put("value", loginInfoData.isBindPhone));
        getCacheData().setBindPhone(loginInfoData.isBindPhone);
        return loginArray;
    }

    /**
     * Caches and posts the push URL only when it is non-empty; an empty value leaves the old
     * cached URL in place.
     */
    private void postPushUrlChange(LoginInfoData loginInfoData) {
        if (!TextUtils.isEmpty(loginInfoData.pushUrl)) {
            HCLog.i(TAG, "event post sticky pushUrl: " + StringUtil.formatString(loginInfoData.pushUrl));
            getCacheData().setPushUrl(loginInfoData.pushUrl);
            EventBus.getDefault().postSticky(new PushUrlState(loginInfoData.pushUrl));
        }
    }

    /**
     * Copies the token, uuid and SIP number into the cache, each only when non-empty, and logs
     * when a different non-empty token replaces the cached one.
     */
    private void updateCacheData(LoginInfoData loginInfoData, JSONArray loginArray) throws JSONException {
        HCLog.i(TAG, "getLoginToken: " + StringUtil.formatString(loginInfoData.token));
        if (!TextUtils.isEmpty(loginInfoData.token)) {
            String oldToken = getCacheData().getToken();
            if (!TextUtils.isEmpty(oldToken) && !oldToken.equals(loginInfoData.token)) {
                HCLog.i(TAG, "token Refreshed. old token:" + StringUtil.formatString(oldToken));
            }
            getCacheData().setToken(loginInfoData.token);
        }

        if (!TextUtils.isEmpty(loginInfoData.uuid)) {
            getCacheData().setUserUuid(loginInfoData.uuid);
        }

        if (!TextUtils.isEmpty(loginInfoData.sipNumber)) {
            getCacheData().setSipNumber(loginInfoData.sipNumber);
        }
    }

    /**
     * Posts a sticky TokenState only for a non-empty token; getTokenBlock waiters are released by
     * this event.
     */
    private void postTokenChange(LoginInfoData loginInfoData) {
        HCLog.i(TAG, "getLoginToken: " + StringUtil.formatString(loginInfoData.token));
        if (!TextUtils.isEmpty(loginInfoData.token)) {
            EventBus.getDefault().postSticky(new TokenState(loginInfoData.token));
        }
    }

    /**
     * Posts uuid, server address and server port events, each only when the value is present; the
     * registerUuidEventBus and registerServerAddrEventbus subscribers wait on the first two.
     */
    private void postIdChange(LoginInfoData loginInfoData) {
        HCLog.i(TAG, "post uuid: " + StringUtil.formatString(loginInfoData.uuid));
        if (!TextUtils.isEmpty(loginInfoData.uuid)) {
            EventBus.getDefault().postSticky(new UuidState(loginInfoData.uuid));
        }

        if (!TextUtils.isEmpty(loginInfoData.serverUri)) {
            EventBus.getDefault().postSticky(new ServerUportalAddresState(loginInfoData.serverUri));
        }

        if (loginInfoData.serverPort > 0) {
            EventBus.getDefault().postSticky(new ServerUportalPortState(loginInfoData.serverPort));
        }
    }

    /**
     * Builds the lazy update that the worker runs: load the cache, apply and post the new values,
     * save login info, check the private DB, save a login record, then run the one-time side
     * effects. Nothing runs until the worker subscribes. Any failure in the chain reaches onError,
     * which frees the worker's permit.
     */
    private Observable<Boolean> updateInfoData(LoginInfoData loginInfoData) {
        final LoginInfoCache loginInfoCache = this;

        return Observable.create(emitter -> {
            HCLog.i(TAG, " updateInfoData enter. isAnonymousConfLogin:" + loginInfoData.isAnonymousConfLogin +
                    " isNonceConfLogin:" + loginInfoData.isNonceConfLogin);

            loginInfoCache.checkLoadData()
                    .map(o -> {
                        HCLog.i(TAG, " updateInfoData checkLoadData finished");
                        return loginInfoCache.checkInfoData(loginInfoData);
                    })
                    .flatMap(loginInfoJson -> {
                        HCLog.i(TAG, " updateInfoData buildLoadData finished");
                        return LoginInfoImpl.getInstance(application).saveLoginInfo(loginInfoData.uuid, loginInfoJson);
                    })
                    .flatMap(require -> {
                        HCLog.i(TAG, " updateInfoData checkinitPrivateDb finished");
                        return PrivateDB.getInstance(application, loginInfoData.uuid).isPrivateDBInit();
                    })
                    .flatMap(result -> {
                        HCLog.i(TAG, " updateInfoData saveLoginInfo finished");
                        return loginInfoCache.saveLoginRecord(loginInfoData);
                    })
                    .map(result -> {
                        HCLog.i(TAG, " updateInfoData saveLoginRecord finished. result:" + result);

                        // Runs the camera and microphone DB update only on the first successful
                        // update that gets this far.
                        if (!loginInfoCache.dbConfigUpdated) {
                            loginInfoCache.updateDbMicAndCamera();
                        } else {
                            HCLog.d(TAG, "dbConfigUpdated no needUpdate");
                        }

                        // Push registration happens only when a push API is present and the device
                        // check passes, and it repeats on every successful update.
                        if (Login.getPushApi() != null && DeviceUtil.isHuawei()) {
                            Login.getPushApi().setPushSuccess(true);
                            Login.getPushApi().registerW3Push();
                        }
                        HCLog.i(TAG, " updateInfoData initHuawePush finished");

                        // Both calls are guarded, so only the first login per instance sets the
                        // crash user id, and the debug print runs only when its lock allows it.
                        loginInfoCache.setCrashUserId(loginInfoData.uuid);
                        HCLog.i(TAG, " updateInfoData setCrashUserId finished");
                        loginInfoCache.debugInfoPrint(loginInfoData.uuid);
                        HCLog.i(TAG, " updateInfoData debugInfoPrint finished");

                        if (loginInfoData.isCallEnable) {
                            EventBus.getDefault().postSticky(new ExternalContactLoadState(true));
                        }

                        // The value is ignored; this map exists for its side effects, and the
                        // subscriber below emits true instead.
                        return "";
                    })
                    .subscribe(loginJson -> {
                        HCLog.i(TAG, " updateInfoData total finished");
                        // Completion is signalled here, on the first value, instead of waiting for
                        // the upstream chain to complete; saveLoginRecord emits a single value
                        // without completing, and this onComplete is what hands the permit to the
                        // next queued update.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }, throwable -> {
                        HCLog.e(TAG, " updateInfoData total failed " + throwable.toString());
                        emitter.onError(throwable);
                    }, () -> HCLog.e(TAG, " updateInfoData total comlete "));
        });
    }

    /**
     * Emits exactly one Boolean and never an error: false when the login is anonymous or
     * nonce-based, or when the uuid or refresh token is empty, and false when the save fails. This
     * keeps a record failure from aborting the rest of updateInfoData.
     */
    private ObservableSource<? extends Boolean> saveLoginRecord(final LoginInfoData loginInfoData) {
        final LoginInfoCache loginInfoCache = this;

        return Observable.create(emitter -> {
            HCLog.i(TAG, "[saveLoginRecord] uuid:" + StringUtil.formatString(loginInfoData.uuid) +
                    " refreshToken:" + StringUtil.formatString(loginInfoData.refreshToken));

            if (loginInfoData.isAnonymousConfLogin || loginInfoData.isNonceConfLogin ||
                    TextUtils.isEmpty(loginInfoData.uuid) || TextUtils.isEmpty(loginInfoData.refreshToken)) {
                HCLog.i(TAG, "[saveLoginRecord] not save record");
                emitter.onNext(false);
            } else {
                LoginSettingImpl.getInstance(application)
                        .saveLoginRecord(createRecordInfo(loginInfoData))
                        .subscribe(result -> emitter.onNext(result),
                                throwable -> emitter.onNext(false));
            }
        });
    }

    /**
     * Builds the stored login record from the cached display name (empty string when null), the
     * uuid and the refresh token, with remember-password and auto-login set to true, the current
     * time in milliseconds as a string, and the other fields empty or false.
     */
    private JSONObject createRecordInfo(LoginInfoData loginInfoData) throws JSONException {
        HCLog.i(TAG, "[createRecordInfo] display name:" + StringUtil.formatString(getCacheData().getDisplayName()));

        return new JSONObject()
                .put("displayaccount", getCacheData().getDisplayName() == null
                        ? "" : getCacheData().getDisplayName())
                .put("account", loginInfoData.uuid)
                .put("tenantcn", "")
                .put("tenanten", "")
                .put("thirdaccount", "")
                .put("tenantid", "")
                .put("thirdcertype", false)
                .put("userpwd", "")
                .put("isrememberpwd", true)
                .put("isautologin", true)
                .put("userrandom", "")
                .put("isMaxhubWorkplace", false)
                .put("timestamp", String.valueOf(System.currentTimeMillis()))
                .put("maxhubMiddleEndAddress", "")
                .put("setPasswordToken", "")
                .put("useriv", "")
                .put("refreshToken", loginInfoData.refreshToken);
    }

    /**
     * Entry point for SDK login-state changes. A null argument is ignored. The LoginStatus event
     * is posted before the uuid check, so it goes out even when no update is queued; a null login
     * state posts none and keeps the cached status.
     */
    public void updateLoginInfoV1(LoginPrivateStateInfo loginStateInfo) {
        if (loginStateInfo == null) {
            return;
        }

        HCLog.i(TAG, " updateLoginInfoV1 " + loginStateInfo.getLoginState());
        int loginState;
        if (loginStateInfo.getLoginState() != null) {
            // The SDK enum's ordinal becomes the numeric status posted in LoginStatus and carried
            // into checkInfoData.
            loginState = loginStateInfo.getLoginState().ordinal();
            EventBus.getDefault().postSticky(new LoginStatus(loginState));
        } else {
            // Without a state in the report, the last cached status is reused so the queued update
            // does not change it.
            loginState = LoginStatusCache.getLoginStatus();
        }
        String accountId = loginStateInfo.getUuid();
        if (TextUtils.isEmpty(accountId)) {
            HCLog.e(TAG, "uuid is empty");
            if (loginStateInfo.getLoginState() != null) {
                // With no uuid, the only thing kept from this report is its login status, written
                // straight to LoginStatusCache.
                LoginStatusCache.setLoginStatus(LoginInfoModel.LoginStatus.values()[loginStateInfo.getLoginState().ordinal()]);
            }
            return;
        }

        HCLog.i(TAG, "<loginstatus>: " + loginState + ", isCallEnable: " + loginStateInfo.getIsCallEnable());
        LoginInfoData loginInfoData = new LoginInfoData();
        loginInfoData.uuid = accountId;
        loginInfoData.loginstatus = loginState;
        loginInfoData.isFreeUser = loginStateInfo.getIsFreeUser();

        loginInfoData.token = loginStateInfo.getAccessToken();
        loginInfoData.pushUrl = loginStateInfo.getPushServerUrl();
        loginInfoData.isCallEnable = loginStateInfo.getIsCallEnable();
        loginInfoData.serverUri = loginStateInfo.getAuthServerAddr();
        loginInfoData.serverPort = loginStateInfo.getAuthServerPort();

        loginInfoData.sipNumber = loginStateInfo.getSipNumber();
        loginInfoData.isBindPhone = loginStateInfo.getIsBindPhone();

        loginInfoData.maaUri = loginStateInfo.getMaaUri();
        loginInfoData.confServerType = loginStateInfo.getConfServerType();
        loginInfoData.grayUser = loginStateInfo.getIsGrayUser();
        loginInfoData.corpType = loginStateInfo.getCorpType();

        loginInfoData.refreshToken = loginStateInfo.getRefreshToken();
        loginInfoData.isAnonymousConfLogin = loginStateInfo.getIsAnonymousConfLogin();
        loginInfoData.isNonceConfLogin = loginStateInfo.getIsNonceConfLogin();

        // Restarts the worker if an interrupt stopped it, before the new update is queued.
        checkExecuteQueue();
        Observable<Boolean> updateEventBus = updateInfoData(loginInfoData);
        HCLog.i(TAG, "executeQueue, add to queue :" + updateEventBus.hashCode());
        // add never blocks on this unbounded queue; the update runs later, on the worker thread,
        // after every update queued before it.
        actionQueue.add(updateEventBus);
    }

    /**
     * Writes debug info through FileUtil once the user is logged in. It uses the first stored
     * login record's display account, or the formatted nickname when no record exists. Every exit
     * path releases debugInfoPrintLock.
     */
    private void debugInfoPrint(String userUuid) {
        // When the lock reports the print should not run, it releases and returns without querying
        // anything.
        if (!debugInfoPrintLock.shouldDoAndTryLockWhenAction()) {
            HCLog.i(TAG, "debugInfoPrint has done");
            debugInfoPrintLock.tryUnlock();
            return;
        }

        final LoginInfoCache loginInfoCache = this;

        isUserLogin()
                .flatMap(isLogin -> {
                    HCLog.i(TAG, " debugInfoPrint isUserLogin: " + String.valueOf(isLogin));
                    if (isLogin) {
                        return LoginSettingImpl.getInstance(application).queryAllLoginRecord();
                    } else {
                        HCLog.e(TAG, "print debugInfo isUserLogin: " + String.valueOf(isLogin));
                        loginInfoCache.debugInfoPrintLock.tryUnlock();
                        // A logged-out user gives an empty stream, so the zip emits nothing and
                        // the completion handler below also calls tryUnlock.
                        return Observable.empty();
                    }
                })
                .zipWith(ConfSysDaoImpl.getInstance(Utils.getApp()).getNickName(),
                        new BiFunction<List<LoginRecord>, String, String>() {
                    @Override
                    @NonNull
                    public String apply(@NonNull List<LoginRecord> loginRecords, @NonNull String nickName) throws Exception {
                        // Example: with no login records and a stored nickname, the printed
                        // account is StringUtil.formatName(nickName) instead of a record's display
                        // account.
                        if (loginRecords.isEmpty()) {
                            HCLog.e(TAG, "loginRecords isEmpty");
                            return StringUtil.formatName(nickName);
                        }
                        return loginRecords.get(0).getDisplayAccount();
                    }
                })
                .subscribe(displayAccount -> {
                    FileUtil.debugInfoPrint(application, displayAccount, userUuid);
                    loginInfoCache.debugInfoPrintLock.tryUnlock();
                }, throwable -> {
                    HCLog.e(TAG, "print debugInfo failed: " + throwable.toString());
                    loginInfoCache.debugInfoPrintLock.tryUnlock();
                }, () -> {
                    HCLog.i(TAG, "print debugInfo completed");
                    loginInfoCache.debugInfoPrintLock.tryUnlock();
                });
    }

    /**
     * Synchronized so concurrent updates cannot both pass the flag check. The flag is set even
     * when no crash reporter exists, so a reporter added later never gets the id from here.
     */
    private synchronized void setCrashUserId(String uuid) {
        if (!hasSetCrashUserId) {
            if (Foundation.getCrashReporter() != null) {
                Foundation.getCrashReporter().setUserId(uuid);
            }
            HCLog.i(TAG, "after login set CrashReporter user id: " + StringUtil.formatString(uuid));
            hasSetCrashUserId = true;
        } else {
            HCLog.i(TAG, "crash user id has been set.");
        }
    }

    /**
     * Emits the cached uuid, or an empty string when the model or uuid is missing; a load error is
     * only logged, so the subscriber then receives nothing.
     */
    public Observable<String> getUUid() {
        final LoginInfoCache loginInfoCache = this;
        return Observable.create(emitter -> loginInfoCache.checkLoadData()
                .subscribe(loginInfoModel -> {
                    if (loginInfoModel != null && !TextUtils.isEmpty(loginInfoModel.getUserUuid())) {
                        emitter.onNext(loginInfoModel.getUserUuid());
                    } else {
                        emitter.onNext("");
                    }
                }, throwable -> HCLog.e(TAG, throwable.toString())));
    }

    /**
     * Same pattern as getUUid for the access token: empty string when absent, nothing emitted when
     * loading fails.
     */
    public Observable<String> getToken() {
        final LoginInfoCache loginInfoCache = this;
        return Observable.create(emitter -> loginInfoCache.checkLoadData()
                .subscribe(loginInfoModel -> {
                    if (loginInfoModel != null && !TextUtils.isEmpty(loginInfoModel.getToken())) {
                        emitter.onNext(loginInfoModel.getToken());
                    } else {
                        emitter.onNext("");
                    }
                }, throwable -> HCLog.e(TAG, throwable.toString())));
    }

    /**
     * Emits the cached token, or waits for the next TokenState when none is cached. Because the
     * subscriber is sticky, a TokenState already posted is delivered as soon as it registers. The
     * handler unregisters itself after the first non-null event, so at most one event value is
     * forwarded.
     */
    public Observable<String> getTokenBlock() {
        final LoginInfoCache loginInfoCache = this;

        return Observable.create(tokenEmitter -> loginInfoCache.checkLoadData()
                .subscribe(loginInfoModel -> {
                    if (!TextUtils.isEmpty(loginInfoModel.getToken())) {
                        tokenEmitter.onNext(loginInfoModel.getToken());
                    } else {
                        Object eventBusHandle = new Object() {
                            @Subscribe(sticky = true)
                            public void subscriberTokenState(TokenState tokenState) {
                                HCLog.i(TAG, "subscriberTokenState");
                                if (tokenState != null) {
                                    tokenEmitter.onNext(tokenState.getToken());
                                    EventBus.getDefault().unregister(this);
                                }
                            }
                        };
                        EventBus.getDefault().register(eventBusHandle);
                    }
                }, throwable -> HCLog.e(TAG, "getTokenBlock failed:" + throwable.toString())));
    }

    /**
     * Emits the cached server URI, or waits for a ServerUportalAddresState from postIdChange when
     * the URI is empty.
     */
    public Observable<String> getServerUriBlock() {

        final LoginInfoCache loginInfoCache = this;

        return Observable.create(serverEmitter -> loginInfoCache.checkLoadData()
                .subscribe(loginInfoModel -> {

                    if (!TextUtils.isEmpty(loginInfoModel.getServerUri())) {
                        serverEmitter.onNext(loginInfoModel.getServerUri());
                    } else {
                        loginInfoCache.registerServerAddrEventbus(serverEmitter);
                    }

                }, throwable -> HCLog.e(TAG, "getServerUriBlock failed:" + throwable.toString())));
    }

    /**
     * Registers a one-shot sticky subscriber that forwards the first non-null server address on
     * the main thread and then unregisters.
     */
    private void registerServerAddrEventbus(final ObservableEmitter<String> emitter) {
        Object eventBusHandle = new Object() {

            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void subscribeServerUportalAddresState(ServerUportalAddresState serverAddress) {
                HCLog.i(TAG, "subscribeServerUportalAddresState");
                if (serverAddress != null) {
                    emitter.onNext(serverAddress.getServerAddress());
                    EventBus.getDefault().unregister(this);
                }
            }
        };

        EventBus.getDefault().register(eventBusHandle);
    }

    /**
     * A cached port above 0 is emitted at once; otherwise it waits for a ServerPortState event.
     */
    public Observable<Integer> getServerPortBlock() {

        final LoginInfoCache loginInfoCache = this;

        return Observable.create(serverPortEmitter -> loginInfoCache.checkLoadData()
                .subscribe(loginInfoModel -> {

                    if (loginInfoModel.getServerPort() > 0) {
                        serverPortEmitter.onNext(loginInfoModel.getServerPort());
                    } else {
                        loginInfoCache.registerServerPortEventBus(serverPortEmitter);
                    }

                }, throwable -> HCLog.e(TAG, "getServerPortBlock failed:" + throwable.toString())));
    }

    /**
     * Registers a one-shot sticky subscriber on the main thread. An exception from forwarding the
     * port is logged, and the handler still unregisters, so at most one event is handled.
     */
    private void registerServerPortEventBus(final ObservableEmitter<Integer> emitter) {
        Object eventBusHandle = new Object() {
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void subscriberServerPortState(ServerPortState serverPortState) {
                HCLog.i(TAG, "subscriberServerPortState");
                if (serverPortState != null) {
                    try {
                        emitter.onNext(serverPortState.getServerPort());
                    } catch (Exception e) {
                        HCLog.e(TAG, "getServerPort, not valide port");
                    }
                    EventBus.getDefault().unregister(this);
                }
            }
        };

        EventBus.getDefault().register(eventBusHandle);
    }

    @Deprecated
    public Observable<String> getPushUrlBlock() {
        final LoginInfoCache loginInfoCache = this;

        // Emits the cached push URL, or waits for the next PushUrlState, which postPushUrlChange
        // posts only for non-empty URLs.
        return Observable.create(pushEmitter -> loginInfoCache.checkLoadData()
                .subscribe(loginInfoModel -> {

                    if (!TextUtils.isEmpty(loginInfoModel.getPushUrl())) {
                        pushEmitter.onNext(loginInfoModel.getPushUrl());
                    } else {
                        Object eventBusHandle = new Object() {
                            @Subscribe(sticky = true)
                            public void subscriberPushUrlState(PushUrlState pushUrlState) {
                                HCLog.i(TAG, "subscriberPushUrlState");
                                if (pushUrlState != null) {
                                    pushEmitter.onNext(pushUrlState.getPushUrl());
                                    EventBus.getDefault().unregister(this);
                                }
                            }
                        };
                        EventBus.getDefault().register(eventBusHandle);
                    }
                }, throwable -> HCLog.e(TAG, "getPushUrlBlock failed:" + throwable.toString())));
    }

    /**
     * Unlike getPushUrlBlock, never waits: it emits an empty string when no model is loaded, and
     * otherwise the model's push URL as stored.
     */
    public Observable<String> getPushUrl() {
        final LoginInfoCache loginInfoCache = this;

        return Observable.create(pushEmitter -> loginInfoCache.checkLoadData()
                .subscribe(loginInfoModel -> {
                    if (loginInfoModel == null) {
                        HCLog.i(TAG, "[getPushUrl] loginInfoModel is null");
                        pushEmitter.onNext("");
                    } else {
                        pushEmitter.onNext(loginInfoModel.getPushUrl());
                    }
                }, throwable -> HCLog.e(TAG, "[getPushUrl] failed:" + throwable.toString())));
    }

    /**
     * Emits the cached uuid, or waits for a UuidState, which both postIdChange and
     * updateLoginCompletedResult post.
     */
    public Observable<String> getUserUuidBlock() {

        final LoginInfoCache loginInfoCache = this;

        return Observable.create(uuidEmitter -> loginInfoCache.checkLoadData()
                .subscribe(loginInfoModel -> {

                    if (!TextUtils.isEmpty(loginInfoModel.getUserUuid())) {
                        uuidEmitter.onNext(loginInfoModel.getUserUuid());
                    } else {
                        loginInfoCache.registerUuidEventBus(uuidEmitter);
                    }

                }, throwable -> HCLog.e(TAG, "getUserUuidBlock failed:" + throwable.toString())));
    }

    /**
     * One-shot sticky subscriber on the main thread; forwarding errors are logged and the handler
     * unregisters either way.
     */
    private void registerUuidEventBus(final ObservableEmitter<String> emitter) {
        Object eventBusHandle = new Object() {
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void subscriberUserUuid(UuidState uuidState) {
                if (uuidState != null) {
                    try {
                        emitter.onNext(uuidState.getUuid());
                    } catch (Exception e) {
                        HCLog.e(TAG, "getUserUuidBlock, not valid userUuid");
                    }
                    EventBus.getDefault().unregister(this);
                }
            }
        };

        EventBus.getDefault().register(eventBusHandle);
    }

    /**
     * No loaded model means false; otherwise LoginStatusCache decides, not the model itself.
     */
    public Observable<Boolean> isUserLogin() {
        final LoginInfoCache loginInfoCache = this;
        return Observable.create(emitter -> loginInfoCache.checkLoadData()
                .subscribe(loginModel -> {
                    if (loginModel == null) {
                        emitter.onNext(false);
                    } else {
                        emitter.onNext(LoginStatusCache.isLogin());
                    }
                }, throwable -> HCLog.e(TAG, throwable.toString())));
    }

    /**
     * Emits 0 when no model is loaded, otherwise the status held by LoginStatusCache.
     */
    public Observable<Integer> getUserLoginStatus() {
        final LoginInfoCache loginInfoCache = this;
        return Observable.create(emitter -> loginInfoCache.checkLoadData()
                .subscribe(loginModel -> {
                    if (loginModel == null) {
                        emitter.onNext(0);
                    } else {
                        emitter.onNext(LoginStatusCache.getLoginStatus());
                    }
                }, throwable -> HCLog.e(TAG, throwable.toString())));
    }

    /**
     * Emits the numeric value of the model's conference server type, or 0 when no model is loaded.
     */
    public Observable<Integer> getConfServerType() {
        final LoginInfoCache loginInfoCache = this;
        return Observable.create(emitter -> loginInfoCache.checkLoadData()
                .subscribe(loginModel -> {
                    if (loginModel != null) {
                        emitter.onNext(loginModel.getConfServerType().getValue());
                    } else {
                        emitter.onNext(0);
                    }
                }, throwable -> HCLog.e(TAG, "getConfServerType onError")));
    }

    /**
     * The camera and microphone updates are subscribed independently; their results and errors are
     * only logged and do not affect the login update that called this.
     */
    private void updateDbMicAndCamera() {
        HCLog.i(TAG, "enter updateDbMicAndCamera");

        dbConfigUpdated = true;
        PublicConfigImpl.getInstance(application).updateDbCamera()
                .subscribe(result -> HCLog.i(TAG, "[updateDbCamera] success.updated : " + result),
                        throwable -> HCLog.e(TAG, "[updateDbCamera] failed: " + throwable.toString()));

        PublicConfigImpl.getInstance(application).updateDbMic()
                .subscribe(result -> HCLog.i(TAG, "[updateDbMic] success. updated : " + result),
                        throwable -> HCLog.e(TAG, "[updateDbMic] failed: " + throwable.toString()));
    }

    /**
     * Stops the worker task when one was started. If stopping interrupts the worker's wait, its
     * catch block resets isRunning and clears both queues, so a later updateLoginInfoV1 starts a
     * fresh worker.
     */
    @Override
    public void onClear() {
        HCLog.i(TAG, " enter onClear ");
        if (mCallable != null && Foundation.getThreadHandle() != null) {
            Foundation.getThreadHandle().stopTask(mCallable, true);
        }
    }
}
