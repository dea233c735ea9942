/*
 * Bootstraps and tears down an Android conferencing SDK from one static entry point. init runs
 * once per process: it picks loggers, starts the foundation layer, then the native SDK, then the
 * biz layer, and then wires observers, broadcast receivers, lifecycle callbacks, UI handles and
 * notification channels into shared static holders. The caller's config, the Application and the
 * user-track reporter are kept in static fields that later calls read. A cloned config is reported
 * by reflection on a background thread after a delay. uninit ends any active call or conference
 * before it stops the foreground service and, if asked, kills the process.
 */
package com.huawei.cloudlink.openapi;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.huawei.cloudlink.ApplicationObserver;
import com.huawei.cloudlink.listener.ActivityLifecycleHandler;
import com.huawei.cloudlink.listener.UtApiHookListener;
import com.huawei.cloudlink.listener.EventBusHandler;
import com.huawei.cloudlink.listener.FoundationNetworkHandle;
import com.huawei.cloudlink.listener.CallEndNotifyCallback;
import com.huawei.cloudlink.listener.ConfEndNotifyCallback;
import com.huawei.cloudlink.listener.ConfStateNotifyListener;
import com.huawei.cloudlink.listener.LoginStateListener;
import com.huawei.cloudlink.listener.ConfigChangeListener;
import com.huawei.cloudlink.listener.FileJavaLoggerHandler;
import com.huawei.cloudlink.listener.DefaultLoggerHandle2;
import com.huawei.cloudlink.listener.PermissionHandleImpl;
import com.huawei.cloudlink.listener.FoundationMonitorHandle;
import com.huawei.cloudlink.listener.UserTrackReporter;
import com.huawei.cloudlink.listener.UtUiHookListener;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.OpenApiProvider;
import com.huawei.cloudlink.openapi.api.impl.CloudLinkOpenApiImpl;
import com.huawei.cloudlink.openapi.dependency.ScreenShareNotificationHandler;
import com.huawei.cloudlink.openapi.dependency.kickout.KickOutDefaultHandle;
import com.huawei.cloudlink.permission.R;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.TupHelper;
import com.huawei.cloudlink.tup.TupManager;
import com.huawei.hwmbiz.BizCallListener;
import com.huawei.hwmbiz.BizConfMrgListener;
import com.huawei.hwmbiz.BizConfStateListener;
import com.huawei.hwmbiz.BizPrivateConfStateListener;
import com.huawei.hwmbiz.BizSdkConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.dynamicmodel.USGDynamicModelEnum;
import com.huawei.hwmbiz.impl.BizOpenApiImpl;
import com.huawei.hwmbiz.setting.api.impl.PublicConfigImpl;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmcommonui.utils.NotifyUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.presenter.CallObserverV2;
import com.huawei.hwmconf.presentation.presenter.ConfCtrlObserver;
import com.huawei.hwmconf.presentation.presenter.ConfMgrObserver;
import com.huawei.hwmconf.presentation.presenter.ConfShareObserver;
import com.huawei.hwmconf.presentation.presenter.ConfStateObserver;
import com.huawei.hwmconf.presentation.presenter.DeviceObserver;
import com.huawei.hwmconf.presentation.presenter.ShareObserver;
import com.huawei.hwmconf.presentation.receiver.PhoneStatReceiver;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmfoundation.foregroundservice.HCFgService;
import com.huawei.hwmfoundation.foregroundservice.HCNotificationMgr;
import com.huawei.hwmfoundation.foregroundservice.HWForegroundServiceManager;
import com.huawei.hwmfoundation.hook.annotation.HookUtField;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.AssetsUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.route.RouterMap;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LogLevel;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;
import com.huawei.hwmsdk.model.result.SupportCapability;
import com.huawei.hwrouter.audiorouter.HWAudioManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@OpenSdkClass(name = "HWMSdk")
public class HWMSdk {
    private final static String TAG = "HWMSdk";

    /**
     * Method name searched for in the current stack; Android's
     * Instrumentation.callApplicationOnCreate is the frame that invokes Application.onCreate.
     */
    private final static String APPLICATION_ON_CREATE_TAG = "callApplicationOnCreate";

    /**
     * Set only after the main-thread and onCreate checks pass, so an init that throws leaves this
     * false and a later call runs again.
     */
    private static boolean isInited = false;
    /**
     * Created at the start of init and passed to Foundation and to the biz hook listeners, so it
     * must be assigned before initFoundation and initBizSdk run.
     */
    static UserTrackReporter utHandle;
    /**
     * Holds the same object the caller passed to init, not a copy; init fills in default handles
     * on it, and setServerConfig writes to it.
     */
    static OpenSDKConfig sSdkConfig;
    /**
     * Null until init assigns it, which happens only after initFoundation and the thread checks.
     */
    static Application sApplication;

    /**
     * Runs on a Foundation worker thread and waits one second before reporting; if the sleep is
     * interrupted it logs and reports at once.
     */
    private static void addOpenSdkConfigUtDelayed(final OpenSDKConfig config) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            HCLog.e(TAG, "Thread.sleep Interrupted");
        }
        doAddOpenSdkConfigUt(config);
    }

    private static void addOpenSdkConfigUt(final OpenSDKConfig config) {
        // Starts the delayed report off the calling thread so init does not block for the
        // one-second wait.
        Foundation.getThreadHandle().start(() -> addOpenSdkConfigUtDelayed(config));
    }

    private static void copyAssetFiles(final Application app, AppInfoParam appInfo, OpenSDKConfig config){
        // Read on the calling thread before the worker starts; the worker captures only this
        // string, not appInfo.
        final String ringPathRelativeToAssets = appInfo.getRingFolderPath();
        // Copies the detection and domain JSON files, the ring files and the default camera image
        // into the app's file directory, then each dynamic model folder that is present in assets,
        // and last stores assets version 1 in public config. initSdk calls NativeSDK.init right
        // after starting this thread and does not wait for the copies to finish.
        Foundation.getThreadHandle().start(new Runnable() {
            @Override
            public void run() {
                //是否将assets下的文件复制到私有目录
                boolean isCopyAssets = AssetsUtil.isForceCopy(app);
                /** 检测域名IP列表json文件，存放到FileUtil.getFileDirPath(app)，文件名字为sdkDetectUrl.json */
                FileUtil.copyAssetsFile(app, "sdkDetectUrl.json", FileUtil.getFileDirPath(app), isCopyAssets);
                /** 域名IP配置文件，存放到FileUtil.getFileDirPath(app)，文件名字为sdkDomainIp.json */
                FileUtil.copyAssetsFile(app, "sdkDomainIp.json", FileUtil.getFileDirPath(app), isCopyAssets);
                /** 铃声文件 */
                AssetsUtil.copyRingFiles(app, ringPathRelativeToAssets, isCopyAssets);
                /** 默认摄像机头像文件，存放到FileUtil.getFileDirPath(app)，文件名字为default_camera.bmp */
                FileUtil.copyAssetsFile(app, "default_camera.bmp", FileUtil.getFileDirPath(app), isCopyAssets);
                //拷贝动效模型
                for (USGDynamicModelEnum model: USGDynamicModelEnum.values()) {
                    // Models whose folder is missing from assets are skipped with an info log
                    // instead of failing the loop; Utils.getApp() works here because initSdk set
                    // the application first.
                    if(FileUtil.checkAssetFolderExist(Utils.getApp(), model.getName())){
                        FileUtil.copyAssetFolder(app, model.getName());
                    }else{
                        HCLog.i(TAG, model.getName() + " model doesn't exist in assets");
                    }

                }
                //更新assets版本信息
                PublicConfigImpl.getInstance(sApplication).setAssetsVersion(1);
            }
        });
    }

    /**
     * Emits one user-track counter for each config field that carries HookUtField and has a
     * non-null value. A null config, which happens when the clone failed, only logs.
     */
    private static void doAddOpenSdkConfigUt(final OpenSDKConfig config) {
        if (config == null) {
            HCLog.e(TAG, "doAddOpenSdkConfigUt failed config is null");
            return;
        }
        try {
            // getDeclaredFields covers only the runtime class's own fields, so annotated fields
            // declared in a superclass are not reported.
            Field[] declaredFields = config.getClass().getDeclaredFields();
            for (Field field : declaredFields) {
                HookUtField hookField = field.getAnnotation(HookUtField.class);
                if (hookField != null) {
                    field.setAccessible(true);
                    // Primitive fields come back boxed and are never null, so for example a
                    // boolean that is false is still counted.
                    Object value = field.get(config);
                    if (value != null) {
                        StringBuffer name = new StringBuffer("set");
                        String hookName = hookField.name();
                        // Upper-cases the first letter of the hook name with Locale.US and
                        // prefixes "set"; a hook name "kickOutHandle" gives the action
                        // "setKickOutHandle".
                        name.append(hookName.substring(0, 1).toUpperCase(Locale.US)).append(hookName.substring(1));
                        Foundation.getUTHandle().addUTActionCounter("ut_event_open_sdk_config", null, name.toString());
                    }
                }
            }
        } catch (IllegalAccessException e) {
            HCLog.e(TAG, "doAddOpenSdkConfigUt fail to get field value");
        }
    }

    /**
     * Valid only after init, because sApplication is null before that.
     */
    public static Context getApplicationContext() {
        return sApplication.getApplicationContext();
    }

    /**
     * Synchronized so that two concurrent callers cannot both pass the isInited check; every call
     * after a successful one returns at once.
     */
    public static synchronized void init(@NonNull final Application application, OpenSDKConfig config) {
        if (isInited) {
            return;
        }
        // Uses the caller's logger if given, else a default one; the Java logger then defaults to
        // a file handler writing to that logger's path, so the logger has to be chosen first.
        ILoggerHandle logger = config.getLoggerHandle() == null ? new DefaultLoggerHandle2(application) : config.getLoggerHandle();
        IJavaLoggerHandler javaLoggerHandler = config.getJavaLoggerHandler() == null ? new FileJavaLoggerHandler(logger.getLogPath()) : config.getJavaLoggerHandler();
        utHandle = UserTrackReporter.getInstance(application);

        //第一步初始化BI、日志、监控等基础模块
        utHandle.setAppName(config.getAppId());
        utHandle.setTenantId(config.getTenantId());
        // Foundation must be up before initSdk, which reads Foundation.getLogger().getLogPath()
        // for the native log folder.
        initFoundation(application, config, logger, javaLoggerHandler);

        // The main-thread and Application.onCreate checks apply only when init-on-app-start is
        // set; both throw IllegalStateException after logging the caller's stack.
        if (config.isInitOnAppStart()) {
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                HCLog.e(TAG, "HWMSdk.init must be called in Main Thread \n " + Log.getStackTraceString(new Throwable()));
                throw new IllegalStateException("HWMSdk.init must be called in Main Thread");
            }

            // Looks for the onCreate frame in the stack; see isCalledFromApplicationOnCreate for
            // what happens when no stack is available.
            boolean isCalledFromApplicationOnCreate = isCalledFromApplicationOnCreate();
            if (!isCalledFromApplicationOnCreate) {
                HCLog.e(TAG, "HWMSdk.init must be called in Application's onCreate \n " + Log.getStackTraceString(new Throwable()));
                throw new IllegalStateException("HWMSdk.init must be called in Application's onCreate");
            }
        }
        isInited = true;

        HWMSdk.sApplication = application;
        HWMSdk.sSdkConfig = config;
        // The clone is taken before the default close-camera and kick-out handles are filled into
        // sSdkConfig below; if cloning fails it stays null and the later report only logs.
        OpenSDKConfig tmpSdkConfig = null;
        try {
            tmpSdkConfig = config.clone();
        } catch (CloneNotSupportedException e) {
            HCLog.e(TAG, "OpenSDKConfig clone failed");
        }

        // A missing close-camera strategy defaults to canCloseCamera, which always allows closing.
        if (HWMSdk.sSdkConfig.getCloseCameraStrategy() == null) {
            HWMSdk.sSdkConfig.setCloseCameraStrategy(() -> {
                return canCloseCamera();
            });
        }

        //初始化Tup模块
        TupHelper.getInstance().init(application);
        // Checks the caller's config but sets the handle on sSdkConfig, which is the same object.
        if (config.getKickOutHandle() == null) {
            HWMSdk.sSdkConfig.setKickOutHandle(new KickOutDefaultHandle());
        }

        // Screen-share and chat flags go into TupConfig before initSdk and initBizSdk run.
        TupConfig.setNeedScreenShare(config.isNeedScreenShare());

        TupConfig.setNeedConfChat(config.isNeedConfChat());

        //初始化sdk模块
        initSdk(application, config);
        // ConfUI flags are set after initSdk, which has already called Utils.setApplication.
        ConfUI.setHideAttendeeHasLeftConf(config.isHideAttendeeHasLeftConf());
        ConfUI.setSupportQrShare(config.isSupportQrShare());
        ConfUI.setSupportParticipantInvite(config.isSupportParticipantInvite());

        //初始化bizsdk模块
        initBizSdk(application, config);

        //注册EventBus
        new EventBusHandler().registerEventBus();

        // Uses sApplication, which was assigned a few lines above.
        RouterMap.getInstance().init(HWMSdk.sApplication);

        //监听应用进入前后台
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());

        //注册来电信息广播
        registerPhoneStatReceiver();

        //初始化接收者
        initObserver();

        // 屏幕共享
        TupConfig.setScreenShareNotificationHandle(new ScreenShareNotificationHandler());

        // Assigned even when null, unlike the handles in injectConfUIHandle that are only set when
        // present.
        ConfUI.setConfTitlePopwindowHandle(config.getConfTitlePopwindowHandle());

        // Registered on the caller's Application so that every later activity is tracked.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());

        //注入第三方定制界面
        injectConfUIHandle(config);

        //初始化悬浮窗显示隐藏处理
        ConfUI.initShowHideFloatWindowHandle();

        // The server CA handle and site type are passed to Login only when the config supplies
        // them.
        Login.setApplication(application);
        if (config.getServerCaHandle() != null) {
            Login.setServerCaHandle(config.getServerCaHandle());
        }
        if (config.getSiteTypeStrategy() != null) {
            Login.setSiteType(config.getSiteTypeStrategy().getSiteType());
        }

        //初始化通知
        HCNotificationMgr.init(Utils.getApp(),
                ConfUI.getNotificationChanelStrategy().buildChannelName(),
                Utils.getResContext().getString(R.string.hwmconf_notification_channel_normal),
                ConfUI.getNotificationChanelStrategy().buildChannelId(),
                NotifyUtil.cloudlinkChannelIdNormal);

        // The foreground service gets the same channel name, description and ids as the
        // notification manager set up just above.
        HCFgService.init(application,
                ConfUI.getNotificationChanelStrategy().buildChannelName(),
                Utils.getResContext().getString(R.string.hwmconf_notification_channel_normal),
                ConfUI.getNotificationChanelStrategy().buildChannelId(),
                NotifyUtil.cloudlinkChannelIdNormal);

        // Calls getInstance only for its side effect of creating the toast builder during init.
        ToastBuilder.getInstance();
        // Queues the reflective config report on a worker thread, using the clone and not the
        // mutated sSdkConfig.
        addOpenSdkConfigUt(tmpSdkConfig);
    }

    /**
     * Copies the biz-related options from the open config into a BizSdkConfig and adds hook
     * listeners built on utHandle, so utHandle must already be set.
     */
    private static void initBizSdk(@NonNull Application application, OpenSDKConfig config) {
        BizSdkConfig bizSdkConfig = new BizSdkConfig()
                .setNeedScreenShare(config.isNeedScreenShare())
                .setNeedFeedback(config.isNeedFeedback())
                .setNeedConfChat(config.isNeedConfChat())
                .setUiHookListener(new UtUiHookListener(utHandle))
                .setApiHookListener(new UtApiHookListener(utHandle))
                .setPushApi(config.getPushApi())
                .setBizNotificationHandler(config.getBizNotificationHandler())
                .setReloginWhileLaunchInConfMain(config.isReloginWhileLaunchInConfMain())
                .setInMeetingChatStrategy(config.getInMeetingChatStrategy())
                .setPushExternalFrameStrategy(config.getPushExternalVideoFrameStrategy())
                .setUiSDKVersion("70.7.5")
                .setResourceDynamicDownload(config.isResourceDynamicDownload())
                .setConfLinkHandle(config.getConfLinkHandle())
                .setClmNotifyHandler(config.getNotifyHandler());
        // BizOpenApiImpl.getInstance(application) supplies the API object the biz SDK is started
        // with.
        HWMBizSdk.init(application, bizSdkConfig, BizOpenApiImpl.getInstance(application));
    }

    /**
     * Passes the caller's crash handler together with fixed network, monitor, permission and
     * foreground-service handlers, the chosen loggers and utHandle to Foundation.init.
     */
    private static void initFoundation(@NonNull Application application, OpenSDKConfig config, ILoggerHandle logger, IJavaLoggerHandler javaLoggerHandler) {
        //Foundation初始化
        Foundation.init(config.getCrashReportHandle(), logger, new FoundationMonitorHandle(),
                null, new FoundationNetworkHandle(),
                new PermissionHandleImpl(), javaLoggerHandler,
                HWForegroundServiceManager.getInstance(), utHandle);
        Foundation.setAppid(config.getAppId());
        // The reported version string is chosen by comparing the package name case-insensitively:
        // one package gets "99.99.99" and every other package gets "70.7.5".
        Foundation.setVersion(application.getPackageName().equalsIgnoreCase("com.huawei.cloudlink")
                ? "99.99.99" : "70.7.5");
        Foundation.setoSName("android");
    }

    /**
     * Calls each observer's getInstance so that its singleton is created during init rather than
     * on first use.
     */
    private static void initObserver() {
        ConfShareObserver.getInstance();
        CallObserverV2.getInstance();
        ShareObserver.getInstance();
        DeviceObserver.getInstance();
        ConfStateObserver.getInstance();
        ConfMgrObserver.getInstance();
        ConfCtrlObserver.getInstance();
    }

    /**
     * Initializes the native SDK layer: it sets the shared application, copies the CA file when a
     * CA handle is given, builds path parameters, starts the asset copy, calls NativeSDK.init,
     * registers notify callbacks, and last sets the client capabilities.
     */
    private static void initSdk(Application application, OpenSDKConfig config) {
        Utils.setApplication(application);
        if (config.getServerCaHandle() != null) {
            AssetsUtil.copyCertFile(application, config.getServerCaHandle().getCaPath(), AssetsUtil.isForceCopy(application));
        }
        AndroidAppInfoParamPrivate androidAppInfoParamPrivate = new AndroidAppInfoParamPrivate();
        // External video capture is enabled exactly when a push-external-frame strategy is
        // configured.
        TupConfig.setIsEnableExternalCapture(config.getPushExternalVideoFrameStrategy() != null);
        androidAppInfoParamPrivate.setUserDataFolderPath(FileUtil.getFileDirPath(application));
        androidAppInfoParamPrivate.setLogFolderPath(Foundation.getLogger().getLogPath());
        androidAppInfoParamPrivate.setRingFolderPath(FileUtil.getFileDirPath(application));
        // The user data, ring and default avatar paths all point into the app's file directory,
        // where copyAssetFiles puts default_camera.bmp.
        androidAppInfoParamPrivate.setDefaultAvatarFilePath(FileUtil.getFileDirPath(application) + "/default_camera.bmp");
        //拷贝资源文件
        copyAssetFiles(application, androidAppInfoParamPrivate, config);
        // Runs while the asset copy may still be in progress on its worker thread.
        NativeSDK.init(application, androidAppInfoParamPrivate);

        //添加回调通知
        PrivateNativeSDK.getPrivateCallApi().addPrivateCallNotifyCallback(new BizCallListener());
        // Call, conference-state and conference-manager events each get two listeners here: a biz
        // listener and a second end or state callback registered just below.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(new BizConfStateListener());
        PrivateNativeSDK.getPrivateConfStateApi().addPrivateConfStateNotifyCallback(new BizPrivateConfStateListener());
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(new BizConfMrgListener());
        //添加登录回调通知
        NativeSDK.getLoginApi().addLoginNotifyCallback(new LoginStateListener());

        // ConfigChangeListener is the one listener that receives the Application.
        PrivateNativeSDK.getPrivateLoginApi().addPrivateLoginNotifyCallback(new ConfigChangeListener(application));
        PrivateNativeSDK.getPrivateCallApi().addPrivateCallNotifyCallback(new CallEndNotifyCallback());
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(new ConfEndNotifyCallback());
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(new ConfStateNotifyListener());
        // Runs after NativeSDK.init, because it calls the conference manager API.
        setClientCapability();
    }

    /**
     * Pushes custom UI handles from the config into ConfUI. Null handles are skipped so ConfUI
     * keeps what it already has, except the share handle, which is always assigned. The strategies
     * are injected at the end.
     */
    private static void injectConfUIHandle(OpenSDKConfig config) {
        if (config.getConfMenuHandle() != null) {
            ConfUI.setConfMenuHandle(config.getConfMenuHandle());
        }
        if (config.getToolBarMenuProxy() != null) {
            ConfUI.setToolbarMenuHandle(config.getToolBarMenuProxy().getCallAudioToolbarHandle(),
                config.getToolBarMenuProxy().getCallVideoToolbarHandle(),
                config.getToolBarMenuProxy().getConfAudioToolbarHandle(),
                config.getToolBarMenuProxy().getConfVideoToolbarHandle(),
                config.getToolBarMenuProxy().getConfWebinarToolbarHandle());
        }
        // Assigned without a null check, so a config with no share handle clears it in ConfUI.
        ConfUI.setShareHandle(config.getShareHandle());
        if (config.getOnMenuItemClickListener() != null) {
            ConfUI.setOnMenuItemClickListener(config.getOnMenuItemClickListener());
        }
        if (config.getConfRouteDifferenceHandle() != null) {
            ConfUI.setConfRouteDifferenceHandle(config.getConfRouteDifferenceHandle());
        }
        if (config.getAddAttendeesHandle() != null) {
            ConfUI.setAddAttendees(config.getAddAttendeesHandle());
        }
        if (config.getInMeetingDifferenceHandle() != null) {
            ConfUI.setInMeetingDifferenceHandle(config.getInMeetingDifferenceHandle());
        }
        if (config.getInComingHandle() != null) {
            ConfUI.setInComingHandle(config.getInComingHandle());
        }
        if (config.getHideExternalLabelHandle() != null) {
            ConfUI.setHideExternalLabelHandle(config.getHideExternalLabelHandle());
        }
        if (config.getWatermarkHandle() != null) {
            ConfUI.setWatermarkHandle(config.getWatermarkHandle());
        }
        if (config.getRecallDifferenceHandle() != null) {
            ConfUI.setRecallDifferenceHandle(config.getRecallDifferenceHandle());
        }
        if (config.getAnonymousJoinConfDifferenceHandle() != null) {
            ConfUI.setAnonymousJoinConfDifferenceHandle(config.getAnonymousJoinConfDifferenceHandle());
        }

        injectConfUIStrategy(config);
    }

    /**
     * Same pattern as the handles above: each strategy reaches ConfUI only when the config
     * provides one.
     */
    private static void injectConfUIStrategy(OpenSDKConfig config) {
        if (config.getDeviceStrategyWhenConfAccept() != null) {
            ConfUI.setDeviceStrategyWhenConfAccept(config.getDeviceStrategyWhenConfAccept());
        }
        if (config.getUiStrategyWhenConfIncoming() != null) {
            ConfUI.setUiStrategyWhenConfIncoming(config.getUiStrategyWhenConfIncoming());
        }
        if (config.getQueryContactInfoStrategy() != null) {
            ConfUI.setQueryContactInfoStrategy(config.getQueryContactInfoStrategy());
        }
        if (config.getNotificationStrategy() != null) {
            ConfUI.setNotificationStrategy(config.getNotificationStrategy());
        }
        if (config.getQuickFeedbackDialogStrategy() != null) {
            ConfUI.setQuickFeedbackDialogStrategy(config.getQuickFeedbackDialogStrategy());
        }
        if (config.getParticipantMenuStrategy() != null) {
            ConfUI.setParticipantMenuStrategy(config.getParticipantMenuStrategy());
        }
        if (config.getAudienceMenuStrategy() != null) {
            ConfUI.setAudienceMenuStrategy(config.getAudienceMenuStrategy());
        }
    }

    /**
     * Returns true when any stack frame's method name matches APPLICATION_ON_CREATE_TAG. A null or
     * empty trace is treated as a pass so that init is not blocked.
     */
    private static boolean isCalledFromApplicationOnCreate() {
        boolean ret = false;
        StackTraceElement[] traces = new Throwable().getStackTrace();
        if (traces == null || traces.length <= 0) {
            HCLog.e(TAG, "failed to getTrace, return " + true);
            return true;
        }

        // Only the method name is compared, not the class, so any frame with that name satisfies
        // the check.
        for (StackTraceElement element : traces) {
            if (APPLICATION_ON_CREATE_TAG.equals(element.getMethodName())) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * 获取登录、入会，通信对象
     */
    public static ICloudLinkOpenApi getOpenApi(Application application) {
        // Fetches the CloudLinkOpenApiImpl instance from OpenApiProvider, passing the application
        // and the flag true.
        return OpenApiProvider.getInstance().getApi(CloudLinkOpenApiImpl.class, application, true);
    }

    /**
     * Registers a PhoneStatReceiver for outgoing-call and phone-state broadcasts on the
     * application from Utils, which initSdk has already set.
     */
    private static void registerPhoneStatReceiver() {
        HCLog.i(TAG, " registerPhoneStatReceiver " + sApplication);
        PhoneStatReceiver phoneStatReceiver = new PhoneStatReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        Utils.getApp().registerReceiver(phoneStatReceiver, filter);
    }

    /**
     * Tells the native conference manager which client features this UI supports: waiting room,
     * guest/audience switching, private chat, the invite-to-unmute, share and open-camera
     * requests, chair closing cameras, and co-hosts. Only client-side local recording is declared
     * unsupported.
     */
    private static void setClientCapability() {
        SupportCapability supportCapability = new SupportCapability();
        //是否支持等候室
        supportCapability.setIsSupportWaitingRoom(true);
        supportCapability.setIsSupportSwitchGuestAudience(true);
        supportCapability.setIsSupportPrivateChat(true);
        supportCapability.setIsSupportInviteTurnOnMicrophone(true);
        supportCapability.setIsSupportInviteSharing(true);
        supportCapability.setIsSupportInviteOpenCamera(true);
        supportCapability.setIsSupportChairmanCloseCamera(true);
        supportCapability.setIsSupportCohosts(true);
        supportCapability.setIsSupportClientLocalRecording(false);
        NativeSDK.getConfMgrApi().setClientCapability(supportCapability);
    }

    /**
     * Has no effect before init because sSdkConfig is still null; afterwards it changes the
     * caller's own config object.
     */
    public static void setServerConfig(String serverAddress, String serverPort) {
        if (sSdkConfig != null) {
            sSdkConfig.serverAddress = serverAddress;
            sSdkConfig.serverPort = serverPort;
        }
    }

    /**
     * 退出时反初始化
     *
     * @param autoKillProcess 是否自动杀死进程
     */
    @SuppressLint("IfLackElseCheck")
    public static void uninit(boolean autoKillProcess) {
        // Releases the screen projection if sharing is active, then either ends a connected call
        // or leaves an active conference. With neither active, nothing else happens and the
        // foreground service is left running.
        HCLog.i(TAG, "uninitSdk shouldCloseProcess: " + autoKillProcess);
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            ScreenShareManager.getInstance().releaseProjectionLocked();
        }
        // A connected call takes priority over the conference check; both callbacks stop the
        // foreground service and kill the process if autoKillProcess is set.
        if (PrivateNativeSDK.getPrivateCallApi().isCallConnected()) {
            HCLog.i(TAG, "uninitSdk call connected");
            PrivateNativeSDK.getPrivateCallApi().endCall(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(),false);
                    if (autoKillProcess) {
                        HCLog.i(TAG, "exitSystem kill process, exit");
                        Process.killProcess(Process.myPid());
                    }
                }

                @Override
                public void onFailed(SDKERR reason) {
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(),false);
                    if (autoKillProcess) {
                        HCLog.i(TAG, "exitSystem kill process, exit");
                        Process.killProcess(Process.myPid());
                    }
                }

            });
        } else if (NativeSDK.getConfStateApi().getConfIsConnected() || NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.i(TAG, "uninitSdk conf existed");
            // Used as a flag: each leaveConf callback adds one entry, so an empty list after the
            // timeout means no reply arrived.
            final List<String> list = new ArrayList<>();
            // Fallback after 3 * 1000 = 3000 ms: if leaveConf has not answered by then, the
            // service is stopped and the process is killed anyway, so the exit does not hang.
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (list.size() == 0) {
                        ForegroundServiceUtil.stopForegroundService(Utils.getApp(),false);
                        if (autoKillProcess) {
                            HCLog.i(TAG, "exitSystem kill process delay, exit");
                            Process.killProcess(Process.myPid());
                        }
                    }
                }
            }, 3 * 1000);
            // Whichever leaveConf callback fires marks the list first, so the fallback does
            // nothing afterwards.
            NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    list.add("1");
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    // Only the success path clears the audio manager's in-call state.
                    HWAudioManager.getInstance().setInCall(false);
                    if (autoKillProcess) {
                        HCLog.i(TAG, "exitSystem kill process, exit");
                        Process.killProcess(Process.myPid());
                    }
                }

                @Override
                public void onFailed(SDKERR reason) {
                    list.add("1");
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    if (autoKillProcess) {
                        HCLog.i(TAG, "exitSystem kill process, exit");
                        Process.killProcess(Process.myPid());
                    }
                }

            });
        }
    }

    /***
     *  当Logger路径变化时响应变化
     */
    public static void updateLogPath(String logPath) {
        // Switches the TUP log, then reconfigures native logging: 2 files at debug level with a
        // size setting of 5120, placed at the path Foundation's logger reports now.
        TupManager.getInstance().changeTupLog();
        LogParam tupLog = new LogParam();
        tupLog.setFileCount(2);
        tupLog.setLevel(LogLevel.LOG_DEBUG);
        tupLog.setLogSize(5120);
        tupLog.setPath(Foundation.getLogger().getLogPath());
        PrivateNativeSDK.setLog(tupLog);
    }

    /**
     * Default close-camera strategy used by init; it always permits closing the camera.
     */
    private static boolean canCloseCamera() {
        return true;
    }

    /**
     * Returns the live config that init filled with defaults, or null before init.
     */
    public static OpenSDKConfig getSdkConfig() {
        return sSdkConfig;
    }
}
