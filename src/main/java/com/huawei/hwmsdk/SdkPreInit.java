/*
 * Performs one-time startup of the conferencing SDK stack for an Android app. sdkPreInit fills in
 * missing log and data folder paths and installs default Foundation logger and thread handlers
 * only where none are set. It then loads the native libraries, sets up the media engine and starts
 * the native private SDK with a parameter object built from device and config values. After that
 * it wires folded state, audio routing, data-conference logging, local IP, network change
 * listening and chat startup, in that fixed order. The Application and an init flag are shared
 * state; native device and network APIs are called only after initPrivate.
 */
package com.huawei.hwmsdk;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.cloudlink.tup.SoInitUtils;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.callback.TupCallbackManager;
import com.huawei.cloudlink.tup.model.RtcEngineHandler;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmconf.sdk.ConfConfig;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.AssetsUtil;
import com.huawei.hwmfoundation.utils.DevicePerformanceLevelUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.network.NetworkChangeReceiver;
import com.huawei.hwmfoundation.utils.network.NetworkUtils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.applicationdi.DefaultJavaLoggerHandler;
import com.huawei.hwmsdk.applicationdi.DefaultLoggerHandle;
import com.huawei.hwmsdk.applicationdi.DefaultThreadpoolHandle;
import com.huawei.hwmsdk.common.NetworkObserver;
import com.huawei.hwmsdk.enums.AudioRouteType;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.DevicePerformanceLevel;
import com.huawei.hwmsdk.enums.PlatformType;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateJsonCallback;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;
import com.huawei.hwrouter.audiorouter.AudioRouterChangeReceiver;
import com.huawei.hwrouter.audiorouter.HWAudioManager;
import com.huawei.hwrouter.audiorouter.IAudioRouterLogger;
import com.huawei.imsdk.HwMClient;
import com.huawei.media.audio.AudioDeviceAndroid;
import com.huawei.media.data.OnLogPrintUIListener;
import com.huawei.media.data.TupLogUtil;
import com.huawei.media.video.JNIBridge;
import com.huawei.media.video.LogUtils;
import com.huawei.rtc.HRTCEngine;

import confsdk.TupCallManager;

import java.io.IOException;
import java.util.List;
import java.util.zip.ZipFile;

public class SdkPreInit {
    private static final String TAG = "SdkPreInit";
    private static final String RTC_LIB_NAME = "librtc_sdk.so";
    public static final String CHANNEL_ID = "CHANNEL_ID";

    /**
     * Stays null until sdkPreInit passes its checks; getApplication returns it.
     */
    private Application mApplication;

    /**
     * Set partway through sdkPreInit, before the native steps, and read by the early-return check
     * at its start.
     */
    private boolean isInit = false;

    private SdkPreInit() {
        HCLog.i(TAG, " new SdkPreInit " + this);
    }

    /**
     * The JVM initializes this holder class once, on first access from getInstance, so
     * construction is lazy and happens a single time.
     */
    private static class SdkPreInitHolder {
        private static final SdkPreInit INSTANCE = new SdkPreInit();
    }

    public static SdkPreInit getInstance() {
        return SdkPreInitHolder.INSTANCE;
    }

    /**
     * Skipped entirely unless TupConfig reports that conference chat is needed; the chat client's
     * log goes to ecs.txt inside the log folder.
     */
    private static void initImSdk(Application application, AppInfoParam appInfoParam) {
        HCLog.i(TAG, " start initImSdk ");
        if (!TupConfig.isNeedConfChat()) {
            HCLog.i(TAG, " no need conf chat ");
            return;
        }
        boolean isSuccess = HwMClient.getInstance().hwMInit(application, 4, appInfoParam.getLogFolderPath() + "/ecs.txt", false, 100);
        HCLog.i(TAG, " end initImSdk isSuccess: " + isSuccess);

    }

    /**
     * Chooses between two native library layouts: when SoInitUtils reports the old split
     * libraries, three are loaded separately, plus TupConf only if screen sharing is needed;
     * otherwise one combined library is loaded.
     */
    private void loadSdkLibrary(Application application) {
        HCLog.i(TAG, "start loadSdkLibrary ");
        if (SoInitUtils.isUseOldSo(application)) {
            System.loadLibrary("hwm_utils");
            System.loadLibrary("hwm_login");
            System.loadLibrary("hwm_conf");
            if (TupConfig.isNeedScreenShare()) {
                HCLog.i(TAG, " load TupConf lib start ");
                System.loadLibrary("TupConf");
                HCLog.i(TAG, " load TupConf lib end ");
            }
        } else {
            System.loadLibrary("hwm_sdk_ext");
        }
        HCLog.i(TAG, "end loadSdkLibrary ");
    }

    /**
     * Opens the installed APK at sourceDir and looks for librtc_sdk.so under the 32-bit or 64-bit
     * ARM lib folder; any other ABI yields false, and a read failure is logged and also treated as
     * absent.
     */
    private boolean hasRtcLib(Application application) {
        ApplicationInfo applicationInfo = application.getApplicationInfo();
        try (ZipFile zipFile = new ZipFile(applicationInfo.sourceDir)) {
            return null != zipFile.getEntry("lib/armeabi-v7a/" + RTC_LIB_NAME)
                    || null != zipFile.getEntry("lib/arm64-v8a/" + RTC_LIB_NAME);
        } catch (IOException e) {
            HCLog.e(TAG, e.getMessage());
        }

        return false;
    }

    /**
     * The RTC engine is created only when its library is packaged, with JNI type 0 set first for
     * that creation.
     */
    private void initMediaEngine(Application application) {
        HCLog.i(TAG, "start initMediaEngine ");
        if (hasRtcLib(application)) {
            JNIBridge.setJniType(0);
            AudioDeviceAndroid.setJniType(0);
            HRTCEngine.create(application, "", "", new RtcEngineHandler());
        } else {
            HCLog.i(TAG, "no rtc lib, do not init rtc");
        }

        // Runs in both branches, so the JNI type always ends at 1 for the TUP call manager, even
        // after RTC engine creation used 0.
        JNIBridge.setJniType(1);
        AudioDeviceAndroid.setJniType(1);
        TupCallManager tupCallManager = new TupCallManager(application);
        if (SoInitUtils.isUseOldSo(application)) {
            tupCallManager.onlyLoadLibForTE();
        }
        tupCallManager.setAndroidObjects();
        AudioDeviceAndroid.SetContext(application);
        // 媒体重定向日志
        LogUtils.setLogger(new LogUtils.Logger() {
            @Override
            public void d(String tag, String string) {
                HCLog.d(tag, string);
            }

            @Override
            public void i(String tag, String string) {
                HCLog.i(tag, string);
            }

            @Override
            public void e(String tag, String string) {
                HCLog.e(tag, string);
            }
        });
        HCLog.i(TAG, "end initMediaEngine ");
    }


    /**
     * Folded state is sent only on Mate X devices: large screen means unfolded, otherwise folded.
     * PC freeform sets the terminal type again through the device API, after the init param
     * already carried one from getTerminalType.
     */
    private void initPlatformType(Application application) {
        if (LayoutUtil.isMatex()) {
            if (LayoutUtil.isMatexLargeScreen(application)) {
                HCLog.i(TAG, "initConfSdk setDevFoledState 0");
                PrivateNativeSDK.getPrivateDeviceMgrApi().setDeviceFoldedState(DeviceFoldedStateType.DEVICE_FOLDED_STATE_UNFOLDED);
            } else {
                HCLog.i(TAG, "initConfSdk setDevFoledState 1");
                PrivateNativeSDK.getPrivateDeviceMgrApi().setDeviceFoldedState(DeviceFoldedStateType.DEVICE_FOLDED_STATE_FOLDED);
            }
        }

        if (LayoutUtil.isUsePcfreeform(application)) {
            PrivateNativeSDK.getPrivateDeviceMgrApi().setTerminalType("android_pc_freeform");
        }
    }

    public boolean isInit() {
        return isInit;
    }

    // 初始化
    void sdkPreInit(Application application, AppInfoParam appInfoParam) {

        // A repeat call returns here before any argument check, so a null application is ignored
        // once initialized.
        if (isInit) {
            HCLog.i(TAG, " sdkPreInit already init ");
            return;
        }

        if (application == null) {
            throw new IllegalArgumentException("application is null");
        }

        // Missing log and user data paths both default to the app files directory; appInfoParam
        // itself is updated, so every later step and the native init param see the filled values.
        if (appInfoParam.getLogFolderPath() == null) {
            appInfoParam.setLogFolderPath(FileUtil.getFileDirPath(application));
        }
        if (appInfoParam.getUserDataFolderPath() == null) {
            appInfoParam.setUserDataFolderPath(FileUtil.getFileDirPath(application));
        }

        // log
        if (Foundation.getJavaLoggerHandler() == null) {
            // Caller-injected handlers are kept; defaults are created only when absent, and both
            // loggers write under the resolved log folder.
            Foundation.setJavaLoggerHandler(new DefaultJavaLoggerHandler(appInfoParam.getLogFolderPath()));
        }

        // thread
        if (Foundation.getThreadHandle() == null) {
            Foundation.setThreadHandle(new DefaultThreadpoolHandle());
        }

        // so库日志
        if (Foundation.getLogger() == null) {
            Foundation.setLogger(new DefaultLoggerHandle(appInfoParam.getLogFolderPath()));
        }

        HCLog.i(TAG, " start sdkPreInit ");
        Utils.init(application);
        ConfMsgHandler.getInstance().initUiRes();

        // The flag is set before libraries load, so any later call returns early at the check
        // above however the remaining steps finish.
        mApplication = application;
        isInit = true;

        // 拷贝kmc文件
        copyKmcFile(application);

        loadSdkLibrary(application);
        initMediaEngine(application);
        // Data conference logs go to a dataconf subfolder of the log folder.
        ConfConfig.setDataConfLogPath(appInfoParam.getLogFolderPath() + "/dataconf");
        HCLog.i(TAG, "start sdk init ");
        // buildInitParam reads the DynamicModelManager model paths here, before
        // DynamicModelManager.init runs at the end of this method.
        PrivateNativeSDK.initPrivate(buildInitParam(application, appInfoParam));
        // Native JSON notifications are forwarded unchanged, by message id, to TupCallbackManager.
        PrivateNativeSDK.addPrivateJsonCallback(new IHwmPrivateJsonCallback() {
            @Override
            public void notifyMsgFunPtr(int varChangeMsgId, String msgInfo) {
                TupCallbackManager.getInstance().trigeCallback(varChangeMsgId, msgInfo);
            }
        });
        HCLog.i(TAG, "end sdk init ");
        initPlatformType(application);

        // 禁用TUP音频自动路由
        PrivateNativeSDK.getPrivateDeviceMgrApi().switchAudioAutoRouter(false);
        // 初始化音频管理器，并注册相关回调
        initAudioManager(application);

        // 注入数据会议日志
        injectDataConfLog();
        // 设置本地IP
        PrivateNativeSDK.getPrivateNetworkApi().setLocalIp(NetworkUtils.getIpAddress(application));
        // 注册手机网络变化服务
        registerNetworkChangeReceiver(application);

        // 初始化im sdk
        initImSdk(application, appInfoParam);

        // Runs last; the model paths it may affect were already captured in the init param.
        DynamicModelManager.getInstance().init();

        HCLog.i(TAG, " end sdkPreInit ");
    }

    // 注入数据会议日志
    private void injectDataConfLog() {
        // Debug messages are dropped; the rest are logged under this class's TAG, with the source
        // tag moved into the message text.
        TupLogUtil.getInstance().setLogPrintListener(new OnLogPrintUIListener() {
            @Override
            public void d(String tag, String info) {
                // do nothing
            }

            @Override
            public void i(String tag, String info) {
                HCLog.i(TAG, "callback log " + tag + " : " + info);
            }

            @Override
            public void e(String tag, String info) {
                HCLog.e(TAG, "callback log " + tag + " : " + info);
            }

            @Override
            public void w(String tag, String info) {
                HCLog.w(TAG, "callback log " + tag + " : " + info);
            }
        });
    }

    private AndroidAppInfoParamPrivate buildInitParam(Application application, AppInfoParam appInfoParam) {
        // The caller's appId wins and a null one falls back to Foundation's; an empty Foundation
        // version becomes 99.99.99; the channel partner comes from mjet_preferences and defaults
        // to an empty string.
        AndroidAppInfoParamPrivate initParam = new AndroidAppInfoParamPrivate();
        // appid
        if (appInfoParam.getAppId() == null) {
            initParam.setAppId(Foundation.getAppid());
        } else {
            initParam.setAppId(appInfoParam.getAppId());
        }
        // app version
        initParam.setAppVersion(TextUtils.isEmpty(Foundation.getVersion()) ? "99.99.99" : Foundation.getVersion());
        // device model
        initParam.setDeviceModel(Build.MODEL);
        // os name
        initParam.setOsName("android");
        // platform type
        initParam.setPlatformType(LayoutUtil.isTablet(application)
                ? PlatformType.PLATFORM_ANDROID_PAD : PlatformType.PLATFORM_ANDROID);
        // terminal type
        initParam.setTerminalType(getTerminalType(application));
        // device performance level
        initParam.setDeviceLevel(DevicePerformanceLevel.enumOf(
                DevicePerformanceLevelUtil.judgeDevicePerformanceLevel(application)));
        // 外置视频源
        initParam.setEnableExternalCapture(TupConfig.isIsEnableExternalCapture());
        // 超分模型路径
        initParam.setSrmoudlePath(DynamicModelManager.getSuperResolutionModelPath());
        // 背景分割模型路径
        initParam.setBsmoudlePath(DynamicModelManager.getVirtualBackgroundModelPath());
        // 私目录
        initParam.setUserDataFolderPath(appInfoParam.getUserDataFolderPath());
        // 日志目录
        initParam.setLogFolderPath(appInfoParam.getLogFolderPath());
        // 铃声目录
        initParam.setRingFolderPath(appInfoParam.getRingFolderPath());
        // 头像目录
        initParam.setDefaultAvatarFilePath(appInfoParam.getDefaultAvatarFilePath());
        // 读取渠道ID
        initParam.setChannelPartner(PreferenceUtils.read("mjet_preferences", CHANNEL_ID, "", Utils.getApp()));
        // Platform type is pad when LayoutUtil reports a tablet, and the device level is mapped
        // from DevicePerformanceLevelUtil's result through enumOf.
        return initParam;
    }

    /**
     * 初始化HWAudioManager
     */
    private void initAudioManager(final Application application) {
        // The logger is set before init so that messages from init itself reach HCLog.
        HCLog.i(TAG, "start hwAudioManager");
        HWAudioManager.getInstance().setLogger(new IAudioRouterLogger() {
            @Override
            public void d(String tag, String msg) {
                HCLog.d(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                HCLog.e(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                HCLog.i(tag, msg);
            }

            @Override
            public void v(String tag, String msg) {
                HCLog.v(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                HCLog.w(tag, msg);
            }
        });
        // A RuntimeException from init or listener registration is logged and swallowed, so
        // startup continues, possibly without route change notifications.
        try {
            HWAudioManager.getInstance().init(application, -1);
            HWAudioManager.getInstance().addRouterChangeListener(new AudioRouterChangeReceiver() {
                @Override
                public void onAudioRouterChanged(int curRoute) {
                    // Each route change is passed as a raw int and converted to AudioRouteType
                    // only when dispatched.
                    notifyAudioRouterChanged(curRoute);
                }
            });
        } catch (RuntimeException e) {
            HCLog.e(TAG, "initAudioManager : " + e.toString());
        }
        HCLog.i(TAG, "end hwAudioManager");
    }

    /**
     * 通知音频切换回调
     * @param curRoute
     */
    private void notifyAudioRouterChanged(int curRoute) {
        // Reads the device API's public callback list directly; null or empty returns without
        // logging, otherwise every callback receives the converted route in list order.
        List<IHwmConfDeviceNotifyCallback> mConfDeviceNotifyCallbacks = NativeSDK.getDeviceMgrApi()
                .mConfDeviceNotifyCallbacks;
        if (mConfDeviceNotifyCallbacks == null || mConfDeviceNotifyCallbacks.isEmpty()) {
            return;
        }
        HCLog.i(TAG, " onAudioRouterChanged curRoute: " + curRoute);
        for (IHwmConfDeviceNotifyCallback callback : mConfDeviceNotifyCallbacks) {
            callback.onAudioRouteChanged(AudioRouteType.enumOf(curRoute));
        }
    }

    /**
     * 注册手机网络变化监听
     * @param application
     */
    private void registerNetworkChangeReceiver(Application application) {
        // The observer is registered before the receiver, so it is in place when broadcasts start
        // arriving.
        HCLog.i(TAG, "start registerNetworkChangeReceiver");
        NetworkChangeReceiver.registerObserver(NetworkObserver.getInstance(application));
        NetworkChangeReceiver.registerReceiver(application);
        HCLog.i(TAG, "end registerNetworkChangeReceiver");
    }

    private void copyKmcFile(Application application) {
        // The target is the same files directory used as the default log and data path.
        AssetsUtil.copyKmcFile(application, FileUtil.getFileDirPath(application));
    }

    /**
     * Precedence: a configured android_smart wins, then Mate X, then a TV screen or configured
     * android_box, else android. Example: a Mate X with config android_box yields android_matex,
     * because the Mate X check comes first.
     */
    private String getTerminalType(Application application) {
        String type;
        if ("android_smart".equals(TupConfig.getTvTerminalType())) {
            type = "android_smart";
        } else if (LayoutUtil.isMatex()) {
            type = "android_matex";
        } else if (LayoutUtil.isTVScreen(application) || "android_box".equals(TupConfig.getTvTerminalType())) {
            type = "android_box";
        } else {
            type = "android";
        }
        HCLog.i(TAG, " getTerminalType type: " + type);
        return type;
    }

    /**
     * Returns null if sdkPreInit has not yet reached the assignment.
     */
    public Application getApplication() {
        return mApplication;
    }
}
