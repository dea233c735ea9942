/*
 * Runs one background worker that takes model descriptions from a blocking queue and skips any
 * that is incomplete, needs a newer client, or is already unpacked at the same or a newer version.
 * Otherwise it downloads the package zip with RxHttp, checks its SHA-256 and unzips it into that
 * model's directory. A download resumes from its partial temp file when the preference store
 * records the same version as in progress; the installed version is recorded only after a
 * successful unzip. Conference, call and network callbacks pause the worker and abort the running
 * download, and resume it once the meeting, call or outage ends. init must run before the other
 * instance methods, because it creates the pause and download flags they read.
 */
package com.huawei.hwmbiz.dynamicmodel;

import android.text.TextUtils;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.util.SHA256Utils;
import com.huawei.hwmbiz.util.VersionUtils;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.constant.UTConstants;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.ZipUtil;
import com.huawei.hwmfoundation.utils.network.NetworkChangeObserver;
import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.hwmfoundation.utils.network.NetworkType;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.RxHttp;

/**
 * Singleton whose run loop handles one model at a time: downloadModel blocks inside
 * blockingSubscribe, so the next model is taken from the queue only after the current one has
 * succeeded or failed.
 */
public class DynamicModelManager implements Runnable {
    private static final String TAG = DynamicModelManager.class.getSimpleName();

    private static DynamicModelManager instance = new DynamicModelManager();

    /**
     * Assigned in init; isRunning reads its state.
     */
    private static Thread thread;

    /**
     * Models waiting to be handled. addDynamicModelInfo keeps at most one entry per name, and
     * failed downloads are appended again at the tail.
     */
    private LinkedBlockingQueue<DynamicModelInfo> dynamicModelInfos = new LinkedBlockingQueue<>();

    /**
     * Set by pause and cleared by resume. The worker reads it before each model and on every
     * progress callback of a running download.
     */
    private AtomicBoolean isPause;

    /**
     * True from the start of a download until the error or completion handler clears it.
     */
    private AtomicBoolean isDownloading;

    /**
     * Monitor that the worker waits on while paused; resume notifies it.
     */
    private final Object busyLock = new Object();

    private OnDownloadProgressChangedListener listener;

    /**
     * Set by the caller and used to turn the queue size into counts of finished models.
     */
    private int totalModels;

    /**
     * Relative to the app's external files directory, with %s replaced by the model name; for a
     * model named "m" the zip lands at download/m/model.zip and unpacks into m/.
     */
    public static final String DOWNLOADED_MODEL_PATH = "/download/%s/model.zip";

    public static final String TEMP_MODEL_PATH = "/download/%s/model.temp";

    public static final String UNZIPPED_MODEL_PATH = "/%s/";

    /**
     * Appended to the model name to form preference keys. The downloading key holds the version of
     * a partial temp file; the downloaded key holds the version that was unpacked.
     */
    public static final String DOWNLOADING_MODEL_VERSION_KEY = "_downloading_model_version";

    public static final String DOWNLOADED_MODEL_VERSION_KEY = "_downloaded_model_version";

    private DynamicModelManager() {
    }

    public static DynamicModelManager getInstance() {
        return instance;
    }

    /**
     * Starts the worker thread, sets both flags to false and registers the callbacks that call
     * pause and resume. Those callbacks need the flags, so this method must run first.
     */
    public void init() {
        thread = new Thread(this, "DynamicModelManager");
        thread.start();
        isPause = new AtomicBoolean(false);
        isDownloading = new AtomicBoolean(false);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        PrivateNativeSDK.getPrivateCallApi().addPrivateCallNotifyCallback(privateConfCallNotifyCallback);
        NetworkChangeReceiver.registerObserver(networkChangeObserver);
    }

    /**
     * Removes any queued entry with the same name, so only the newest info for a model waits. The
     * new entry goes to the tail. A model the worker has already taken is not affected.
     */
    public void addDynamicModelInfo(DynamicModelInfo dynamicModelInfo) {
        if (dynamicModelInfo == null) {
            HCLog.i(TAG, "<DynamicModel> dynamicModelInfo == null");
            return;
        }
        HCLog.i(TAG, "<DynamicModel> addDynamicModelInfo " + dynamicModelInfo.getModelName());
        Iterator<DynamicModelInfo> iterator = dynamicModelInfos.iterator();
        while (iterator.hasNext()) {
            DynamicModelInfo info = iterator.next();
            if (info.getModelName().equals(dynamicModelInfo.getModelName())) {
                iterator.remove();
            }
        }
        dynamicModelInfos.add(dynamicModelInfo);
    }

    @Override
    public void run() {
        // Never ends. An interrupt while waiting for the queue is logged and the loop waits again.
        while (true) {
            try {
                start(dynamicModelInfos.take());
            } catch (InterruptedException e) {
                HCLog.e(TAG, e.toString());
            }
        }
    }

    private void start(DynamicModelInfo dynamicModelInfo) {
        HCLog.i(TAG, "<DynamicModel> start " + dynamicModelInfo.getModelName());
        // The flag is checked again after every wake-up, so a spurious wake-up or an interrupt
        // sends the worker back to waiting while still paused.
        synchronized (busyLock) {
            while (isPause.get()) {
                HCLog.i(TAG, "<DynamicModel> pause DynamicModelManager thread");
                try {
                    busyLock.wait();
                } catch (InterruptedException e) {
                    HCLog.i(TAG, "<DynamicModel> continue ");
                }
            }
        }
        // A model that fails a check is dropped without being re-queued.
        if (!checkDynamicModelParam(dynamicModelInfo)) {
            HCLog.i(TAG, "<DynamicModel> checkDynamicModelParam failed, so return");
            return;
        }

        if (isCurVersionLessThanMinVersion(dynamicModelInfo)) {
            HCLog.i(TAG, "<DynamicModel> cur version less than min version, so return");
            return;
        }

        // Downloads when the model directory is missing or empty, or when the server version is
        // greater than the recorded one. For example, with 1.2 recorded and files present, server
        // 1.3 downloads and server 1.2 is skipped.
        if (isModelExist(dynamicModelInfo) && !isNewModel(dynamicModelInfo)) {
            HCLog.i(TAG, "<DynamicModel> " + dynamicModelInfo.getModelName() + " model is exist and not a new version");
            return;
        }
        downloadModel(dynamicModelInfo);
    }

    /**
     * Does not stop a running download directly. The next progress callback sees the flag and
     * throws, which aborts it.
     */
    public void pause() {
        isPause.set(true);
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * The flag is cleared before notifying, so the woken worker sees false and leaves its wait
     * loop.
     */
    public void resume() {
        isPause.set(false);
        synchronized (busyLock) {
            busyLock.notifyAll();
        }
    }

    public boolean isRunning() {
        HCLog.i(TAG, "<DynamicModel> isRunning: isPause " + isPause.get() + "Thread.State " + thread.getState() + " isDownloading " + isDownloading);
        // An idle worker blocked on the queue is in WAITING state, so this returns true only while
        // the thread is runnable or a download is in progress, and never while paused.
        return !isPause.get() && (thread.getState() == Thread.State.RUNNABLE || isDownloading.get());
    }

    /**
     * All five fields must be non-empty; the SHA-256 is needed later to verify the zip.
     */
    private boolean checkDynamicModelParam(DynamicModelInfo dynamicModelInfo) {
        return !TextUtils.isEmpty(dynamicModelInfo.getModelName()) &&
                !TextUtils.isEmpty(dynamicModelInfo.getUrl()) &&
                !TextUtils.isEmpty(dynamicModelInfo.getModelVersion()) &&
                !TextUtils.isEmpty(dynamicModelInfo.getClientMinVersion()) &&
                !TextUtils.isEmpty(dynamicModelInfo.getModelSHA256());
    }

    /**
     * True when the unzip directory has at least one entry. Model names without a directory give
     * an empty path and count as absent.
     */
    private boolean isModelExist(DynamicModelInfo dynamicModelInfo) {
        String path = getModelPath(dynamicModelInfo);
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File[] files = file.listFiles();
        return files != null && files.length > 0;
    }

    /**
     * Only two model names map to directories; any other name yields an empty string.
     */
    private String getModelPath(DynamicModelInfo dynamicModelInfo) {
        String path = "";
        if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.VIRTUAL_BACKGROUND.getName())) {
            path = getVirtualBackgroundModelPath();
        } else if (dynamicModelInfo.getModelName().equals(USGDynamicModelEnum.SUPER_RESOLUTION.getName())) {
            path = getSuperResolutionModelPath();
        }
        return path;
    }

    /**
     * Moves the finished download to model.zip, hashes it and compares the hash without regard to
     * case. On a mismatch it returns before unzipping, so the recorded version stays unchanged and
     * the model is treated as not new next time.
     */
    private void processModelZip(DynamicModelInfo dynamicModelInfo, String downloadPathName) {
        File modelZipFile = new File(FileUtil.getExternalFilesDir(Utils.getApp()) + String.format(DynamicModelManager.DOWNLOADED_MODEL_PATH, dynamicModelInfo.getModelName()));
        File file = new File(downloadPathName);
        file.renameTo(modelZipFile);
        String fileSHA256 = SHA256Utils.getSHA256(modelZipFile.getPath());
        if (!dynamicModelInfo.getModelSHA256().equalsIgnoreCase(fileSHA256)) {
            HCLog.e(TAG, "<DynamicModel> verify " + dynamicModelInfo.getModelName() + " model zip failed! ");
            return;
        }
        String outputDirectory = getModelPath(dynamicModelInfo);
        // The old contents are deleted before unzipping, so files from a previous version do not
        // remain beside the new ones.
        FileUtil.deleteFiles(new File(outputDirectory));
        try (FileInputStream fileInputStream = new FileInputStream(modelZipFile)) {
            HCLog.i(TAG, "<DynamicModel> unzip " + dynamicModelInfo.getModelName() + " model file ");
            ZipUtil.unZipFile(fileInputStream, outputDirectory);
            // Reached only when unZipFile returns without an IOException, so a failed unzip leaves
            // no downloaded version recorded.
            saveDownloadedModelVersion(dynamicModelInfo.getModelName(), dynamicModelInfo.getModelVersion());
        } catch (IOException e) {
            HCLog.e(TAG, "<DynamicModel> " + e.toString());
        }
        modelZipFile.delete();
    }

    private void downloadModel(DynamicModelInfo dynamicModelInfo) {
        HCLog.i(TAG, "<DynamicModel> downloadModel " + dynamicModelInfo.getModelName());
        // Partial data is written here; RxHttp passes the finished path to the success handler.
        String tempPathName = FileUtil.getExternalFilesDir(Utils.getApp()) + String.format(TEMP_MODEL_PATH, dynamicModelInfo.getModelName());

        long range = 0;
        // For example, if 3145728 bytes of the same version were written before an interruption,
        // range becomes 3145728 and the download continues from that offset; otherwise it starts
        // from 0.
        if (isResumableDownload(dynamicModelInfo)) {
            File file = new File(tempPathName);
            range = file.length();
            HCLog.i(TAG, "<DynamicModel> resume downloading model offset size: " + range);
        }

        // Recording the version before the transfer lets a later attempt resume if this one is
        // interrupted. The success handler clears it again.
        saveDownloadingModelVersion(dynamicModelInfo.getModelName(), dynamicModelInfo.getModelVersion());
        isDownloading.set(true);

        RxHttp.get(dynamicModelInfo.getUrl()).
                asDownload(tempPathName, range, progress -> {
                    if (listener != null) {
                        // Progress arrives as a percentage, so 45 becomes 0.45 for the listener.
                        listener.onCurProgressChanged(progress.getProgress() / 100.0);
                    }
                    if (isPause.get()) {
                        // Throwing here aborts the transfer and sends control to the error
                        // handler, which re-queues the model without counting a failure.
                        throw new RuntimeException("pause downloading");
                    }
                })
                .blockingSubscribe(downloadPathName -> {
                    HCLog.i(TAG, "<DynamicModel> onNext download model success");
                    // The downloaded version is saved in processModelZip only after the hash
                    // check and unzip succeed.
                    saveDownloadingModelVersion(dynamicModelInfo.getModelName(), "");
                    processModelZip(dynamicModelInfo, downloadPathName);
                    if (listener != null) {
                        // Finished count is the total minus what is still queued; with a total of
                        // 3 and one queued, the listener gets 2 of 3. onFinish fires once the
                        // queue is empty.
                        listener.onDownloadedModelsChanged(totalModels - dynamicModelInfos.size(), totalModels);
                        if (dynamicModelInfos.size() == 0) {
                            listener.onFinish();
                        }
                    }
                    addUTDownload("success", "", dynamicModelInfo);
                }, throwable -> {
                    // Runs on the worker thread, since blockingSubscribe delivers its callbacks on
                    // the calling thread.
                    HCLog.e(TAG, throwable.toString());
                    addUTDownload("fail", throwable.toString(), dynamicModelInfo);
                    int failTimes = dynamicModelInfo.getFailTimes();
                    HCLog.i(TAG, dynamicModelInfo.getModelName() + " failed " + failTimes + " times");
                    // Each failure re-queues the model until it has failed five times (counts 0
                    // through 4 re-queue). The count is increased after the check, so a model is
                    // tried at most six times in all. A failure caused by a pause re-queues the
                    // model without being counted.
                    boolean paused = isPause.get();
                    if (failTimes < 5 || paused) {
                        dynamicModelInfos.add(dynamicModelInfo);
                    }
                    if (!paused) {
                        dynamicModelInfo.setFailTimes(++failTimes);
                    }
                    if (listener != null) {
                        listener.onFinish();
                    }
                    // Clearing the flag lets isRunning report false while the worker waits for the
                    // next model.
                    isDownloading.set(false);
                }, () -> {
                    // Follows the success handler, so a successful download also clears the
                    // downloading flag here.
                    HCLog.i(TAG, "<DynamicModel> onComplete");
                    isDownloading.set(false);
                });
    }

    /**
     * Builds a user-track event for a download result: errorCode is "0" on success and otherwise
     * the errorType text, such as "fail".
     */
    private void addUTDownload(String errorType, String errorMsg, DynamicModelInfo dynamicModelInfo) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_dynamic_model_download");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errorCode", errorType.equals("success") ? "0" : errorType);//下载失败的errorCode
            jsonObject.put("errorMsg", errorMsg);//下载失败的抛出的Exception
            jsonObject.put("name", dynamicModelInfo.getModelName());//当前下载的模型名
            jsonObject.put("version", dynamicModelInfo.getModelVersion());//当前下载的模型版本
            jsonObject.put("clientMinVersion", dynamicModelInfo.getClientMinVersion());//下载模型的最小版本
            // Only the part of the URL before the first question mark is reported, so query
            // parameters are left out.
            jsonObject.put("url", StringUtil.formatString(dynamicModelInfo.getUrl().split("\\?")[0]));//下载模型的连接
        } catch (JSONException exception) {
            HCLog.e(TAG, "[addUTBizApi] failed: " + exception.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        PrivateNativeSDK.getPrivateUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * The partial file is reused only when the in-progress version recorded for this name equals
     * the requested version; otherwise the download starts at offset 0.
     */
    private boolean isResumableDownload(DynamicModelInfo dynamicModelInfo) {
        String readVersion = PreferenceUtils.read("mjet_preferences", dynamicModelInfo.getModelName() + DOWNLOADING_MODEL_VERSION_KEY, "", Utils.getApp());
        //判断之前是否断点下载过
        if (TextUtils.isEmpty(readVersion)) {
            HCLog.i(TAG, "<DynamicModel> " + dynamicModelInfo.getModelName() + " model downloading version is empty");
            return false;
        }
        return dynamicModelInfo.getModelVersion().equals(readVersion);
    }

    private void saveDownloadingModelVersion(String modelName, String version) {
        PreferenceUtils.save("mjet_preferences", modelName + DOWNLOADING_MODEL_VERSION_KEY, version, Utils.getApp());
    }

    private void saveDownloadedModelVersion(String modelName, String version) {
        PreferenceUtils.save("mjet_preferences", modelName + DOWNLOADED_MODEL_VERSION_KEY, version, Utils.getApp());
    }

    private boolean isCurVersionLessThanMinVersion(DynamicModelInfo dynamicModelInfo) {
        int[] curVersion = VersionUtils.parseVersion(HWMBizSdk.getBizSdkConfig().getUiSDKVersion());
        int[] minVersion = VersionUtils.parseVersion(dynamicModelInfo.getClientMinVersion());
        // 当前版本小于动态模型支持的最小版本
        VersionUtils.Result result = VersionUtils.compareVersion(curVersion, minVersion);
        // An incomparable result also counts as too old, so a version string that cannot be
        // compared causes the model to be skipped.
        return result == VersionUtils.Result.INCOMPARABLE || result == VersionUtils.Result.LESS;
    }

    /**
     * With no recorded version the model counts as new; otherwise only a strictly greater server
     * version does, so equal or lower versions return false.
     */
    private boolean isNewModel(DynamicModelInfo dynamicModelInfo) {
        String readDownloadedVersion = PreferenceUtils.read("mjet_preferences", dynamicModelInfo.getModelName() + DOWNLOADED_MODEL_VERSION_KEY, "", Utils.getApp());
        //对比版本
        if (TextUtils.isEmpty(readDownloadedVersion)) {
            HCLog.i(TAG, "<DynamicModel> Old version is empty, just download");
            return true;
        }
        int[] serverVersion = VersionUtils.parseVersion(dynamicModelInfo.getModelVersion());
        int[] localVersion = VersionUtils.parseVersion(readDownloadedVersion);
        return VersionUtils.compareVersion(serverVersion, localVersion) == VersionUtils.Result.GREATER;
    }


    /**
     * The same directory is the unzip target in processModelZip and the directory checked by
     * isModelExist.
     */
    public static String getVirtualBackgroundModelPath() {
        return FileUtil.getExternalFilesDir(Utils.getApp()) + String.format(UNZIPPED_MODEL_PATH, USGDynamicModelEnum.VIRTUAL_BACKGROUND.getName());
    }

    public static String getSuperResolutionModelPath() {
        return FileUtil.getExternalFilesDir(Utils.getApp()) + String.format(UNZIPPED_MODEL_PATH, USGDynamicModelEnum.SUPER_RESOLUTION.getName());
    }

    /**
     * Pauses when a conference connects. When it ends, resumes only if a network is available;
     * otherwise the network callback resumes later.
     */
    private ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            HCLog.i(TAG, "<DynamicModel> onConfConnectedNotify pause");
            pause();
        }

        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String message, ConfEndInfo confEndInfo) {
            if (NetworkUtils.getNetworkType(Utils.getApp()) != NetworkType.NETWORK_NO) {
                HCLog.i(TAG, "<DynamicModel> onConfEndedNotify resume");
                resume();
            }
        }
    };

    /**
     * Does for calls what the conference callback does for conferences.
     */
    private PrivateConfCallNotifyCallback privateConfCallNotifyCallback = new PrivateConfCallNotifyCallback() {
        @Override
        public void onCallConnectedNotify(CallRecordInfo callRecordInfo) {
            HCLog.i(TAG, "<DynamicModel> onCallConnectedNotify pause");
            pause();
        }

        @Override
        public void onEndCallNotify(CallRecordInfo callRecordInfo) {
            if (NetworkUtils.getNetworkType(Utils.getApp()) != NetworkType.NETWORK_NO) {
                HCLog.i(TAG, "<DynamicModel> onEndCallNotify resume");
                resume();
            }
        }
    };

    /**
     * Pauses when the network drops. On reconnect, resumes only when neither a conference nor a
     * call is active, so a reconnect during a meeting keeps the worker paused.
     */
    private NetworkChangeObserver networkChangeObserver = new NetworkChangeObserver() {
        @Override
        public void onNetworkDisconnected() {
            HCLog.i(TAG, "<DynamicModel> onNetworkDisconnected pause");
            pause();
        }

        @Override
        public void onNetworkConnected(NetworkType networkType) {
            if (!NativeSDK.getConfMgrApi().isInConf() && !PrivateNativeSDK.getPrivateCallApi().isInCall()) {
                HCLog.i(TAG, "<DynamicModel> onNetworkConnected resume");
                resume();
            }
        }
    };

    public void setOnDownloadProgressChangedListener(OnDownloadProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getTotalModels() {
        return totalModels;
    }

    public void setTotalModels(int totalModels) {
        this.totalModels = totalModels;
    }

    /**
     * Computed as total minus queued minus one. For example, a total of 3 with one model queued
     * gives 1.
     */
    public int getDownloadedModels() {
        return totalModels - dynamicModelInfos.size() - 1;
    }

    /**
     * onDownloadedModelsChanged and the download handlers' onFinish run on the worker thread.
     * onFinish is also called from pause, on whichever thread invokes it.
     */
    public interface OnDownloadProgressChangedListener {
        void onCurProgressChanged(double progress);

        void onDownloadedModelsChanged(int downloaded, int total);

        void onFinish();
    }
}
