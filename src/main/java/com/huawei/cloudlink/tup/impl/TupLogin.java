/*
 * Wraps native login-module commands, sent with module key 5, for upload info, version queries,
 * upgrade downloads and server log collection, as RxJava Observables. Three of the four calls use
 * two callbacks. One callback is registered under the TupParam response key; it only checks the
 * immediate result and errors the stream when that result is non-zero. The other is a global
 * callback registered under a NotifyKey number, and it delivers the actual data with onNext.
 * registerServerCollectLog sends no command, only listens for a notification, and guards its
 * registration with a per-instance lock. Commands go out either through sendCmdForNative with the
 * TupParam or through sendCMD with its string form.
 */
package com.huawei.cloudlink.tup.impl;

import com.huawei.cloudlink.tup.TupLoginApi;
import com.huawei.cloudlink.tup.TupManager;
import com.huawei.cloudlink.tup.callback.TupCallback;
import com.huawei.cloudlink.tup.callback.TupCallbackManager;
import com.huawei.cloudlink.tup.model.TupParam;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.lock.AtomicSyncLock;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import org.json.JSONObject;

public class TupLogin implements TupLoginApi {
    private static final String TAG = TupLogin.class.getSimpleName();
    public static final int TUP_MODULE_KEY_LOGIN = 5;
    /**
     * Guards registerServerCollectLog so that the global SERVER_COLLECT_LOG callback is added only
     * when shouldDoAndTryLockWhenAction allows it. The lock is a per-instance field, so each
     * TupLogin instance has its own.
     */
    private AtomicSyncLock registerServerCollectLogLock = new AtomicSyncLock("registerServerCollectLogLock");

    /**
     * Command codes for requests sent to the native login module; the enclosing class reads cmd
     * and description straight from the fields.
     */
    public enum ApiKey {
        GET_UPLOAD_INFO(327729, "tup_login_get_upload_info"),
        QUERY_VERSION_INFO(327726, "tup_login_query_version_info"),
        DOWNLOAD_UPGRADE_FILE(327727, "tup_login_download_upgrade_file");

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

    /**
     * Numbers under which the native side reports later results; each one is used as the key for
     * addGlobalCallback. Several share a description with an ApiKey entry but use a different
     * number, so each method pairs a request with its notification explicitly.
     */
    public enum NotifyKey {
        GET_UPLOAD_INFO(360491, "tup_login_get_upload_info"),
        SERVER_COLLECT_LOG(360500, "tup_server_collect_log"),
        QUERY_VERSION_INFO(360487, "tup_login_query_version_info"),
        DOWNLOAD_UPGRADE_FILE(360489, "tup_login_download_upgrade_file"),
        DOWNLOAD_UPGRADE_FILE_PROGRESS(360488, "tup_login_download_upgrade_file_progress");

        private int notify;
        private String description;

        private NotifyKey(int notify, String description) {
            this.notify = notify;
            this.description = description;
        }

        public String getDescription() {
            return this.description;
        }
    }

    public static TupLoginApi getInstance() {
        return ApiFactory.getInstance().getApiInstance(TupLogin.class, false);
    }

    /**
     * Sends a req_info object holding the file name, file type, user id, and server address and
     * port, with is_logined always true. A zero immediate result produces no emission; the data
     * arrives only through the GET_UPLOAD_INFO notification.
     */
    @Override
    public Observable<TupResult> getUploadInfo(String filePath, int fileType, int closePenetrationRule, String userId, String _serverAddr, int _serverPort) {
        HCLog.i(TAG, " getUploadInfo start ");
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) throws Exception {
                TupParam param = TupParam.newInstance(ApiKey.GET_UPLOAD_INFO.cmd, ApiKey.GET_UPLOAD_INFO.description, new JSONObject().put("req_info", new JSONObject().put("file_name", filePath).put("file_type", fileType).put("is_logined", true).put("user_id", userId).put("server_addr", _serverAddr).put("server_port", _serverPort)));
                // Immediate reply: only a non-zero result matters, and it turns the stream into an
                // error. A zero result is dropped, so the notification callback below supplies the
                // value.
                TupCallback apiCallback = (responseCode, response) -> {
                    HCLog.i(TupLogin.TAG, " getUploadInfo end ");
                    if (TupResult.newInstance(response).getResult() != 0) {
                        HCLog.e(TupLogin.TAG, "call tup failed, check the params");
                        eventListener.onError(new IllegalArgumentException("call tup failed, check the params"));
                    }
                };
                TupCallbackManager.getInstance().addApiCallback(param.getRspKey(), apiCallback);
                // Every GET_UPLOAD_INFO notification becomes an onNext on this subscriber's
                // emitter. After an onError from the reply callback, RxJava ignores further onNext
                // calls on that emitter.
                TupCallback resultCallback = (responseCode, response) -> eventListener.onNext(TupResult.newInstance(response));
                TupCallbackManager.getInstance().addGlobalCallback(NotifyKey.GET_UPLOAD_INFO.notify, resultCallback);
                // Both callbacks are registered before the send, so neither the reply nor the
                // notification can arrive without a handler.
                TupManager.getInstance().sendCmdForNative(TupLogin.TUP_MODULE_KEY_LOGIN, param);
            }
        });
    }

    /**
     * Sends no command. On subscribe it only attaches a callback for SERVER_COLLECT_LOG
     * notifications, so the stream emits only when that notification arrives.
     */
    @Override
    public Observable<TupResult> registerServerCollectLog() {
        HCLog.i(TAG, " registerServerCollectLog start ");
        // Captured so the anonymous subscriber can reach this instance's lock field.
        final TupLogin tupLogin = this;
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(@NonNull final ObservableEmitter<TupResult> eventListener) {
                // Example: a result of 0 with a param emits the TupResult. A result of 0 with a
                // null param, or any non-zero result, ends the stream with
                // IllegalArgumentException, after which this emitter ignores later notifications.
                TupCallback callback = (responseCode, response) -> {
                    HCLog.i(TupLogin.TAG, " registerServerCollectLog end ");
                    TupResult tupResult = TupResult.newInstance(response);
                    int result = tupResult.getResult();
                    if (result == 0) {
                        if (tupResult.getParam() == null) {
                            HCLog.e(TupLogin.TAG, "Tup notify callback. param is empty");
                            eventListener.onError(new IllegalArgumentException("Tup notify callback. param is empty"));
                            return;
                        }
                        eventListener.onNext(tupResult);
                        return;
                    }
                    HCLog.e(TupLogin.TAG, "Tup notify callback failed");
                    eventListener.onError(new IllegalArgumentException("Tup notify callback failed"));
                };
                // If shouldDoAndTryLockWhenAction returns false, no callback is added for this
                // subscriber, so its stream never emits. Only a subscriber whose subscribe
                // performed the registration receives notifications.
                if (tupLogin.registerServerCollectLogLock.shouldDoAndTryLockWhenAction()) {
                    TupCallbackManager.getInstance().addGlobalCallback(NotifyKey.SERVER_COLLECT_LOG.notify, callback);
                    HCLog.i(TupLogin.TAG, "registerServerCollectLog success.");
                } else {
                    HCLog.i(TupLogin.TAG, "serverCollectLog has registered.");
                }
                // tryUnlock runs on both branches, so the lock is released whether or not this
                // subscribe did the registration.
                tupLogin.registerServerCollectLogLock.tryUnlock();
            }
        });
    }

    /**
     * Nests the request fields under query_ver_info. Results flow as in getUploadInfo: a non-zero
     * immediate reply errors the stream, and the QUERY_VERSION_INFO notification supplies the
     * data. Unlike getUploadInfo, this call sends the param's toString() form through sendCMD.
     */
    @Override
    public Observable<TupResult> queryVersionInfo(String _serveurl, int _serverport, String _user_account, String _softwaretype, String _currentversion, int _last_logined_type) {
        HCLog.i(TAG, " queryVersionInfo start ");
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(final ObservableEmitter<TupResult> eventListener) throws Exception {
                JSONObject queryVersionInfoParam = new JSONObject().put("server_url", _serveurl).put("server_port", _serverport).put("user_account", _user_account).put("software_type", _softwaretype).put("current_version", _currentversion).put("token", _serveurl).put("lastest_logined_type", _last_logined_type);
                final TupParam param = TupParam.newInstance(ApiKey.QUERY_VERSION_INFO.cmd, ApiKey.QUERY_VERSION_INFO.description, new JSONObject().put("query_ver_info", queryVersionInfoParam));
                TupCallback apiCallback = (responseCode, response) -> {
                    HCLog.i(TupLogin.TAG, " queryVersionInfo end ");
                    if (TupResult.newInstance(response).getResult() != 0) {
                        HCLog.e(TupLogin.TAG, ApiKey.QUERY_VERSION_INFO.description + " call failed");
                        eventListener.onError(new IllegalArgumentException(ApiKey.QUERY_VERSION_INFO.description + " call failed"));
                    }
                };
                TupCallbackManager.getInstance().addApiCallback(param.getRspKey(), apiCallback);
                TupCallback resultCallback = (responseCode, response) -> eventListener.onNext(TupResult.newInstance(response));
                TupCallbackManager.getInstance().addGlobalCallback(NotifyKey.QUERY_VERSION_INFO.notify, resultCallback);
                TupManager.getInstance().sendCMD(TupLogin.TUP_MODULE_KEY_LOGIN, param.toString());
            }
        });
    }

    @Override
    public Observable<TupResult> downloadUpgradeFile(String _serverpath, String _filepath, boolean keepDownload, long local_file_size) {
        HCLog.i(TAG, " downloadUpgradeFile start ");
        return Observable.create(new ObservableOnSubscribe<TupResult>() {
            public void subscribe(final ObservableEmitter<TupResult> eventListener) throws Exception {
                // download_timeout is fixed at 300 for every request. keep_download and
                // local_file_size are passed through exactly as the caller gives them.
                JSONObject downloadUpgradeFileParam = new JSONObject().put("download_timeout", 300).put("version_path", _serverpath).put("file_path", _filepath).put("keep_download", keepDownload).put("local_file_size", local_file_size);
                final TupParam param = TupParam.newInstance(ApiKey.DOWNLOAD_UPGRADE_FILE.cmd, ApiKey.DOWNLOAD_UPGRADE_FILE.description, new JSONObject().put("download_info", downloadUpgradeFileParam));
                TupCallback apiCallback = (responseCode, response) -> {
                    HCLog.i(TupLogin.TAG, " downloadUpgradeFile end ");
                    if (TupResult.newInstance(response).getResult() != 0) {
                        HCLog.e(TupLogin.TAG, ApiKey.DOWNLOAD_UPGRADE_FILE.description + " call failed");
                        eventListener.onError(new IllegalArgumentException(ApiKey.DOWNLOAD_UPGRADE_FILE.description + " call failed"));
                    }
                };
                TupCallbackManager.getInstance().addApiCallback(param.getRspKey(), apiCallback);
                // The final-result and progress notifications both feed the same emitter through
                // onNext. Subscribers therefore see progress TupResults and the finishing
                // TupResult on one stream and must tell them apart by content.
                TupCallback resultCallback = (responseCode, response) -> eventListener.onNext(TupResult.newInstance(response));
                TupCallbackManager.getInstance().addGlobalCallback(NotifyKey.DOWNLOAD_UPGRADE_FILE.notify, resultCallback);
                TupCallback downLoadProgessCallback = (responseCode, response) -> eventListener.onNext(TupResult.newInstance(response));
                TupCallbackManager.getInstance().addGlobalCallback(NotifyKey.DOWNLOAD_UPGRADE_FILE_PROGRESS.notify, downLoadProgessCallback);
                // Sent only after all three callbacks are registered, so early progress
                // notifications and the immediate reply both find a handler.
                TupManager.getInstance().sendCMD(TupLogin.TUP_MODULE_KEY_LOGIN, param.toString());
            }
        });
    }
}
