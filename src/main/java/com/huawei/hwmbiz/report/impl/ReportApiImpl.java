/*
 * Submits a user report with optional image attachments and exposes the outcome as an Observable
 * that emits true and completes on success or errors otherwise. submitReport validates and
 * normalises the DTO, then createReportZipFile copies the images into a report folder and
 * compresses them. It then cancels any earlier upload and watchdog and subscribes to
 * submitReportToOPS, which resolves the OPS address and a token and posts a multipart form,
 * publishing upload progress on EventBus. A 20-second repeating timer compares progress between
 * ticks and fails the upload when it stalls. The disposable and timer fields and the
 * "report_zip_path" preference are shared across calls, so a later call can remove a zip left
 * behind by an earlier one.
 */
package com.huawei.hwmbiz.report.impl;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.ContactRequestDepency;
import com.huawei.hwmbiz.eventbus.ReportProgressState;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.SDKException;
import com.huawei.hwmbiz.report.ReportApi;
import com.huawei.hwmbiz.report.model.ReportDTO;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.SDKERR;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rxhttp.wrapper.RxHttp;
import rxhttp.wrapper.RxHttp_FormParam;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/**
 * One instance tracks at most one active upload subscription and one watchdog timer, and each new
 * submission replaces both.
 */
public class ReportApiImpl implements ReportApi {
    private static final String TAG = ReportApiImpl.class.getSimpleName();

    /**
     * Subscription of the latest upload; the watchdog disposes it on a stall and the next
     * submitReport call disposes it before starting.
     */
    private Disposable disposable;

    /**
     * Watchdog of the current upload; setTimeSchedule replaces it and stopTimer cancels and clears
     * it.
     */
    private Timer timer;

    @SuppressLint("CheckResult")
    @Override
    public Observable<Boolean> submitReport(final ReportDTO reportDTO, final List<String> imagePathList, final boolean compress) {
        return Observable.create(emitter -> {
            // Single-element holder that lets createReportZipFile hand back the zip path; it stays
            // null when there are no images.
            final String[] strings = {null};
            if (!checkReportDTO(reportDTO)) {
                HCLog.e(TAG, SDKERR.APP_REPORT_CHECK_PARAM_FAILED.toString());
                emitter.onError(new SDKException(SDKERR.APP_REPORT_CHECK_PARAM_FAILED));
                emitter.onComplete();
                // Records the failed result through the UT handle, using an empty report type when
                // the DTO itself is null.
                utHandleFailure(
                        reportDTO != null ? reportDTO.getReportType() : "",
                        String.valueOf(SDKERR.APP_REPORT_CHECK_PARAM_FAILED.getValue()));
                return;
            }
            // On failure createReportZipFile has already signalled the error and recorded it, so
            // this only returns.
            if (!createReportZipFile(strings, compress, emitter, imagePathList, reportDTO)) {
                HCLog.e(TAG, "createReportZipFile failed");
                return;
            }
            final String zipPath = strings[0];
            // Cancels any earlier in-flight upload and its watchdog so their callbacks cannot touch
            // the shared timer or saved zip path.
            if (disposable != null) {
                disposable.dispose();
            }
            stopTimer();
            final Disposable current =
                    submitReportToOPS(reportDTO, strings, emitter).subscribe(o -> {
                                HCLog.i(TAG, "submitReportToOPS succeed");
                                emitter.onNext(true);
                                // The zip is deleted and the saved path cleared once the upload
                                // finishes, so the next call has nothing stale to remove.
                                FileUtil.deleteFile(zipPath);
                                PreferenceUtils.asyncSave("mjet_preferences", "report_zip_path", "", Utils.getApp());
                                stopTimer();
                                utHandleSuccess(reportDTO);
                                emitter.onComplete();
                            },
                            throwable -> {
                                HCLog.e(TAG, "submitReportToOPS failed " + throwable.toString());
                                //无论ops上传成功与否，都删除上传的压缩包并清空保存路径记录标志位
                                FileUtil.deleteFile(zipPath);
                                PreferenceUtils.asyncSave("mjet_preferences", "report_zip_path", "", Utils.getApp());
                                stopTimer();
                                // Holds the HTTP error code when there is one; otherwise the
                                // failure record falls back to the throwable's message.
                                String opsErrorCode = null;
                                if (throwable instanceof HttpStatusCodeException) {
                                    HttpStatusCodeException httpErr = (HttpStatusCodeException) throwable;
                                    opsErrorCode = httpErr.getErrorCode();
                                    // This one server code is turned into the daily-limit SDK
                                    // error; every other HTTP status error is passed through
                                    // unchanged.
                                    if (httpErr.getErrorCode().equals("OPS.231000008")) {
                                        HCLog.e(TAG, SDKERR.APP_REPORT_EXCEED_LIMIT_DAILY.getDescription());
                                        emitter.onError(new SDKException(SDKERR.APP_REPORT_EXCEED_LIMIT_DAILY));
                                    } else {
                                        emitter.onError(throwable);
                                    }
                                } else if (throwable instanceof SocketTimeoutException) {
                                    // A socket timeout is reported as the same
                                    // network-disconnected error that the watchdog uses for a
                                    // stalled upload.
                                    emitter.onError(new BizException(com.huawei.hwmbiz.exception.Error.Common_Network_Disconnected));
                                } else {
                                    emitter.onError(throwable);
                                }
                                emitter.onComplete();
                                utHandleFailure(reportDTO.getReportType(), TextUtils.isEmpty(opsErrorCode) ? throwable.getMessage() : opsErrorCode);
                            });
            disposable = current;
            // Cancelling the outer subscription disposes this upload but stops the timer only
            // while this call is still the latest, so a stale subscription cannot stop a newer
            // upload's watchdog.
            emitter.setCancellable(() -> {
                current.dispose();
                if (disposable == current) {
                    stopTimer();
                }
            });
        });
    }

    /**
     * Chains three steps: fetch the OPS address, wait for the contact request dependency that
     * supplies the token, then build and send the form. An empty address throws inside flatMap,
     * which reaches the subscriber as an error.
     */
    private Observable<Object> submitReportToOPS(ReportDTO reportDTO, String[] strings, ObservableEmitter<Boolean> emitter) {
        // Carries the address from the first flatMap into the second.
        String[] opsAddr = new String[1];
        return UsgConfigImpl.getInstance(Utils.getApp()).getOpsAddress().flatMap(ops -> {
            if (TextUtils.isEmpty(ops)) {
                throw new RuntimeException("获取ops地址失败");
            }
            opsAddr[0] = ops;
            return ContactRequestDepency.waitContactRequestDepency(Utils.getApp());
        }).flatMap((ContactRequestDepency depency) -> {
            // Progress counters are shared by the upload callback, which writes them, and the
            // watchdog task, which compares them.
            int[] lastProgress = new int[1];
            lastProgress[0] = 0;
            int[] currentProgress = new int[1];
            currentProgress[0] = 0;
            // The watchdog starts before the request is sent; without a zip the progress stays 0,
            // so a request still pending at the first 20 s tick is failed.
            setTimeSchedule(emitter, currentProgress, lastProgress, strings[0]);
            // Port 443 and the report path are appended to the resolved address; Locale.ENGLISH
            // keeps the formatting independent of the device locale.
            RxHttp_FormParam rxHttp_FormParam = RxHttp.postForm(String.format(Locale.ENGLISH, "%s:443/v1/ops/das/report", opsAddr[0]))
                    .addHeader("X-Auth-Token", depency.getToken())
                    .addHeader("Content-Type", "multipart/form-data").setMultiForm().add("reportDTO", new GsonBuilder().create().toJson(reportDTO));
            if (!TextUtils.isEmpty(strings[0])) {
                HCLog.i(TAG, "submitReportToOPS with zip");
                return rxHttp_FormParam.add("file", new File(strings[0])).asUpload(progress -> {
                    currentProgress[0] = progress.getProgress();
                    HCLog.i(TAG, "[submitReportToOPS] report data uploading...process:" + currentProgress[0] + "%");
                    // A progress of -1 or above 100 is clamped to 100, so a value of -1 counts as
                    // finished and the watchdog then stops itself.
                    if (currentProgress[0] == -1 || currentProgress[0] > 100) {
                        currentProgress[0] = 100;
                    }
                    if (currentProgress[0] == 100) {
                        HCLog.i(TAG, "[submitReportToOPS] uploadReportZip success");
                    }
                    EventBus.getDefault().post(new ReportProgressState(currentProgress[0]));
                });
            } else {
                HCLog.i(TAG, "submitReportToOPS without zip");
                return rxHttp_FormParam.asString();
            }
        });
    }

    /**
     * Returns true with strings[0] set to the zip path, true with it left null when there are no
     * images, or false after it has already emitted an error. Any zip recorded by an earlier call
     * is deleted first and the report folder is emptied, so only this call's images end up in the
     * archive.
     */
    private boolean createReportZipFile(String[] strings, boolean compress, ObservableEmitter<Boolean> emitter, List<String> imagePathList, ReportDTO reportDTO) {
        String oldFilePath = PreferenceUtils.read("mjet_preferences", "report_zip_path", "", Utils.getApp());
        if (!TextUtils.isEmpty(oldFilePath)) {
            FileUtil.deleteFile(oldFilePath);
            PreferenceUtils.asyncSave("mjet_preferences", "report_zip_path", "", Utils.getApp());
        }
        String folderPath = FileUtil.getExternalFilesDir(Utils.getApp()) + "/report";
        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdir();
        }
        // Clears leftovers so the archive holds only the images copied below.
        FileUtil.deleteFiles(file);
        // 拷贝附件至目标文件夹
        if (null != imagePathList && imagePathList.size() > 0) {
            HCLog.i(TAG, "submitReport copy image");
            for (String path : imagePathList) {
                FileUtil.copyFile(path, folderPath + "/" + new File(path).getName());
            }
            // 压缩文件
            String zipName = "";
            String zipPath = HWMBizSdk.getFeedbackApi().compressFeedbackFile(folderPath, zipName, compress);
            // The copied images are removed after compression whether or not it succeeded.
            FileUtil.deleteAllFiles(file);
            if (TextUtils.isEmpty(zipPath)) {
                HCLog.e(TAG, SDKERR.APP_REPORT_COMPRESS_FAILED.getDescription());
                emitter.onError(new SDKException(SDKERR.APP_REPORT_COMPRESS_FAILED));
                emitter.onComplete();
                utHandleFailure(reportDTO.getReportType(), String.valueOf(SDKERR.APP_REPORT_COMPRESS_FAILED.getValue()));
                return false;
            }
            // 200 * 1024 * 1024 = 209,715,200 bytes; a larger zip is deleted and the report is
            // rejected.
            if (FileUtil.getFileSize(zipPath) > 200 * 1024 * 1024) {
                HCLog.e(TAG, SDKERR.APP_REPORT_ZIP_SIZE_EXCEED_LIMIT.getDescription());
                emitter.onError(new SDKException(SDKERR.APP_REPORT_ZIP_SIZE_EXCEED_LIMIT));
                emitter.onComplete();
                utHandleFailure(reportDTO.getReportType(), String.valueOf(SDKERR.APP_REPORT_ZIP_SIZE_EXCEED_LIMIT.getValue()));
                FileUtil.deleteFile(zipPath);
                PreferenceUtils.asyncSave("mjet_preferences", "report_zip_path", "", Utils.getApp());
                return false;
            }
            HCLog.i(TAG, "createFeedbackZip success:" + zipPath.substring(zipPath.lastIndexOf(File.separator) + 1));
            strings[0] = zipPath;
            // The path is saved so a later call can delete this zip if the upload never reaches
            // its own cleanup.
            PreferenceUtils.asyncSave("mjet_preferences", "report_zip_path", strings[0], Utils.getApp());
        }
        return true;
    }

    /**
     * 检查举报信息合法性
     *
     * @param reportDTO 举报信息
     * @return 是否合法
     */
    private boolean checkReportDTO(ReportDTO reportDTO) {
        // Requires reporter name, contact and report type. Empty optional fields (violator account
        // and name, conference id, description) are set to null on the caller's DTO, so the
        // default Gson instance leaves them out of the serialised form.
        if (null == reportDTO) {
            return false;
        }
        if (null == reportDTO.getReporterInfo()) {
            return false;
        }
        if (TextUtils.isEmpty(reportDTO.getReporterInfo().getName()) || TextUtils.isEmpty(reportDTO.getReporterInfo().getContact())) {
            return false;
        }
        if (TextUtils.isEmpty(reportDTO.getReportType())) {
            return false;
        }
        if (reportDTO.getViolatorInfo() != null) {
            if (TextUtils.isEmpty(reportDTO.getViolatorInfo().getAccount())) {
                reportDTO.getViolatorInfo().setAccount(null);
            }
            if (TextUtils.isEmpty(reportDTO.getViolatorInfo().getName())) {
                reportDTO.getViolatorInfo().setName(null);
            }
        }
        if (TextUtils.isEmpty(reportDTO.getConfId())) {
            reportDTO.setConfId(null);
        }
        if (TextUtils.isEmpty(reportDTO.getDescription())) {
            reportDTO.setDescription(null);
        }
        return true;
    }

    /**
     * First fires after 20 s and then every 20 s. For example, with progress at 35 on the first
     * tick and 0 saved, 35 is saved; if progress is still 35 on the next tick, the upload counts
     * as stalled and fails with a network-disconnected error.
     */
    private void setTimeSchedule(ObservableEmitter<Boolean> emitter, int[] currentProgress, int[] lastProgress, String zipPath) {
        stopTimer();
        // The task keeps its own timer reference so it cancels itself, not whatever timer the
        // field holds later.
        final Timer currentTimer = new Timer();
        timer = currentTimer;
        currentTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                HCLog.i(TAG, "[submitReportToOPS] timer lastProgress:" + lastProgress[0]);
                HCLog.i(TAG, "[submitReportToOPS] timer currentProgress:" + currentProgress[0]);
                if (lastProgress[0] == currentProgress[0] && currentProgress[0] != 100) {
                    HCLog.e(TAG, "[submitReportToOPS] timer timeout.");
                    currentTimer.cancel();
                    emitter.onError(new BizException(com.huawei.hwmbiz.exception.Error.Common_Network_Disconnected));
                    emitter.onComplete();
                    //无论ops上传成功与否，都删除上传的压缩包并清空保存路径记录标志位
                    FileUtil.deleteFile(zipPath);
                    PreferenceUtils.asyncSave("mjet_preferences", "report_zip_path", "", Utils.getApp());
                    // Disposes the latest upload held in the field, which ends the HTTP request
                    // for this stall.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                } else {
                    lastProgress[0] = currentProgress[0];
                    if (lastProgress[0] == 100) {
                        HCLog.i(TAG, "[submitReportToOPS] upload completed. cancel timer.");
                        currentTimer.cancel();
                    }
                }
            }
        }, 20000, 20000);
    }

    /**
     * Does nothing when no timer is set, so success, failure and cancel paths can all call it.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void utHandleSuccess(ReportDTO reportDTO) {
        Foundation.getUTHandle().addUTSubmitReportResult("success", null, reportDTO.getReportType());
    }

    /**
     * Arguments go to the UT handle in the order result, error code, report type.
     */
    private void utHandleFailure(String reportType, String opsErrorCode) {
        Foundation.getUTHandle().addUTSubmitReportResult("fail", opsErrorCode, reportType);
    }
}
