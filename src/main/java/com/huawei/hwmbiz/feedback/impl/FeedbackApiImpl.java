/*
 * Builds user feedback packages and log archives and sends them to a server or hands them to
 * email. A FeedbackModel drives createFeedbackFile, which gathers the description, copied images
 * and, when asked, a filtered log.zip into a fixed working folder. createFeedbackZip then zips
 * that folder into outputFilePath. getUploadInfo asks TupLogin for an upload target, following one
 * redirect, and uploadFeedbackZip PUTs the zip there; submitFeedback instead posts it as a
 * multipart form through submitToOPS when an OPS host is configured. Results flow through RxJava
 * Observables, progress through EventBus FeedbackProgressState events and outcomes through the UT
 * handle. Several helpers block their thread on CountDownLatch until cached login or account data
 * arrives.
 */
package com.huawei.hwmbiz.feedback.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.impl.TupLogin;
import com.huawei.cloudlink.tup.model.TupResult;
import com.huawei.hwmbiz.contact.api.impl.ContactRequestDepency;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.eventbus.FeedbackProgressState;
import com.huawei.hwmbiz.eventbus.FeedbackType;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.feedback.FeedbackApi;
import com.huawei.hwmbiz.feedback.model.FeedbackDTO;
import com.huawei.hwmbiz.feedback.model.FeedbackModel;
import com.huawei.hwmbiz.feedback.model.ImportantLogEnum;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.hook.api.ApiFactory;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.ShareUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.RxHttp_FormParam;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * Holds only the application and the output folder, so all per-request state lives in local
 * one-element arrays that the Rx lambdas capture and fill in between chain steps.
 */
@SuppressLint("CheckResult")
public class FeedbackApiImpl implements FeedbackApi {

    private static final String TAG = "FeedbackApiImpl";

    /**
     * Folder under the app's external files directory where finished zips are written; it ends
     * with a slash so zip names can be appended directly, as in outputFilePath + zipName.
     */
    private String outputFilePath;

    /**
     * Delegates to ApiFactory with this class and the application; the method is synchronized, so
     * concurrent first calls are serialized.
     */
    public static synchronized FeedbackApi getInstance(Application application) {
        return ApiFactory.getInstance().getApiInstance(FeedbackApiImpl.class, application, true);
    }

    private Application mApplication;

    public FeedbackApiImpl(Application application) {
        mApplication = application;
        // Computed once per instance; only the path string is built here, and no folder is
        // created.
        outputFilePath = FileUtil.getExternalFilesDir(mApplication) + "/outputFile/";
    }

    /**
     * 生成反馈信息文件目录
     *
     * @param feedbackModel 反馈模型
     * @param needCut 是否需要截取日志
     * @return 文件目标路径
     */
    private Observable<String> createFeedbackFile(final FeedbackModel feedbackModel, boolean needCut) {
        // The model's fields are read once, when this method is called; the file work runs later
        // on whichever thread subscribes, and the Observable emits the folder path once without
        // calling onComplete.
        final String customerDesc = feedbackModel.optUserDesc();
        final String content = feedbackModel.getFeedbackDesc();
        final List<String> imagesList = feedbackModel.optImagesPath();
        final boolean hasLog = feedbackModel.isNeedUploadLog();

        return Observable.create(emitter -> {
            HCLog.i(TAG, "createFeedbackZip start. feedbackModel:" + feedbackModel.toString());
            // Only images, the user description and the log flag count for this check; the
            // separate feedback description that later goes into feedback.txt does not make a
            // request non-empty on its own.
            if (imagesList.size() == 0 && TextUtils.isEmpty(customerDesc) && !hasLog) {
                HCLog.e(TAG, Error.Feedback_CreateFeedbackZip_ContentEmpty.toString());
                emitter.onError(new BizException(Error.Feedback_CreateFeedbackZip_ContentEmpty));
                return;
            }
            //1.将反馈信息汇总到目标路径
            String destDir = FileUtil.getExternalFilesDir(mApplication) + "/feedback/";
            //生成传过来的反馈内容的文档,包括问题描述和图片文件
            boolean feedBackSuccess = createFeedbackFile(content, imagesList, destDir);
            if (!feedBackSuccess) {
                HCLog.e(TAG, Error.Feedback_CreateFeedbackZip_FeedbackFileCreateFailed.toString());
                emitter.onError(new BizException(Error.Feedback_CreateFeedbackZip_FeedbackFileCreateFailed));
                return;
            }

            //复制大日志文件中关键的文件夹到目标路径用于压缩
            if (hasLog) {
                // handleLog zips the filtered log folder into log.zip inside the log path, then
                // copies that zip into destDir; a false result at any step ends the chain with
                // HandleLogFailed.
                boolean getLogSuccess = handleLog(destDir, feedbackModel, needCut);
                if (!getLogSuccess) {
                    HCLog.e(TAG, Error.Feedback_CreateFeedbackZip_HandleLogFailed.toString());
                    emitter.onError(new BizException(Error.Feedback_CreateFeedbackZip_HandleLogFailed));
                    return;
                }
                //删除压缩成日志文件
                File file = new File(Foundation.getLogger().getLogPath() + "log.zip");
                file.delete();
            } else {
                HCLog.i(TAG, "createFeedbackZip no need uploadLog");
            }

            HCLog.i(TAG, "createFeedback Dir success:" + destDir);
            // At this point destDir holds feedback.txt if a description exists, the copied images,
            // and log.zip when a log was requested.
            emitter.onNext(destDir);
        });
    }

    /**
     * 主动反馈的打zip包逻辑
     *
     * @param feedbackModel 反馈模型
     * @param needCut 是否需要截取日志
     * @return 压缩包路径
     */
    private Observable<String> createFeedbackZip(final FeedbackModel feedbackModel, boolean needCut) {
        // Subscribes to createFeedbackFile inside its own subscribe, so the folder building and
        // compression run on the thread that subscribes here; callers therefore attach subscribeOn
        // to the result.
        return Observable.create(emitter -> {
            //1.打包
            createFeedbackFile(feedbackModel, needCut).subscribe(feedBackPath -> {
                // compressFeedbackFile returns an empty string on failure; the source folder is
                // deleted before that result is checked, so it is gone on both success and
                // failure.
                String zipFilePath = compressFeedbackFile(feedBackPath, feedbackModel.getKeyword(), feedbackModel.isAnonymous());
                //刪除壓縮前的文件路徑
                FileUtil.deleteAllFiles(new File(feedBackPath));
                if (TextUtils.isEmpty(zipFilePath)) {
                    HCLog.e(TAG, Error.Feedback_CreateFeedbackZip_FeedbackFileCompressFailed.toString());
                    emitter.onError(new BizException(Error.Feedback_CreateFeedbackZip_FeedbackFileCompressFailed));
                    return;
                }
                // 52428800 bytes is 50 MiB; a larger zip ends the chain with ZipSizeExceedLimit,
                // is reported to UT here and is deleted, so no oversized file stays in
                // outputFilePath.
                if (FileUtil.getFileSize(zipFilePath) > 52428800L) {
                    HCLog.e(TAG, Error.Feedback_UploadFeedbackZip_ZipSizeExceedLimit.toString());
                    BizException bizException = new BizException(Error.Feedback_UploadFeedbackZip_ZipSizeExceedLimit);
                    emitter.onError(bizException);
                    utHandleFailure(feedbackModel, !feedbackModel.optImagesPath().isEmpty(), bizException);
                    FileUtil.deleteFile(zipFilePath);
                    return;
                }

                // Only the file name after the last separator is logged, not the full path.
                HCLog.i(TAG, "createFeedbackZip success:" + zipFilePath.substring(zipFilePath.lastIndexOf(File.separator) + 1));
                emitter.onNext(zipFilePath);
                // Stored in KiB with integer division, so a 1500-byte zip gives 1 and a 2048-byte
                // zip gives 2.
                feedbackModel.setLogSize(FileUtil.getFileSize(zipFilePath) / 1024);
            }, error -> emitter.onError(error));
        });
    }

    /**
     * Emits whatever ShareUtil reports for the mail share and never completes; the zip is not
     * deleted here.
     */
    @SuppressLint("RxjavaEmitterDetector")
    private Observable<Boolean> sendLogZipByEmail(String zipPath, Context context, String email) {
        return Observable.create(emitter -> {
            // The subject is the address joined directly to the device model, followed by "
            // Android " and the OS release string.
            String title = email + Build.MODEL + " Android " + Build.VERSION.RELEASE;
            emitter.onNext(ShareUtil.shareToMailWithFile(email, title, context, zipPath));
        });
    }

    /**
     * 压缩反馈文件
     *
     * @param feedbackFile 文件目录路径
     * @param keyword 反馈关键字
     * @param isAnonymous 是否是匿名状态
     * @return 压缩包路径，压缩失败时为空串
     */
    @Override
    @SuppressLint("CheckResult")
    public String compressFeedbackFile(String feedbackFile, String keyword, boolean isAnonymous) {
        // FileUtil.compressFiles writes the zip named by buildActiveFeedbackFileName into
        // outputFilePath and reports the created path through the one-element out array.
        HCLog.i(TAG, "feedbackFile compress start");
        String zipName = buildActiveFeedbackFileName(keyword, isAnonymous);
        List<String> fileList = new ArrayList<>();
        fileList.add(feedbackFile);

        // Out parameter filled by compressFiles; it is read only when compression reports success.
        String[] feedBackZipPath = new String[1];
        if (!FileUtil.compressFiles(fileList, outputFilePath, zipName, feedBackZipPath)) {
            HCLog.e(TAG, "compress file failed");
            return "";
        }
        return feedBackZipPath[0];
    }

    /**
     * 拼接生成的压缩文件名
     *
     * @param keyword 反馈关键字
     * @param isAnonymous 是否是匿名状态
     * @return 生成的压缩文件名
     */
    private String buildActiveFeedbackFileName(String keyword, boolean isAnonymous) {
        // The name is the show name plus a timestamp down to milliseconds, so repeated calls
        // normally give distinct files, e.g. the show name, an underscore, then a
        // yyyy_MM_dd_HH_mm_ss_SSS stamp and .zip.
        String nowDate = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.getDefault()).format(Calendar.getInstance().getTime());
        // On a smart TV terminal an extra _Tv is inserted before the .zip extension.
        if ("android_smart".equals(TupConfig.getTvTerminalType())) {
            return getLogShowName(keyword, isAnonymous) + "_" + nowDate + "_Tv.zip";
        } else {
            return getLogShowName(keyword, isAnonymous) + "_" + nowDate + ".zip";
        }
    }

    /**
     * 获取反馈日志名称
     *
     * @param keyword 反馈关键字
     * @param isAnonymous 是否是匿名状态
     * @return 反馈日志名称
     */
    private String getLogShowName(String keyword, boolean isAnonymous) {
        // The name source is chosen in order: masked show account, then raw account, then
        // nickname, then the literal Anonymous; a non-empty keyword is appended after an
        // underscore.
        HCLog.i(TAG, "[getLogShowName] start.");
        String[] mShowAccount = new String[] {""};
        String[] mAccount = new String[] {""};
        String[] bluetoothNickName = new String[] {""};
        //获取登录账号信息
        getAccountInfo(isAnonymous, mShowAccount, mAccount, bluetoothNickName);

        // Each array keeps "" unless getAccountInfo fills it, so an empty value moves the choice
        // to the next source.
        String logShowName;
        if (!TextUtils.isEmpty(keyword)) {
            if (!TextUtils.isEmpty(mShowAccount[0])) {
                // Example: show account "abcdefgh" is masked to "abxxxxgh", so with keyword "k"
                // the name becomes "abxxxxgh_k".
                logShowName = hideNameMiddlePart(mShowAccount[0]) + "_" + keyword;
            } else if (!TextUtils.isEmpty(mAccount[0])) {
                // The raw account is used unmasked, for instance when the show account became
                // empty after whitespace removal while the account itself was set.
                logShowName = mAccount[0] + "_" + keyword;
            } else {
                // getAccountInfo fills the nickname only when anonymous, so it is used whenever
                // present; otherwise "Anonymous" is used. The keyword follows "_".
                logShowName = !TextUtils.isEmpty(bluetoothNickName[0]) ? bluetoothNickName[0] + "_" + keyword : "Anonymous_" + keyword;
            }
        } else {
            if (!TextUtils.isEmpty(mShowAccount[0])) {
                logShowName = hideNameMiddlePart(mShowAccount[0]);
            } else if (!TextUtils.isEmpty(mAccount[0])) {
                logShowName = mAccount[0];
            } else {
                // Same order as above without a keyword, so an anonymous user with nickname
                // "MyPhone" gets "MyPhone" and one without a nickname gets "Anonymous".
                logShowName = !TextUtils.isEmpty(bluetoothNickName[0]) ? bluetoothNickName[0] : "Anonymous";
            }
        }

        return logShowName;
    }

    /**
     * 获取登录账号信息
     *
     * @param isAnonymous 是否是匿名状态
     * @param mShowAccount 用于获取显示账号
     * @param mAccount 用于获取账号
     * @param nickName 用于获取蓝牙昵称
     */
    private void getAccountInfo(boolean isAnonymous,
        String[] mShowAccount,
        String[] mAccount,
        String[] nickName) {
        // Blocks the calling thread until the login state and, if needed, the account or nickname
        // lookup have finished. If isUserLogin() fails, the outer latch is still counted down and
        // no name is filled.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        LoginInfoCache.getInstance(mApplication).isUserLogin().subscribe(isLogin -> {
            // The inner latch makes the isUserLogin callback wait for the second lookup, so the
            // outer latch is released only after the arrays are filled.
            CountDownLatch userCountDownLatch = new CountDownLatch(1);
            // A logged-in, non-anonymous user gets account data from MyInfoCache; any anonymous
            // request, logged in or not, gets the nickname; a logged-out, non-anonymous user gets
            // no name source at all.
            if (isLogin && !isAnonymous) {
                MyInfoCache.getInstance(mApplication).getCacheDataAsyncBlock().subscribe(model -> {
                    getDisplayAccountAndUUid(mShowAccount, mAccount, model);
                    userCountDownLatch.countDown();
                }, error -> {
                    HCLog.e(TAG, "[getLogShowName] get my info failed:" + error.toString());
                    userCountDownLatch.countDown();
                });
            } else if (isAnonymous) {
                ConfSysDaoImpl.getInstance(mApplication).getNickName().subscribe(bluetoothNickName -> {
                    getNickName(nickName, bluetoothNickName);
                    userCountDownLatch.countDown();
                }, error -> {
                    HCLog.e(TAG, "[getLogShowName] getNickName failed: " + error.toString());
                    userCountDownLatch.countDown();
                });
            } else {
                userCountDownLatch.countDown();
            }
            try {
                // This wait happens inside the isUserLogin callback, so that callback's thread is
                // held until the account or nickname lookup calls back.
                userCountDownLatch.await();
            } catch (InterruptedException e) {
                HCLog.e(TAG, "[getLogShowName] await exception:" + e.toString());
            }
            // Released on both the success and the interrupted path of the inner wait, so the
            // outer await below always returns once isUserLogin has emitted.
            countDownLatch.countDown();
        }, throwable -> {
            HCLog.e(TAG, throwable.toString());
            countDownLatch.countDown();
        });

        try {
            // Blocks the calling thread, so getLogShowName and everything that calls it wait here
            // for the login and account lookups.
            countDownLatch.await();
        } catch (InterruptedException e) {
            HCLog.e(TAG, "[getLogShowName] await exception:" + e.toString());
        }
    }

    /**
     * 获取蓝牙昵称
     *
     * @param nickName 用于获取蓝牙昵称
     * @param bluetoothNickName 蓝牙昵称
     */
    private void getNickName(String[] nickName, String bluetoothNickName) {
        // An empty stored nickname falls back to the Bluetooth adapter name; when neither exists,
        // nickName[0] keeps its "" default.
        if (TextUtils.isEmpty(bluetoothNickName)) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null && !TextUtils.isEmpty(bluetoothAdapter.getName())) {
                // All whitespace is removed, e.g. "My Phone" becomes "MyPhone", so the name can go
                // into a file name without spaces.
                nickName[0] = bluetoothAdapter.getName().replaceAll("\\s*", "");
            }
        } else {
            nickName[0] = bluetoothNickName.replaceAll("\\s*", "");
        }
    }

    /**
     * 获取显示账号及UUID
     *
     * @param mShowAccount 用于获取显示账号
     * @param mAccount 用于获取账号
     * @param myInfoModel 显示账号
     */
    private void getDisplayAccountAndUUid(String[] mShowAccount, String[] mAccount, MyInfoModel myInfoModel) {
        // Nothing is written when the model is null or its show account is empty, so both arrays
        // keep their "" defaults; the account is taken only together with a non-empty show
        // account.
        if (myInfoModel != null) {
            if (!TextUtils.isEmpty(myInfoModel.getShowAccount())) {
                mShowAccount[0] = myInfoModel.getShowAccount().replaceAll("\\s*", "");
                mAccount[0] = myInfoModel.getAccount();
            }
        }
    }

    /**
     * 隐藏中间部分信息
     *
     * @param accountName 账号名
     */
    private String hideNameMiddlePart(String accountName) {
        // Empty input gives "", which getLogShowName never passes because it checks for emptiness
        // first.
        if (TextUtils.isEmpty(accountName)) {
            return "";
        }
        int length = accountName.length();
        // Names of one or two characters keep the first character and add a single x, so "a" gives
        // "ax" and "ab" also gives "ax".
        if (length <= 2) {
            return accountName.substring(0, 1) + "x";
        }
        // About a quarter at each end stays visible: length 5 gives round(1.25)=1 and end 4, so
        // "abcde" becomes "axxxe"; length 6 gives round(1.5)=2, so "abcdef" becomes "abxxef".
        int hiddenPartStart = Math.round(length / 4.0f);
        int hiddenPartEnd = length - hiddenPartStart;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < hiddenPartEnd - hiddenPartStart; i++) {
            stringBuilder.append("x");
        }
        // The result keeps the input length for lengths of 3 or more, because exactly
        // hiddenPartEnd - hiddenPartStart x characters replace the middle.
        return accountName.substring(0, hiddenPartStart) + stringBuilder + accountName.substring(hiddenPartEnd, length);
    }

    /**
     * 上传反馈包
     *
     * @param uploadInfoResult tup返回对象
     * @param url 压缩包路径
     * @return 是否上传成功的结果
     */
    @SuppressLint("CheckResult")
    private Observable<Boolean> uploadFeedbackZip(FeedbackModel feedbackModel, TupResult uploadInfoResult, String url) {
        // Logged when the Observable is built, not when it is subscribed; the checks and the
        // upload run on subscription.
        HCLog.i(TAG, "uploadFeedbackZip start");

        return Observable.create(emitter -> {
            // The path must be non-empty and name an existing regular file, otherwise the chain
            // fails before any network call.
            if (TextUtils.isEmpty(url)) {
                HCLog.e(TAG, Error.Feedback_UploadFeedbackZip_ZipPathEmpty.toString());
                emitter.onError(new BizException(Error.Feedback_UploadFeedbackZip_ZipPathEmpty));
                return;
            }
            if (!FileUtil.isFile(url)) {
                HCLog.e(TAG, Error.Feedback_UploadFeedbackZip_ZipNotValid.toString());
                emitter.onError(new BizException(Error.Feedback_UploadFeedbackZip_ZipNotValid));
                return;
            }
            if (feedbackModel != null) {
                // Log size is set again from the file actually uploaded, in KiB with integer
                // division.
                feedbackModel.setLogSize(FileUtil.getFileSize(url) / 1024);
            }

            // Relies on the result having passed checkTupResult or checkUploadInfo, which require
            // a param object and an upload_info_result entry.
            JSONObject uploadInfoResultParam = uploadInfoResult.getParam();
            JSONObject info = uploadInfoResultParam.optJSONObject("upload_info_result");
            String uploadServerUrl = info.optString("upload_server_url");
            if (feedbackModel != null) {
                // Only the part before the first "?" is kept for UT reporting, e.g. a URL ending
                // in "file.zip?x=1" is stored ending in "file.zip"; the full URL is still used for
                // the PUT below.
                String obsUrl = uploadServerUrl;
                if (obsUrl != null && obsUrl.contains("?")) {
                    int index = obsUrl.indexOf("?");
                    obsUrl = obsUrl.substring(0, index);
                }
                feedbackModel.setObsUrl(obsUrl);
                HCLog.i(TAG, " upload_server_url: " + feedbackModel.getObsUrl());
            }

            // PUTs the zip as a stream to the server-supplied URL with the server-supplied content
            // type, subscribing on the sub-thread scheduler.
            RxHttp.putStream(uploadServerUrl)
                .addHeader("Content-Type", info.optString("content_type"))
                .add("file_path", new File(url))
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .asUpload(progress -> {
                    int p = progress.getProgress(); // 获取进度信息
                    HCLog.i(TAG, "feedback data uploading..." + "process:" + p + "%");
                    // -1 and values of 100 or more are treated as 100, so the UI progress reaches
                    // 100; the result is emitted on the HTTP completion.
                    if (p == -1 || p >= 100) {
                        //-1及100以上的时候处理成100，方便前端加载进度覆盖
                        p = 100;
                    }
                    if (p == 100) {
                        HCLog.i(TAG, "uploadFeedbackZip success");
                    }
                    // postSticky keeps the last progress event in EventBus, so a subscriber that
                    // registers later still receives the latest value.
                    EventBus.getDefault().postSticky(new FeedbackProgressState(p));
                })
                .subscribe(s -> {
                    //反馈数据包上传后删除大日志exception文件夹
                    FileUtil.deleteFiles(FileUtil.getFileByPath(Foundation.getLogger().getLogPath() + "fr_exception"));
                    //删除上传包
                    FileUtil.deleteFile(url);
                    // The fr_exception folder under the log path and the uploaded zip were removed
                    // just before this emission; on failure only the zip is removed.
                    emitter.onNext(true);
                    emitter.onComplete();
                }, error -> {
                    HCLog.e(TAG,
                        Error.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed.toString() + "     reason: " + error.toString());
                    //删除上传包
                    FileUtil.deleteFile(url);
                    // The underlying error is logged, but callers receive only the generic
                    // upload-failed code.
                    emitter.onError(new BizException(Error.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed));
                });
        });
    }

    @Override
    public Observable<Boolean> submitQuickFeedback(FeedbackType feedbackSource, String inputContent) {
        HCLog.i(TAG, "submitQuickFeedback start.");
        // The private SDK event is started when this method is called, before any subscription.
        PrivateNativeSDK.getPrivateUtilsApi().startEvent("ut_index_feedback");
        FeedbackModel feedbackModel = new FeedbackModel(feedbackSource, inputContent, true);
        return submitFeedbackToOBS(feedbackModel);
    }

    @Override
    public Observable<Boolean> submitForwardlyFeedback(FeedbackModel model) {
        HCLog.i(TAG, "submitForwardlyFeedback start.");
        PrivateNativeSDK.getPrivateUtilsApi().startEvent("ut_index_feedback");
        // The network check runs on subscription; without a connection the chain fails at once
        // with Network_Disconnected.
        return Observable.create(emitter -> {
            //判断网络
            if (!DeviceUtil.isNetworkConnected(mApplication)) {
                HCLog.e(TAG, Error.Common_Network_Disconnected.toString());
                emitter.onError(new BizException(Error.Common_Network_Disconnected));
                return;
            }
            // Lets the show account from the first flatMap reach the description built in the
            // second.
            String[] showAccount = new String[1];

            LoginInfoCache.getInstance(mApplication).isUserLogin().flatMap(isLogin -> {
                // Logged-out or anonymous requests use a new MyInfoModel whose show account is the
                // literal Anonymous, which the next step recognises by that exact string.
                if (isLogin && !model.isAnonymous()) {
                    return MyInfoCache.getInstance(mApplication).getCacheDataAsyncBlock();
                } else {
                    //用户未登录或者匿名状态
                    MyInfoModel infoModel = new MyInfoModel();
                    infoModel.setShowAccount("Anonymous");
                    return Observable.just(infoModel);
                }
            }).flatMap(myInfoModel -> {
                showAccount[0] = myInfoModel.getShowAccount();
                String uuid = "";
                // The private SDK's uuid replaces the account line when the show account is
                // Anonymous; it stays "" when no login state is available.
                LoginPrivateStateInfo loginPrivateStateInfo = PrivateNativeSDK.getPrivateLoginApi().getLoginPrivateStateInfo();
                if (loginPrivateStateInfo != null) {
                    uuid = loginPrivateStateInfo.getUuid();
                }
                // Example: user text "slow video", phone "123" and show account "abc" give three
                // lines, "slow video", "Feedback phone:123" and "Feedback account:abc", which
                // later go into feedback.txt with CRLF endings.
                StringBuilder feedbackDesc = new StringBuilder();
                //拼接反馈描述
                feedbackDesc.append(model.optUserDesc())
                    .append("\n")
                    .append("Feedback phone:")
                    .append(model.getPhone())
                    .append("\n")
                    .append("Feedback account:")
                    .append(!"Anonymous".equals(showAccount[0]) ? showAccount[0] : uuid);

                // Overwrites any earlier feedback description, so what submitFeedback packages is
                // always this composed text.
                model.setFeedbackDesc(feedbackDesc.toString());
                return submitFeedback(model);
            }).subscribe(emitter::onNext, emitter::onError);
        });
    }

    @Override
    public Observable<Boolean> submitConfKeyLog(String confKeyLogName, String confKeyLogPath) {
        HCLog.i(TAG, "submitConfKeyLog start.");
        // A bare model typed as FEEDBACK_CONF_KEY_LOG; it is used only to collect log size and obs
        // URL for the UT reports.
        FeedbackModel feedbackModel = new FeedbackModel();
        feedbackModel.setFeedbackType(FeedbackType.FEEDBACK_CONF_KEY_LOG);
        PrivateNativeSDK.getPrivateUtilsApi().startEvent("ut_index_feedback");
        //判断网络
        return Observable.create(conKeyLogEmitter -> {
            // Without a connection the source folder is removed and the failure is reported before
            // anything is compressed.
            if (!DeviceUtil.isNetworkConnected(mApplication)) {
                HCLog.e(TAG, Error.Common_Network_Disconnected.toString());
                FileUtil.deleteAllFiles(FileUtil.getFileByPath(confKeyLogPath));
                utHandleFailure(feedbackModel, false, new BizException(Error.Common_Network_Disconnected));
                conKeyLogEmitter.onError(new BizException(Error.Common_Network_Disconnected));
                return;
            }
            // Out parameter for the zip path; it is cleared to "" on failure, which is then also
            // the value the cleanup calls get.
            String[] confKeyLogZipPath = new String[1];
            HCLog.i(TAG, "submitConfKeyLog compress start");
            List<String> fileList = new ArrayList<>();
            fileList.add(confKeyLogPath);
            // confKeyLogName is used unchanged as the zip file name inside outputFilePath.
            if (!FileUtil.compressFiles(fileList, outputFilePath, confKeyLogName, confKeyLogZipPath)) {
                HCLog.e(TAG, "compress file failed");
                confKeyLogZipPath[0] = "";
                FileUtil.deleteAllFiles(FileUtil.getFileByPath(confKeyLogPath));
                utHandleFailure(feedbackModel, false, new BizException(Error.Feedback_UploadFeedbackZip_ZipPathEmpty));
                conKeyLogEmitter.onError(new BizException(Error.Feedback_UploadFeedbackZip_ZipPathEmpty));
                return;
            }
            //网络正常，先压缩日志文件到固定目录下，然后获取上传信息再上传至obs，然后返回上传信息
            getUploadInfo(confKeyLogZipPath[0]).flatMap(
                //上传日志到obs
                tupResult -> uploadConfKeyLogZip(feedbackModel, tupResult, confKeyLogZipPath[0])).subscribe(
                isSuccess -> {
                    HCLog.i(TAG, "[submitConfKeyLog] success.");
                    FileUtil.deleteAllFiles(FileUtil.getFileByPath(confKeyLogPath));
                    //删除上传包
                    FileUtil.deleteFile(confKeyLogZipPath[0]);
                    // Emitted after both the source folder and the zip are deleted, so subscribers
                    // must not expect either file to exist.
                    conKeyLogEmitter.onNext(isSuccess);
                    //UT上报
                    utHandleSuccess(feedbackModel, false);
                }, throwable -> {
                    HCLog.i(TAG, "[submitConfKeyLog] uploadZip failed. error:" + throwable.toString());
                    FileUtil.deleteAllFiles(FileUtil.getFileByPath(confKeyLogPath));
                    //删除上传包
                    FileUtil.deleteFile(confKeyLogZipPath[0]);
                    conKeyLogEmitter.onError(throwable);
                    //UT上报
                    utHandleFailure(feedbackModel, false, throwable);
                });
        });
    }

    /**
     * Same checks and PUT as uploadFeedbackZip, but posts no progress events and deletes no files;
     * submitConfKeyLog removes the zip and the source folder itself.
     */
    @SuppressLint("CheckResult")
    private Observable<Boolean> uploadConfKeyLogZip(FeedbackModel feedbackModel, TupResult uploadInfoResult,
        String url) {
        HCLog.i(TAG, "uploadConfKeyLogZip start");
        return Observable.create(emitter -> {
            if (TextUtils.isEmpty(url)) {
                HCLog.e(TAG, Error.Feedback_UploadFeedbackZip_ZipPathEmpty.toString());
                emitter.onError(new BizException(Error.Feedback_UploadFeedbackZip_ZipPathEmpty));
                return;
            }
            if (!FileUtil.isFile(url)) {
                HCLog.e(TAG, Error.Feedback_UploadFeedbackZip_ZipNotValid.toString());
                emitter.onError(new BizException(Error.Feedback_UploadFeedbackZip_ZipNotValid));
                return;
            }
            if (feedbackModel != null) {
                feedbackModel.setLogSize(FileUtil.getFileSize(url) / 1024);
            }

            JSONObject uploadInfoResultParam = uploadInfoResult.getParam();
            JSONObject info = uploadInfoResultParam.optJSONObject("upload_info_result");
            String uploadServerUrl = info.optString("upload_server_url");
            if (feedbackModel != null) {
                String obsUrl = uploadServerUrl;
                if (obsUrl != null && obsUrl.contains("?")) {
                    int index = obsUrl.indexOf("?");
                    obsUrl = obsUrl.substring(0, index);
                }
                feedbackModel.setObsUrl(obsUrl);
                HCLog.i(TAG, " upload_server_url: " + feedbackModel.getObsUrl());
            }
            RxHttp.putStream(uploadServerUrl)
                .addHeader("Content-Type", info.optString("content_type"))
                .add("file_path", new File(url))
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .asUpload(progress -> {
                    int p = progress.getProgress(); // 获取进度信息
                    // Clamping has no effect beyond the log line below, since this variant posts
                    // no progress events.
                    if (p == -1 || p > 100) {
                        //-1及100以上的时候处理成100
                        p = 100;
                    }
                    if (p == 100) {
                        HCLog.i(TAG, "uploadFeedbackZip success");
                    }
                }).subscribe(s -> {
                    HCLog.i(TAG, "uploadFeedbackZip success");
                    // Emits true once, then completes, so the flatMap in submitConfKeyLog delivers
                    // a single result.
                    emitter.onNext(true);
                    emitter.onComplete();
                }, error -> {
                    HCLog.e(TAG,
                        Error.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed.toString() + "     reason: " + error.toString());
                    emitter.onError(new BizException(Error.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed));
                });
        });
    }

    @Override
    public Observable<Boolean> submitEmailFeedback(Activity act, String emailAddress) {
        HCLog.i(TAG, "submitEmailFeedback start.");
        FeedbackModel feedbackModel = new FeedbackModel(true);
        // The one-argument FeedbackModel constructor is given true; packaging then follows
        // createFeedbackZip's rules, including the 50 MiB limit.
        return createFeedbackZip(feedbackModel, true).subscribeOn(
            Foundation.getThreadHandle().getSubThreadSchedule()).flatMap(zipPath -> sendLogZipByEmail(zipPath, act, emailAddress));
    }

    /**
     * Zips without log cutting, so the whole filtered log folder is packed, then gathers user
     * info, nickname, OPS address and request dependency in sequence before choosing the OPS form
     * post or the TupLogin upload.
     */
    private Observable<Boolean> submitFeedback(FeedbackModel feedbackModel) {
        HCLog.i(TAG, "[submitFeedback] start.");
        return Observable.create(emitter -> {
            // One-element arrays carry the zip path, user model and host across the flatMap steps
            // to the final subscribe.
            String[] zipPath = new String[1];
            boolean hasImages = !feedbackModel.optImagesPath().isEmpty();
            MyInfoModel[] myInfoModelArray = new MyInfoModel[1];
            String[] serverHost = new String[1];
            // The zip is built and the following lookups run on the sub-thread scheduler.
            createFeedbackZip(feedbackModel, false).subscribeOn(
                Foundation.getThreadHandle().getSubThreadSchedule()).flatMap(zipPath1 -> {
                    zipPath[0] = zipPath1;
                    if (!feedbackModel.isAnonymous()) {
                        return MyInfoCache.getInstance(mApplication).getCacheDataAsyncBlock();
                    } else {
                        MyInfoModel myInfoModel = new MyInfoModel();
                        myInfoModel.setShowAccount("Anonymous");
                        return Observable.just(myInfoModel);
                    }
                }).flatMap(myInfoModel -> {
                    myInfoModelArray[0] = myInfoModel;
                    return ConfSysDaoImpl.getInstance(mApplication).getNickName();
                }).flatMap(nickName -> {
                    // Only the Anonymous model gets a name here: the stored nickname or, when
                    // empty, the Bluetooth adapter name; with no adapter the name stays as the
                    // empty nickname.
                    if (myInfoModelArray[0].getShowAccount().equals("Anonymous")) {
                        if (TextUtils.isEmpty(nickName)) {
                            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                            nickName = adapter != null ? adapter.getName() : nickName;
                        }
                        myInfoModelArray[0].setName(nickName);
                    }
                    return UsgConfigImpl.getInstance(mApplication).getOpsAddress();
                }).flatMap(opsAddress -> {
                    // The host is the text after the last "/", e.g. an address ending in
                    // "/ops.host" gives "ops.host"; no "/" or a trailing "/" leaves serverHost[0]
                    // null, which selects the TupLogin upload below.
                    int index = opsAddress.lastIndexOf("/");
                    if (index >= 0 && (index + 1) < opsAddress.length()) {
                        serverHost[0] = opsAddress.substring(index + 1);
                    }
                    // Logs only whether the host is empty, not the host itself.
                    HCLog.i(TAG, "ops addr is empty:" + TextUtils.isEmpty(serverHost[0]));
                    return ContactRequestDepency.waitContactRequestDepency(mApplication);
                }).subscribe(contactRequestDepency -> {
                    // The DTO carries a fixed description title with the user text, the device
                    // model and the user's name, account, phone and email; it is sent as JSON in
                    // the form.
                    FeedbackDTO feedbackDTO = new FeedbackDTO();
                    feedbackDTO.setDescription(new FeedbackDTO.Description("用户主动反馈", feedbackModel.optUserDesc()));
                    feedbackDTO.setTerminalInfo(new FeedbackDTO.TerminalInfo("SOFT", Build.MODEL));
                    feedbackDTO.setUserInfo(new FeedbackDTO.UserInfo(myInfoModelArray[0].getName(),
                        myInfoModelArray[0].getAccount(), feedbackModel.getPhone(), myInfoModelArray[0].getEmail()));
                    // The form is posted to the feedback path on the parsed host using the port
                    // from the request dependency.
                    if (!TextUtils.isEmpty(serverHost[0])) {
                        RxHttp_FormParam formParam = RxHttp.postForm(String.format(Locale.ENGLISH, "https://%s:%d/v1/ops/das/feedback",
                            serverHost[0], contactRequestDepency.getPort()));
                        submitToOPS(feedbackModel, emitter, zipPath[0], hasImages, formParam, contactRequestDepency,
                            feedbackDTO);
                    } else {
                        // Fallback without an OPS host: fetch upload info, PUT the zip, then
                        // delete it and report to UT on both outcomes.
                        getUploadInfo(zipPath[0]).flatMap(result -> uploadFeedbackZip(feedbackModel, result, zipPath[0])).subscribe(result -> {
                            HCLog.i(TAG, "[submitFeedback] uploadFeedbackZip success.");
                            emitter.onNext(result);
                            FileUtil.deleteFile(zipPath[0]);
                            utHandleSuccess(feedbackModel, hasImages);
                        }, throwable -> {
                            HCLog.i(TAG, "[submitFeedback] uploadFeedbackZip failed. error:" + throwable.toString());
                            emitter.onError(throwable);
                            FileUtil.deleteFile(zipPath[0]);
                            utHandleFailure(feedbackModel, hasImages, throwable);
                        });
                    }
                }, e -> {
                    HCLog.e(TAG, "submitFeedback failed:" + e.toString());
                    emitter.onError(e);
                });
        });
    }

    /**
     * Starts a stall watchdog, then posts a multipart form with the auth token, the DTO as JSON
     * and the zip file; the outcome goes to the caller's emitter.
     */
    private void submitToOPS(FeedbackModel feedbackModel, ObservableEmitter<Boolean> emitter, String zipPath,
        boolean hasImages, RxHttp_FormParam formParam,
        ContactRequestDepency requestDepency, FeedbackDTO feedbackDTO) throws UnsupportedEncodingException {
        // Shared with the watchdog: the progress callback writes it and the timer compares it
        // against its last sample.
        int[] currentProgress = new int[] { 0 };
        // The second array is the watchdog's last sample and starts at 0, so an upload that
        // reports no progress in the first 20 s fails on the first check.
        setTimeSchedule(emitter, currentProgress, new int[] { 0 });
        formParam.addHeader("X-Auth-Token", requestDepency.getToken())
            .addHeader("Content-Type", "multipart/form-data")
            .add("feedbackDTO", new Gson().toJson(feedbackDTO))
            .add("file", new File(zipPath))
            .setMultiForm()
            .asUpload(progress -> {
                currentProgress[0] = progress.getProgress(); // 获取进度信息
                HCLog.i(TAG, "[submitFeedback] feedback data uploading...process:" + currentProgress[0] + "%");
                // -1 and values above 100 are shown as 100, so the UI bar completes.
                if (currentProgress[0] == -1 || currentProgress[0] > 100) {
                    currentProgress[0] = 100;
                }
                if (currentProgress[0] == 100) {
                    HCLog.i(TAG, "[submitFeedback] uploadFeedbackZip success");
                }
                // A plain post, not sticky as in uploadFeedbackZip, so only subscribers already
                // registered get these values.
                EventBus.getDefault().post(new FeedbackProgressState(currentProgress[0]));
            })
            .subscribe(s -> {
                // Success clears the fr_exception log folder and the zip, then reports to UT; the
                // failure path deletes only the zip.
                emitter.onNext(true);
                FileUtil.deleteFiles(FileUtil.getFileByPath(Foundation.getLogger().getLogPath() + "fr_exception"));
                FileUtil.deleteFile(zipPath);
                utHandleSuccess(feedbackModel, hasImages);
            }, error -> {
                HCLog.e(TAG, Error.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed.toString() + "     reason: " + error.toString());
                FileUtil.deleteFile(zipPath);
                utHandleFailure(feedbackModel, hasImages, error);
                // The OPS error code OPS.231000005 maps to UpToMaxUploadError, other HTTP status
                // errors and unknown errors to the generic upload failure, and a socket timeout to
                // Network_Disconnected.
                if (error instanceof HttpStatusCodeException) {
                    if (((HttpStatusCodeException) error).getErrorCode().equals("OPS.231000005")) {
                        HCLog.i(TAG, Error.Feedback_GetUploadInfo_UpToMaxUploadError.toString());
                        emitter.onError(new BizException(Error.Feedback_GetUploadInfo_UpToMaxUploadError));
                    } else {
                        emitter.onError(new BizException(Error.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed));
                    }
                } else if (error instanceof SocketTimeoutException) {
                    emitter.onError(new BizException(Error.Common_Network_Disconnected));
                } else {
                    emitter.onError(new BizException(Error.Feedback_UploadFeedbackZip_FeedbackZipUploadFailed));
                }
            });
    }

    /**
     * Samples progress every 20 s after a first 20 s delay; unchanged progress below 100 ends the
     * upload with Network_Disconnected, e.g. 35 at 20 s and still 35 at 40 s fails at 40 s.
     */
    private void setTimeSchedule(ObservableEmitter<Boolean> emitter, int[] currentProgress, int[] lastProgress) {
        Timer timer = new Timer();
        // Disposing the subscriber cancels the timer, so no check fires after the caller has gone
        // away.
        emitter.setCancellable(timer::cancel);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                HCLog.i(TAG, "[submitFeedback] timer lastProgress:" + lastProgress[0]);
                HCLog.i(TAG, "[submitFeedback] timer currentProgress:" + currentProgress[0]);
                // The timer thread calls the emitter directly; a stalled upload is reported here
                // even though the HTTP request itself keeps running.
                if (lastProgress[0] == currentProgress[0] && currentProgress[0] != 100) {
                    HCLog.e(TAG, "[submitFeedback] timer timeout.");
                    timer.cancel();
                    emitter.onError(new BizException(Error.Common_Network_Disconnected));
                    emitter.onComplete();
                } else {
                    // Progress moved, so this becomes the new baseline; reaching 100 stops the
                    // watchdog for good.
                    lastProgress[0] = currentProgress[0];
                    if (lastProgress[0] == 100) {
                        HCLog.i(TAG, "[submitFeedback] upload completed. cancel timer.");
                        timer.cancel();
                    }
                }
            }
        }, 20000L, 20000L);
    }

    /**
     * Reports the feedback type, log flag, user text, image flag, phone, the error, log size in
     * KiB and the obs URL, so those model fields should be set before this call.
     */
    private void utHandleFailure(FeedbackModel feedbackModel, boolean hasImages, Throwable error) {
        Foundation.getUTHandle().addUTSubmitFeedback(feedbackModel.getFeedbackType().getType(),
            feedbackModel.isNeedUploadLog(), feedbackModel.optUserDesc(), hasImages, feedbackModel.getPhone(),
            error, feedbackModel.getLogSize(), feedbackModel.getObsUrl());
    }

    /**
     * Same report as utHandleFailure with a null error, which is what marks the submission as
     * successful.
     */
    private void utHandleSuccess(FeedbackModel feedbackModel, boolean hasImages) {
        Foundation.getUTHandle().addUTSubmitFeedback(feedbackModel.getFeedbackType().getType(),
            feedbackModel.isNeedUploadLog(), feedbackModel.optUserDesc(), hasImages, feedbackModel.getPhone(), null,
            feedbackModel.getLogSize(), feedbackModel.getObsUrl());
    }

    @SuppressLint("CheckResult")
    private Observable<Boolean> submitFeedbackToOBS(FeedbackModel feedbackModel) {

        HCLog.i(TAG, "submitFeedbackToOBS start.");
        // Zips with log cutting, fetches upload info, then PUTs the zip; the zip is deleted and UT
        // is informed on both success and failure.
        return Observable.create(emitter -> {
            String[] zipPath = new String[1];
            boolean hasImages = !feedbackModel.optImagesPath().isEmpty();
            createFeedbackZip(feedbackModel, true).subscribeOn(
                Foundation.getThreadHandle().getSubThreadSchedule()).flatMap(zipPath1 -> {
                    zipPath[0] = zipPath1;
                    //获取上传信息后上传日志到obs
                    return getUploadInfo(zipPath1);
                }).flatMap(result -> uploadFeedbackZip(feedbackModel, result, zipPath[0])).subscribe(result -> {
                    // Deletion comes before emission, so the subscriber sees the result only after
                    // the local zip is gone.
                    FileUtil.deleteFile(zipPath[0]);
                    //UT上报
                    utHandleSuccess(feedbackModel, hasImages);
                    emitter.onNext(result);
                }, throwable -> {
                    FileUtil.deleteFile(zipPath[0]);
                    //UT上报
                    utHandleFailure(feedbackModel, hasImages, throwable);
                    emitter.onError(throwable);
                });
        });
    }

    /**
     * 获取账号信息
     */
    private Map<String, String> getLoginInfo() {
        // Blocks until the login state is known; uuid stays "" when the user is not logged in. If
        // getUUid() fails, its latch is still released and uuid stays "".
        Map<String, String> loginInfoMap = new HashMap<>();
        // Results come back through one-element arrays written by the callbacks; uuid stays "" and
        // isLogin stays false unless filled.
        String[] uuid = {""};
        boolean[] isLogin = new boolean[1];
        CountDownLatch userInfoCountDownLatch = new CountDownLatch(1);
        // This call does not return until isUserLogin has delivered its value, because of the
        // await below.
        LoginInfoCache.getInstance(mApplication).isUserLogin().subscribe(isUserLogin -> {
            isLogin[0] = isUserLogin;
            if (isUserLogin) {
                CountDownLatch uuidCountDownLatch = new CountDownLatch(1);
                //已登录时获取uuid
                LoginInfoCache.getInstance(mApplication).getUUid().subscribe(uuidStr -> {
                    uuid[0] = uuidStr;
                    uuidCountDownLatch.countDown();
                }, throwable -> {
                    HCLog.e(TAG, throwable.toString());
                    uuidCountDownLatch.countDown();
                });
                // Holds the isUserLogin callback until getUUid calls back with a value or an
                // error.
                uuidCountDownLatch.await();
            } else {
                // 未登录
                HCLog.i(TAG, "getUploadInfo user has not login");
            }
            userInfoCountDownLatch.countDown();
        }, throwable -> {
            HCLog.e(TAG, throwable.toString());
        });
        try {
            userInfoCountDownLatch.await();
        } catch (InterruptedException e) {
            HCLog.e(TAG, "[getUploadInfo] await exception:" + e.toString());
        }
        // The flag is stored as the text "true" or "false" and parsed back with Boolean.valueOf in
        // getUploadInfo.
        loginInfoMap.put("uuid", uuid[0]);
        loginInfoMap.put("hasLogin", String.valueOf(isLogin[0]));
        return loginInfoMap;
    }

    /**
     * 通过Tup获取上传信息
     *
     * @param loginSetting 登录设置
     * @param uuid 账号uuid
     * @param isLogin 是否登录
     * @param fileName 文件名
     */
    private Observable<TupResult> getUploadInfoFromTup(LoginSetting loginSetting, String uuid, boolean isLogin,
        String fileName) {
        // Builds the first TupLogin upload-info request from the saved login settings.
        int fileType;
        String proxy = loginSetting.getIsSupportProxy();
        String proxyAddress = loginSetting.getProxyAddress();

        // fileType is 1 only when a proxy flag is set and the proxy address ends with the fixed
        // domain suffix; every other case, including empty values, uses 0.
        if (TextUtils.isEmpty(proxy) || TextUtils.isEmpty(proxyAddress) || !proxyAddress.endsWith("corp.example")) {
            HCLog.i(TAG, "getUploadInfo check proxy fileType set default");
            fileType = 0;
        } else {
            fileType = 1;
        }
        String address = loginSetting.getServerAddress();
        String port = loginSetting.getServerPort();
        int serverPort = 0;
        // A null or non-numeric port leaves 0, since Integer.parseInt throws NumberFormatException
        // for both.
        try {
            serverPort = Integer.parseInt(port);
        } catch (NumberFormatException e) {
            HCLog.e(TAG, "parseInt failed NumberFormatException " + e.toString());
        }
        // Only the base name of the trimmed path is sent, and isLogin is sent as 1 or 0.
        return TupLogin.getInstance()
            .getUploadInfo(new File(fileName.trim()).getName(), fileType, isLogin ? 1 : 0, uuid, address,
                serverPort);
    }

    /**
     * 校验TupResult是否符号条件
     *
     * @param uploadInfoResult TupResult结果
     * @return 校验异常 或者 null
     */
    private BizException checkTupResult(TupResult uploadInfoResult) {
        // Checks run in order: result present, result code 0, param present, inner result key
        // present, inner result not the upload-times limit, upload_info_result present; the first
        // failure decides the error.
        if (uploadInfoResult == null) {
            HCLog.e(TAG, Error.Feedback_GetUploadInfo_TupResultEmpty.toString());
            return new BizException(Error.Feedback_GetUploadInfo_TupResultEmpty);
        }

        if (uploadInfoResult.getResult() != 0) {
            HCLog.e(TAG, Error.Feedback_GetUploadInfo_TupResultError.toString());
            return new BizException(Error.Feedback_GetUploadInfo_TupResultError);
        }

        JSONObject uploadInfoResultParam = uploadInfoResult.getParam();
        if (uploadInfoResultParam == null) {
            HCLog.e(TAG, Error.Feedback_GetUploadInfo_TupParamEmpty.toString());
            return new BizException(Error.Feedback_GetUploadInfo_TupParamEmpty);
        }

        if (!uploadInfoResultParam.has("result")) {
            HCLog.e(TAG, Error.Feedback_GetUploadInfo_TupParamResultEmpty.toString());
            return new BizException(Error.Feedback_GetUploadInfo_TupParamResultEmpty);
        }
        // The inner result code 0, 38 or 60 is then acted on by getUploadInfo.
        int resultParam = uploadInfoResultParam.optInt("result");
        // 表示已经上传了最大日志数量的日志
        if (resultParam == Error.Feedback_USG_Log_Upload_Times_Exceed.getCode()) {
            HCLog.e(TAG, Error.Feedback_USG_Log_Upload_Times_Exceed.toString());
            return new BizException(Error.Feedback_USG_Log_Upload_Times_Exceed);
        }
        if (!uploadInfoResultParam.has("upload_info_result")) {
            HCLog.e(TAG, Error.Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty.toString());
            return new BizException(Error.Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty);
        }
        // null means every check passed.
        return null;
    }

    @SuppressLint("CheckResult")
    private Observable<TupResult> getUploadInfo(String url) {
        // Logged when the Observable is built; getLoginInfo below also runs now, on the calling
        // thread, before subscription.
        HCLog.i(TAG, "getUploadInfo start");
        // Used only for the redirected request and never changed, so that request always sends 0
        // whatever the proxy check chose for the first one.
        int[] fileType = new int[1]; //File type.0:unproxy;1:proxy
        boolean[] hasRedirect = new boolean[1];
        fileType[0] = 0;
        hasRedirect[0] = false;

        //获取账号信息
        Map<String, String> loginInfoMap = getLoginInfo();
        // Read when the method is called, so a later login change does not affect this Observable;
        // subscribeOn on the result does not move this blocking lookup to another thread.
        String uuid = loginInfoMap.get("uuid");
        boolean isLogin = Boolean.valueOf(loginInfoMap.get("hasLogin"));
        // On subscription, settings are loaded from LoginSettingCache and passed to
        // getUploadInfoFromTup for the first request.
        return Observable.create(emitter -> {
            LoginSettingCache.getInstance(mApplication).getCacheDataAsyncBlock().flatMap(
                loginSetting -> getUploadInfoFromTup(loginSetting, uuid, isLogin, url)).flatMap(result -> {
                    // A validation error is pushed straight to the emitter and the inner chain
                    // ends empty, so the subscribe callbacks below never run for it.
                    BizException bizException = checkTupResult(result);
                    if (bizException != null) {
                        emitter.onError(bizException);
                        return Observable.empty();
                    }
                    JSONObject uploadInfoResultParam = result.getParam();
                    int resultParam = uploadInfoResultParam.optInt("result");
                    JSONObject info = uploadInfoResultParam.optJSONObject("upload_info_result");
                    // Inner code 38 with a redirect_url makes one second request to the redirected
                    // host; its result goes to checkUploadInfo, not back through checkTupResult.
                    if (resultParam == 38 && info.has(
                        "redirect_url")) {
                        hasRedirect[0] = true;
                        String redirectUrl = info.optString("redirect_url");
                        if (TextUtils.isEmpty(redirectUrl)) {
                            HCLog.e(TAG, Error.Feedback_GetUploadInfo_TupParamRedirectUrlEmpty.toString());
                            emitter.onError(new BizException(Error.Feedback_GetUploadInfo_TupParamRedirectUrlEmpty));
                            return Observable.empty();
                        }

                        // The parse gives four entries: scheme, ip, domain, port; the ip entry is
                        // preferred as the host when non-empty, otherwise the domain.
                        List<String> parseResult = parseRedirectUrl(redirectUrl);
                        // The port entry starts with ":", which substring(1) removes; a redirect
                        // with no port gives "0" and so port 0.
                        String port = (!TextUtils.isEmpty(parseResult.get(3))) ? parseResult.get(
                            3).substring(1) : "0";
                        int serverPort = 0;
                        try {
                            serverPort = Integer.parseInt(port);
                        } catch (NumberFormatException e) {
                            HCLog.e(TAG, "parseInt failed exception " + e.toString());
                        }
                        return TupLogin.getInstance()
                            .getUploadInfo(new File(url.trim()).getName(), fileType[0], isLogin ? 1 : 0, uuid,
                                (!TextUtils.isEmpty(parseResult.get(1))) ? parseResult.get(1)
                                    : parseResult.get(2), serverPort);
                    } else if (resultParam == 60) {
                        HCLog.e(TAG, Error.Feedback_GetUploadInfo_UpToMaxUploadError.toString());
                        emitter.onError(new BizException(Error.Feedback_GetUploadInfo_UpToMaxUploadError));
                        return Observable.empty();
                    } else if (resultParam != 0) {
                        HCLog.e(TAG, Error.Feedback_GetUploadInfo_TupParamResultError.toString());
                        emitter.onError(new BizException(Error.Feedback_GetUploadInfo_TupParamResultError));
                        return Observable.empty();
                    }
                    // 全部绿灯，继续后续流程
                    return Observable.just(result);
                }).subscribe(result -> {
                    // hasRedirect was set during the flatMap above, before this callback, so
                    // checkUploadInfo knows which kind of result it received.
                    checkUploadInfo(hasRedirect[0], emitter, result);
                }, error -> {
                    // Errors from the settings cache or the TUP call are logged and passed to the
                    // emitter.
                    HCLog.e(TAG, "[getUploadInfo] failed:" + error.toString());
                    emitter.onError(error);

                });
        });
    }

    /**
     * The extra null checks apply only to redirected results; a first-request result already
     * passed checkTupResult before reaching here.
     */
    private void checkUploadInfo(boolean hasRedirect, ObservableEmitter<TupResult> emitter, TupResult result) {
        if (hasRedirect) {
            if (result == null) {
                HCLog.e(TAG, Error.Feedback_GetUploadInfo_TupResultEmpty.toString());
                emitter.onError(new BizException(Error.Feedback_GetUploadInfo_TupResultEmpty));
                return;
            }
            if (result.getParam() == null) {
                HCLog.e(TAG, Error.Feedback_GetUploadInfo_TupParamEmpty.toString());
                emitter.onError(new BizException(Error.Feedback_GetUploadInfo_TupParamEmpty));
                return;
            }
            JSONObject info = result.getParam().optJSONObject("upload_info_result");
            if (info == null) {
                HCLog.e(TAG, Error.Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty.toString());
                emitter.onError(new BizException(Error.Feedback_GetUploadInfo_TupParamUploadInfoResultEmpty));
                return;
            }
        }
        HCLog.i(TAG, "getUploadInfo success");
        emitter.onNext(result);
    }

    /**
     * 解析重定向url
     *
     * @param redirectUrl 重定向url
     */
    private List<String> parseRedirectUrl(String redirectUrl) {
        // 定义https前缀的正则表达式
        String httpsRegex = "(https\\:\\/\\/)";
        // 定义ip地址的正则表达式
        String ipRegex = ":(\\d+\\.\\d+\\.\\d+\\.\\d+)";
        // 定义域名的正则表达式
        String domainRegex = "((?:[0-9a-zA-Z\\u4E00-\\u9FA5\\uF900-\\uFA2D]+[.])+[0-9a-zA-Z\\u4E00-\\u9FA5\\uF900-\\uFA2D]+)";
        // 定义端口号的正则表达式
        String portRegex = "(?:\\:(\\d+))+";

        // 正则表达式列表
        List<String> regexList = Arrays.asList(httpsRegex, ipRegex, domainRegex, portRegex);

        // 创建列表以保存解析结果
        List<String> result = new ArrayList<>();
        // 循环使用每个正则表达式解析字符串
        for (String regex : regexList) {
            // 创建Pattern对象
            Pattern pattern = Pattern.compile(regex);

            // 创建Matcher对象
            Matcher matcher = pattern.matcher(redirectUrl);

            // 查找第一个匹配项
            if (matcher.find()) {
                // group() is the whole match, so the ip entry keeps its leading ":" and the port
                // entry looks like ":8443"; for a redirect whose host is a dotted name with port
                // 8443, entry 2 is that name and entry 3 is ":8443".
                result.add(matcher.group());
            } else { // 如果没有找到匹配项，就添加一个空字符串
                result.add("");
            }
        }
        // There are always exactly four entries in fixed order, so callers can read indexes 1 to 3
        // without bounds checks.
        return result;
    }

    /**
     * 生成需要压缩的文件
     *
     * @param feedbackDesc 问题描述
     * @param imagesList 图片list
     * @param destDir 要压缩的文件目录
     * @return 是否操作成功
     */
    private boolean createFeedbackFile(String feedbackDesc, List<String> imagesList, String destDir) {
        HCLog.i(TAG, "createFeedbackFile start");
        try {
            // Wipes destDir before recreating it, so files from a previous run are not packaged
            // again.
            FileUtil.deleteDirOrFile(destDir);
            FileUtil.creatDir(destDir);
            //写反馈描述到feedback.txt
            if (!TextUtils.isEmpty(feedbackDesc)) {
                // 将反馈描述字符串中的换行符换成回车
                feedbackDesc = feedbackDesc.replaceAll("\\n", "\r\n");
                // The newline-to-CRLF conversion just above means "a\nb" is written as "a\r\nb".
                HCLog.i(TAG, "createFeedbackFile write feedbackDesc");
                FileUtil.writeStringToFile(destDir, "feedback.txt", feedbackDesc);
            } else {
                HCLog.i(TAG, "createFeedbackFile feedbackDesc is null");
            }

            //拷贝图片到指定路径
            if (imagesList.size() != 0) {
                HCLog.i(TAG, "createFeedbackFile copy image");
                // 提交文件
                for (String imageUrl : imagesList) {
                    File image = new File(imageUrl);
                    // Only the source file name is kept, so two images with the same name in
                    // different folders land on one file in destDir, and the later copy is the one
                    // that remains.
                    FileUtil.copyFile(imageUrl, destDir + image.getName());
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from the file helpers becomes false, which the caller turns
            // into FeedbackFileCreateFailed.
            HCLog.e(TAG, "zipFeedbackFile makeDir exception = " + e);
            return false;
        }

        return true;
    }

    /**
     * 1.删除过期日志
     * 2.过滤无效后缀
     * 3.根据知识库要求，关键日志依次截取关键时间的数据
     *
     * @param filePath 日志根目录
     * @return 日志文件夹列表
     */
    private List<String> checkLogsDir(String filePath, FeedbackModel feedbackModel, boolean needCut) {
        // These steps change the live log folder itself: expired files and files with unlisted
        // suffixes are deleted there, not in a copy.
        List<String> fileList = new LinkedList<>();
        try {
            //删除过期日志
            deleteExpiredLog(filePath);
            //过滤无效后缀
            Set<String> validSuffixList = getValidSuffix();
            // Walks all subfolders; only files whose suffix is in getValidSuffix survive.
            deleteInvalidFile(filePath, validSuffixList);

            // With cutting, the list holds selected top-level files, the rtc folder path and
            // chosen dataconf files; without cutting it holds only the log root path.
            if (needCut) {
                //根据知识库要求，关键日志依次截取关键时间的数据
                cutImportantLog(filePath, fileList, feedbackModel.isQuickFeedback());
                //拼接rtc文件夹
                fileList.add(filePath + "rtc");
                // Adds up to ten newest dataconf files plus any oper_0 or agent_0 ones; nothing is
                // added if the dataconf folder cannot be read.
                cutDataConfLog(filePath, fileList);
            } else {
                //添加日志文件夹
                fileList.add(filePath);
            }
        } catch (IOException e) {
            // An IOException from deleteExpiredLog skips filtering and selection, so the list
            // stays empty; with cutting, handleLog then fails.
            HCLog.e(TAG, e.toString());
        }
        return fileList;
    }

    /**
     * 获取关键日志文件
     *
     * @param filePath 日志文件路径
     */
    private void cutDataConfLog(String filePath, List<String> fileList) {
        // Picks files from the dataconf subfolder by modification time and name and appends their
        // paths to fileList.
        List<String> dataConfLog = new ArrayList<>();
        String dataConfPath = filePath + "dataconf";
        try {
            Map<String, Long> fileAndModifyDateMap = new HashMap<>();
            // Fills a map from file path to modification time for the dataconf folder; it is
            // copied into a list so it can be sorted.
            fileAndModifyDateMap = FileUtil.getFilesPathAndModifyTime(dataConfPath, fileAndModifyDateMap);
            List<Map.Entry<String, Long>> list = new LinkedList<>(fileAndModifyDateMap.entrySet());
            // Newest first by modification time, with null entries placed last.
            Collections.sort(list, (o1, o2) -> {
                if (o1 == null && o2 == null) {
                    return 0;
                }
                if (o1 == null) {
                    return 1;
                }
                if (o2 == null) {
                    return -1;
                }
                if (o1.getValue() > o2.getValue()) {
                    return -1;
                } else if (o1.getValue() < o2.getValue()) {
                    return 1;
                }
                return 0;
            });

            int dataConfNum = 0;
            for (Map.Entry file : list) {
                String filePathTmp = (String) file.getKey();
                File fileTmp = new File(filePathTmp);
                String fileName = fileTmp.getName();
                // Takes the ten newest files whose names start with dataconf, plus every file
                // whose name contains dataconf_oper_0 or dataconf_agent_0; with twelve dataconf
                // files, the two oldest are still added if their names contain one of those
                // markers.
                if (fileName.startsWith("dataconf") && dataConfNum < 10) {
                    dataConfLog.add(filePathTmp);
                    dataConfNum++;
                } else if (fileName.contains("dataconf_oper_0") || fileName.contains(
                    "dataconf_agent_0")) {
                    dataConfLog.add(filePathTmp);
                }
            }

            // Appended after the earlier entries; nothing is added when reading the folder throws
            // IOException.
            fileList.addAll(dataConfLog);
        } catch (IOException e) {
            HCLog.e(TAG, "[cutDataConfLog]: " + e.toString());
        }
    }

    /**
     * 根据知识库要求，关键日志依次截取关键时间的数据
     */
    private void cutImportantLog(String filePath, List<String> fileList, boolean isQuickFeedback) {
        // Only the top level of the log folder is scanned; a null listing adds nothing.
        File[] files = new File(filePath).listFiles();
        if (files == null) {
            return;
        }
        for (File logFile : files) {
            boolean isAvailable = false;
            String name = logFile.getName();
            for (ImportantLogEnum impt : ImportantLogEnum.values()) {
                // The first enum entry whose log name is a prefix of the file name decides,
                // because of the break below.
                if (name != null && name.startsWith(impt.getLogName())) {
                    // Quick feedback drops files matched by an entry whose name contains hme or
                    // HME; every other matched file is kept.
                    if (isQuickFeedback && (impt.getLogName().contains("hme") || impt.getLogName()
                        .contains("HME"))) {
                        isAvailable = false;
                    } else {
                        isAvailable = true;
                    }
                    break;
                }
            }
            if (isAvailable) {
                fileList.add(logFile.getPath());
            }
        }
    }

    /**
     * 删除过期的日志
     *
     * @param filePath 日志文件所在路径
     */
    private void deleteExpiredLog(String filePath) throws IOException {
        // Deletes every file in the map returned by getFilesPathAndModifyTime for this path whose
        // modification time is older than the limit below.
        HCLog.i(TAG, "deleteExpiredLog start");
        Map<String, Long> filesPathAndModifyTime = new HashMap<>();
        filesPathAndModifyTime = FileUtil.getFilesPathAndModifyTime(filePath, filesPathAndModifyTime);
        for (Map.Entry entry : filesPathAndModifyTime.entrySet()) {
            Long modifyTime = (Long) entry.getValue();
            Calendar todayCalendar = Calendar.getInstance();
            long todayTimeInMillis = todayCalendar.getTimeInMillis();
            long interval = todayTimeInMillis - modifyTime;
            // 1296000000 ms is 15 days; a file last changed 16 days ago has an interval of
            // 1382400000 and is deleted.
            if (interval > 1296000000L) {
                HCLog.i(TAG, "deleteExpiredLog, file path = " + entry.getKey() + ", interval = " + interval);
                FileUtil.deleteFile(new File((String) entry.getKey()));
            } else {
                HCLog.i(TAG, "deleteExpiredLog, internal < limit");
            }
        }
    }

    /**
     * 从目录中过滤后缀
     *
     * @param filePath 反馈校验后的文件夹
     * @param validSuffix 筛选过的文件
     */
    private void deleteInvalidFile(final String filePath, final Set<String> validSuffix) {
        // Breadth-first walk using a list as a queue: folders are appended and taken from the
        // front.
        final List<File> files = new ArrayList<>();
        files.add(new File(filePath));
        while (!files.isEmpty()) {
            File[] list = files.get(0).listFiles();
            files.remove(0);
            // A null listing ends the whole walk, not just this branch, so folders still queued
            // are not checked.
            if (list == null) {
                return;
            }
            for (File file : list) {
                if (!file.isDirectory()) {
                    String filename = file.getName();
                    // The suffix is the text after the last dot; a name with no dot gives the
                    // whole name, e.g. "core" is checked as "core" and deleted, while "a.log_bak"
                    // gives "log_bak" and is kept.
                    String suffix = filename.substring(filename.lastIndexOf(".") + 1);
                    if (!validSuffix.contains(suffix)) {
                        HCLog.i(TAG, "filterFileSuffix find invalid suffix, filename = " + filename);
                        FileUtil.deleteFile(file);
                    }
                } else {
                    files.add(file);
                }
            }
        }
    }

    /**
     * 过滤日志文件后压缩，并拷贝到目标路径
     */
    private boolean handleLog(String destDir, FeedbackModel feedbackModel, boolean needCut) {
        //校验日志文件夹
        HCLog.i(TAG, "checkLogsDir start");
        // Returns false when the logger has no log path; otherwise builds log.zip inside that
        // folder and copies it to destDir.
        String logPath = Foundation.getLogger().getLogPath();
        if (TextUtils.isEmpty(logPath)) {
            return false;
        }
        List<String> fileList = checkLogsDir(logPath, feedbackModel, needCut);
        boolean result;
        HCLog.i(TAG, "log compress start");
        // log.zip is written into the log folder itself and copied to destDir; createFeedbackFile
        // deletes this original afterwards.
        String zipPath = logPath + "log.zip";
        //压缩日志文件夹
        if (!needCut) {
            // Without cutting, the whole log folder is zipped; with cutting, only the selected
            // paths; an empty selection counts as failure.
            result = FileUtil.compress(logPath, zipPath);
        } else if (!fileList.isEmpty()) {
            result = FileUtil.compressFiles(fileList, logPath, "log.zip", null);
        } else {
            result = false;
        }
        // A failed compress stops here before any copy, so destDir never gets a partial log.zip.
        if (!result) {
            HCLog.e(TAG, "log compress failed");
            return false;
        }
        //拷贝压缩的日志文件到目标路径
        return FileUtil.copyFile(zipPath, destDir + "log.zip");
    }

    /**
     * 获取有效后缀列表
     */
    private Set<String> getValidSuffix() {
        // Matched case-sensitively against the text after the last dot, so a file ending in ".LOG"
        // would be deleted by deleteInvalidFile.
        Set<String> validSuffix = new HashSet<>();
        validSuffix.add("log");
        validSuffix.add("log_bak");
        validSuffix.add("txt");
        validSuffix.add("ini");
        validSuffix.add("zip");
        validSuffix.add("dmp");
        validSuffix.add("exc");
        validSuffix.add("idx");
        validSuffix.add("keystore");
        validSuffix.add("keystoreBak");
        return validSuffix;
    }

    /**
     * 压缩并上传媒体跟踪日志
     */
    @Override
    public Observable<Boolean> uploadMediaTraceLog(List<String> files) {
        // Validates the list, zips it into outputFilePath, then fetches upload info and PUTs the
        // zip; a null or empty list fails with Common_Api_ArgsError.
        return Observable.create(emitter -> {
            if (files == null || files.isEmpty()) {
                HCLog.e(TAG, "uploadMediaTraceLog param is null or empty");
                emitter.onError(new BizException(Error.Common_Api_ArgsError));
                return;
            }
            HCLog.i(TAG, "uploadMediaTraceLog start" + ", pathList=" + files);
            // The timestamp uses the yyyyMMdd_HHmmss format, unlike the millisecond format of
            // buildActiveFeedbackFileName.
            String nowDate = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Calendar.getInstance().getTime());
            // getLogShowName is called with no keyword and not anonymous, so it blocks on login
            // lookups; account "abcdefgh" would give "abxxxxgh_MediaTrace_" followed by the
            // timestamp and .zip.
            String zipName = getLogShowName(null, false) + "_MediaTrace_" + nowDate + ".zip";
            if (FileUtil.compressFiles(files, outputFilePath, zipName, null)) {
                String targetFilePath = outputFilePath + zipName;
                // uploadFeedbackZip deletes the zip after the PUT, on success and on failure
                // alike.
                getUploadInfo(targetFilePath)
                    .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                    .flatMap(result -> uploadFeedbackZip(new FeedbackModel(), result, targetFilePath))
                    .subscribe(emitter::onNext, emitter::onError);
            } else {
                emitter.onError(
                    new BizException(Error.Feedback_CreateFeedbackZip_FeedbackFileCompressFailed));
            }
        });
    }

    @Override
    public Observable<Boolean> uploadCrashLog(List<String> files, String zipName) {
        // Runs when the method is called, before subscription: old zips in outputFilePath whose
        // names contain both fixed substrings below are removed.
        File[] fileList = new File(outputFilePath).listFiles();
        // The listing is taken first; when the folder does not exist the loop is skipped and the
        // listing is not used.
        if(new File(outputFilePath).exists()) {
            for (File file : fileList) {
                if (file.isFile()) {
                    String name = file.getName();
                    if (name.contains("crash") && name.contains("huaweimeeting")) {
                        //删除上次保存的崩溃日志压缩包
                        file.delete();
                    }
                }
            }
        }

        // On subscription, builds a feedback folder with a cut log, zips it together with the
        // given files under zipName, then uploads.
        return Observable.create(emitter -> {
            if (files == null || files.isEmpty()) {
                emitter.onError(new IllegalArgumentException("pathList is null"));
                return;
            }
            String[] destDir = new String[1];
            String[] zipPath = new String[1];
            // The model carries the crash type and the description "Keywords:crash", which
            // createFeedbackFile writes into feedback.txt.
            FeedbackModel feedbackModel = new FeedbackModel(true);
            feedbackModel.setFeedbackType(FeedbackType.CRASH_FEEDBACK);
            feedbackModel.setFeedbackDesc("Keywords:crash");
            //创建反馈文件
            createFeedbackFile(feedbackModel, true).flatMap(feedbackDestDir -> {
                // Kept so the feedback folder can be deleted after the upload ends, whatever its
                // result.
                destDir[0] = feedbackDestDir;
                // Changes the caller's list by appending the working folder, so the list must be
                // modifiable; one from Arrays.asList or List.of would throw here.
                files.add(feedbackDestDir);
                //压缩创建的文件和传入的文件
                if (FileUtil.compressFiles(files, outputFilePath, zipName, null)) {
                    // The zip path is outputFilePath + zipName, the same name compressFiles was
                    // given.
                    zipPath[0] = outputFilePath + zipName;
                    return getUploadInfo(zipPath[0]);
                } else {
                    HCLog.e(TAG, "[uploadCrashLog] compress failed");
                    emitter.onError(new BizException(Error.Feedback_CreateFeedbackZip_FeedbackFileCompressFailed));
                    // After the error has been emitted the chain is ended with an empty Observable.
                    return Observable.empty();
                }
            }).flatMap(result -> uploadFeedbackZip(feedbackModel, result, zipPath[0])).subscribe(isSuccess -> {
                HCLog.i(TAG, "[uploadCrashLog] success:" + isSuccess);
                // The working folder is removed on both outcomes, while uploadFeedbackZip has
                // already deleted the zip.
                FileUtil.deleteAllFiles(new File(destDir[0]));
                emitter.onNext(isSuccess);
                // No images are ever set on this model, so the image flag reported to UT is false.
                utHandleSuccess(feedbackModel, !feedbackModel.optImagesPath().isEmpty());
            }, throwable -> {
                HCLog.e(TAG, "[uploadCrashLog] error:" + throwable.toString());
                FileUtil.deleteAllFiles(new File(destDir[0]));
                emitter.onError(throwable);
                utHandleFailure(feedbackModel, !feedbackModel.optImagesPath().isEmpty(), throwable);
            });
        });
    }
}
