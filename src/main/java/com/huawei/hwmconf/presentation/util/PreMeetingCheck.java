/*
 * Runs the checks done before joining a meeting, each reporting through an Rx Observable or a
 * callback. The network checks read the current network type and warn by toast or dialog when
 * there is none. The SIP and login checks register a sticky EventBus subscriber and race it
 * against a timer: whichever ends first unregisters the subscriber and reports, and the timeout's
 * isRegistered test keeps the two from both reporting. The dynamic model check shows a progress
 * dialog and hands it to ModelDownloadProgressListener and ModelDownloadCancelListener, either of
 * which ends it with success.
 */
package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.app.Application;
import android.view.Gravity;

import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmbiz.eventbus.LoginStatus;
import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.progressbar.ProgressBarDialog;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.dependency.ConfServerStrategyFactory;
import com.huawei.hwmconf.presentation.dependency.IConfServerStrategy;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.IHwmCallback;
import com.huawei.hwmfoundation.utils.network.NetworkType;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.common.NetworkObserver;
import com.huawei.hwmsdk.enums.ConfServerType;

import io.reactivex.Observable;

import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreMeetingCheck {
    /**
     * Shared with the two model download listeners for their log lines.
     */
    static final String TAG = PreMeetingCheck.class.getSimpleName();

    /**
     * Timer of the most recent checkSip call; stopSipCheckTimer cancels and clears it.
     */
    private TimerUtil sipCheckTimer = null;

    private TimerUtil loginStatusCheckTimer = null;

    private volatile static PreMeetingCheck mInstance;

    /**
     * Lazily creates the single shared instance. The method is synchronized so that concurrent
     * first calls get the same object.
     */
    public static synchronized PreMeetingCheck getInstance() {
        if (mInstance == null) {
            mInstance = new PreMeetingCheck();
        }
        return mInstance;
    }

    private void stopSipCheckTimer() {
        HCLog.i(TAG, " enter stopSipCheckTimer ");
        if (null != sipCheckTimer) {
            sipCheckTimer.purge();
            sipCheckTimer.cancel();
            sipCheckTimer = null;
        }
    }

    private void stopLoginStatusCheckTimer() {
        HCLog.i(TAG, " enter stopSipCheckTimer ");
        if (null != loginStatusCheckTimer) {
            loginStatusCheckTimer.purge();
            loginStatusCheckTimer.cancel();
            loginStatusCheckTimer = null;
        }
    }

    /**
     * The work runs when the Observable is subscribed. It emits true when a network is present, or
     * false after a two-second centered toast. A null activity ends the stream with
     * IllegalArgumentException.
     */
    public Observable<Boolean> checkNetworkTypeV1(Activity activity) {
        return Observable.create(
                e -> {
                    if (activity != null) {
                        NetworkType type = NetworkUtils.getNetworkType(Utils.getApp());
                        NetworkObserver inst = NetworkObserver.getInstance();
                        if (inst != null) {
                            // Keeps NetworkObserver's cached type in step with the reading made
                            // here.
                            inst.updateNetworkType(type);
                        }
                        String networkTypeStr = type.toString();
                        HCLog.i(TAG, "network type" + networkTypeStr);
                        // The test compares against the network type's text form, so the result
                        // depends on that toString.
                        if ("No network".equals(networkTypeStr)) {
                            showToast(Utils.getResContext().getString(R.string.hwmconf_network_error), 2000,
                                    Gravity.CENTER);
                            e.onNext(false);
                        } else {
                            e.onNext(true);
                        }
                    } else {
                        e.onError(new IllegalArgumentException("activity is null "));
                    }
                });
    }

    /**
     * Same test as checkNetworkTypeV1, but it does not update NetworkObserver and it warns with a
     * two-button dialog instead of a toast.
     */
    public Observable<Boolean> checkNetworkTypeV2(Activity activity) {
        return Observable.create(
                e -> {
                    if (activity != null) {
                        String networkTypeStr = NetworkUtils.getNetworkType(Utils.getApp()).toString();
                        HCLog.i(TAG, "network type" + networkTypeStr);
                        if ("No network".equals(networkTypeStr)) {
                            showBaseDialog(activity, Utils.getResContext().
                                            getString(com.huawei.cloudlink.permission.R.string.hwmconf_network_err_check_conn),
                                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_cancel_text),
                                    (dialogRef, view, which) -> {
                                        e.onNext(false);
                                        dialogRef.dismiss();
                                    },
                                    Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_check),
                                    (dialogRef, view, which) -> {
                                        // Opens the network detection page through the router
                                        // before closing the dialog.
                                        Router.openUrl("cloudlink://hwmeeting/networkdetection?entrance=1");
                                        e.onNext(false);
                                        dialogRef.dismiss();
                                    });
                            // The subscriber gets false right away, without waiting for the
                            // dialog; the dialog's buttons emit false again when tapped.
                            e.onNext(false);
                        } else {
                            e.onNext(true);
                        }
                    } else {
                        e.onError(new IllegalArgumentException("activity is null "));
                    }
                });
    }

    /**
     * Delegates to ConfUI's base dialog handle with no title, passing the cancel button before the
     * confirm button.
     */
    public void showBaseDialog(Activity activity, String message, String canceltext,
                               ButtonParams.OnDialogButtonClick cancelClick, String confirmtext,
                               ButtonParams.OnDialogButtonClick confirmClick) {
        ConfUI.getInstance();
        ConfUI.getiBaseDailogHandle()
                .twoButtonAlertDialog(null, message, canceltext, cancelClick, confirmtext, confirmClick,
                        activity);
    }

    private void showToast(String msg, int showDuration, int gravity) {
        // The toast text may span several lines and is not truncated.
        ToastBuilder.getInstance()
                .setmContextReference(Utils.getApp())
                .setmText(msg)
                .setSingleLine(false)
                .setTruncateAt(null)
                .setMaxTextWidth(0)
                .setmDuration(showDuration)
                .setmGravity(gravity)
                .showToast();
    }

    /**
     * Reports success at once without looking at its arguments, so callers that ask for the
     * self-name check always proceed.
     */
    public void checkSelfName(Application application,final HwmCallback<Void> HwmCallback) {
        HCLog.i(TAG, " checkSelfName ");
        HwmCallback.onSuccess(null);
    }

    public void checkSip(Application application, ConfServerType confServerType,
        HwmCallback<Integer> sipCheckCallback) {
        // Defaults checkSelfName to true.
        checkSip(application, confServerType, true, sipCheckCallback);
    }

    public void checkSip(Application application, ConfServerType confServerType, boolean checkSelfName,
        HwmCallback<Integer> sipCheckCallback) {
        // With no strategy for the server type, the error is logged and sipCheckCallback is never
        // called.
        IConfServerStrategy strategy = ConfServerStrategyFactory.getStrategy(confServerType);
        if (strategy != null) {
            strategy.checkSip(application, checkSelfName, sipCheckCallback);
        } else {
            HCLog.e(TAG, "unSupported ConfServerType : " + confServerType);
        }
    }

    /**
     * Succeeds with 0 without waiting for SIP state. When checkSelfName is true, the result comes
     * from checkSelfName instead. A null callback makes the call do nothing.
     */
    public void skipCheckSip(Application application, boolean checkSelfName,
                             final HwmCallback<Integer> sipCheckCallback) {
        HCLog.i(TAG, " skipCheckSip ");
        if (null != sipCheckCallback) {
            if (!checkSelfName) {
                sipCheckCallback.onSuccess(0);
                return;
            }
            PreMeetingCheck.getInstance().checkSelfName(application, new HwmCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    sipCheckCallback.onSuccess(0);
                }

                @Override
                public void onFailed(int code, String message) {
                    sipCheckCallback.onFailed(code, message);
                }
            });
        }
    }

    public void checkSip(Application application, final HwmCallback<Integer> sipCheckCallback) {
        checkSip(application, true, sipCheckCallback);
    }

    /**
     * Waits for a SipState whose isCallEnable is true, then reports 0, either directly or, when
     * checkSelfname is true, after checkSelfName. States with calls disabled are ignored, so the
     * subscriber keeps waiting until the ten-second timeout fails the check with 420010001.
     */
    public void checkSip(Application application, final boolean checkSelfname, final HwmCallback<Integer> sipCheckCallback) {
        HCLog.i(TAG, " checkSip ");
        final Object objects = new Object() {
            // Sticky delivery hands over the last posted SipState when the subscriber registers,
            // so a SIP link that is already up passes without waiting for a new event.
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void subscriberSipState(SipState sipState) {
                HCLog.i(TAG, " subscriberSipState isCallEnable: " + sipState.isCallEnable());
                if (sipState.isCallEnable()) {
                    // The subscriber is unregistered before reporting success, so its timeout,
                    // even one already posted, cannot also report a failure.
                    stopSipCheckTimer();
                    EventBus.getDefault().unregister(this);
                    if (!checkSelfname) {
                        if (sipCheckCallback != null) {
                            sipCheckCallback.onSuccess(0);
                        }
                    } else {
                       handleCheckSelfName();
                    }
                }
            }

            private void handleCheckSelfName() {
                if (null != sipCheckCallback) {
                    PreMeetingCheck.this.checkSelfName(application, new HwmCallback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            sipCheckCallback.onSuccess(0);
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            sipCheckCallback.onFailed(code, message);
                        }
                    });
                }
            }
        };

        // Each check keeps its own timeout running. The field holds the latest check's timer.
        sipCheckTimer = new TimerUtil("sip_check_timer");
        // The timer is set before register because a sticky state may be delivered during
        // register. stopSipCheckTimer then finds this check's timer rather than an older one or
        // null.
        sipCheckTimer.schedule(new TimerTask() {
                                   @Override
                                   public void run() {
                                       // Posting to the global handler moves the timeout off the
                                       // timer thread. The isRegistered test stops the timeout
                                       // when the subscriber has already succeeded.
                                       ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                                           if (!EventBus.getDefault().isRegistered(objects)) {
                                               return;
                                           }
                                           EventBus.getDefault().unregister(objects);
                                           if (null != sipCheckCallback) {
                                               sipCheckCallback.onFailed(420010001, "");
                                           }
                                       });
                                   }
                               }
                , 10 * 1000);
        EventBus.getDefault().register(objects);
    }

    /**
     * Follows the same pattern as checkSip: succeeds with 0 when the sticky LoginStatus reports
     * status 2, otherwise fails with -1 after thirty seconds. Other statuses are ignored while
     * waiting.
     */
    public void checkLoginStatus(Application application, final HwmCallback<Integer> loginStatusCheckCallback) {
        HCLog.i(TAG, " checkLoginStatus ");
        final Object objects = new Object() {
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public void subscriberLoginStatus(LoginStatus loginStat) {
                HCLog.i(TAG, "Subscriber loginStatus: " + loginStat.getLoginstatus());
                // 2: login succeeded
                if (2 == loginStat.getLoginstatus()) {
                    stopLoginStatusCheckTimer();
                    EventBus.getDefault().unregister(this);
                    if (null != loginStatusCheckCallback) {
                        loginStatusCheckCallback.onSuccess(0);
                    }
                }
            }
        };

        // Each check keeps its own timeout running. The field holds the latest check's timer.
        loginStatusCheckTimer = new TimerUtil("login_status_check_timer");
        // Scheduled before register for the same reason as the SIP timer: a sticky status
        // delivered during register must be able to stop it.
        loginStatusCheckTimer.schedule(new TimerTask() {
                                   @Override
                                   public void run() {
                                       ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                                           if (!EventBus.getDefault().isRegistered(objects)) {
                                               return;
                                           }
                                           EventBus.getDefault().unregister(objects);
                                           if (null != loginStatusCheckCallback) {
                                               loginStatusCheckCallback.onFailed(-1, "");
                                           }
                                       });
                                   }
                               }
                , 30 * 1000);
        EventBus.getDefault().register(objects);
    }

    /**
     * When the manager is idle or there is no activity, success is reported at once and no dialog
     * appears. Otherwise the callback is called only later, by the cancel button or by the
     * download finishing.
     */
    public void checkModelDynamicDownload(Activity activity, IHwmCallback<Void> hwmCallback) {
        HCLog.i(TAG, "<DynamicModel> checkModelDynamicDownload");
        if (!DynamicModelManager.getInstance().isRunning() || activity == null) {
            HCLog.i(TAG, "<DynamicModel> pre meeting check, DynamicModelManager is not running or activity == null");
            if (hwmCallback != null) {
                hwmCallback.onSuccess(null);
            }
            return;
        }
        // single-element arrays so the progress listener can update the counts
        final int[] downloadedModels = {DynamicModelManager.getInstance().getDownloadedModels()};
        final int[] totalModels = {DynamicModelManager.getInstance().getTotalModels()};

        // The dialog gets the current counts and percentage before it is shown. The progress
        // listener set after show takes over the updates.
        final ProgressBarDialog pbDialog = new ProgressBarDialog(activity, false, null);
        pbDialog.setCancelButtonListener(new ModelDownloadCancelListener(this, pbDialog, hwmCallback));
        pbDialog.setDownloadedFileNumber(downloadedModels[0], totalModels[0]);
        pbDialog.setProgress(calculatePercentage(0.0, downloadedModels[0], totalModels[0]));
        pbDialog.show();

        DynamicModelManager.getInstance().setOnDownloadProgressChangedListener(
                new ModelDownloadProgressListener(this, pbDialog, downloadedModels, totalModels, hwmCallback));
    }

    /**
     * Adds the current model's progress to the number of finished models and scales by the total;
     * the int cast drops the fraction. For example, curProgress 0.5 with 1 of 4 downloaded gives
     * (0.5 + 1) / 4 * 100 = 37.5, shown as 37.
     */
    final int calculatePercentage(double curProgress, int downloadedModels, int totalModels) {
        return (int)((curProgress + downloadedModels) / totalModels * 100);
    }
}
