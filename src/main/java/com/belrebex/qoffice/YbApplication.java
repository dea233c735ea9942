/*
 * Sets up the app process at launch. Every process installs multidex, runs InitManager and stores
 * itself in ApplicationContext, but only the main process, the one whose name equals the package
 * name, goes on to the rest. There it creates notification channels, starts the router and looks
 * up optional push, mail and conferencing modules through it. It also starts logging, the X5 web
 * core, the allot server address, Fresco, the database, crash reporting and speech. A lifecycle
 * callback keeps MyActivityManager pointed at the resumed activity, and the network receiver
 * registered at start is unregistered in onTerminate.
 */
package com.belrebex.qoffice;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.iflytek.cloud.SpeechUtility;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.belrebex.base.component.aace.AaceMgr;
import com.belrebex.base.component.aace.ConnectHolder;
import com.belrebex.base.core.MyActivityManager;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.FrescoUtils;
import com.belrebex.base.core.utils.LogUtil;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.widget.SensorManagerHelper;
import com.belrebex.component.ApplicationContext;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.minisinglesdk.config.MiniSdk;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.schedule.YbAlarmManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.qoffice.push.NetWorkReciver;
import com.belrebex.router.service.HwmService;
import com.belrebex.router.service.MailManagerService;
import com.belrebex.router.service.PushManagerSerivice;
import com.belrebex.router.service.ShengWangService;
import com.belrebex.uban.Constants;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import other.InitManager;

public class YbApplication extends Application {

    /**
     * Created and registered only in the main process on API 24 and up; otherwise it stays null,
     * which is why onTerminate checks it before unregistering.
     */
    private NetWorkReciver mNetReciver;

    /**
     * Casts whatever ApplicationContext holds, which onCreate sets to this object, so it is meant
     * to be called only after onCreate has run.
     */
    public static YbApplication getInstance() {
        return (YbApplication) ApplicationContext.getInstance();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Has to run here, before onCreate, so classes in secondary dex files can be loaded on
        // pre-Lollipop devices.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        InitManager.init(this);
        ApplicationContext.setInstance(this);
        // Secondary processes of the same app fail this check and skip all of the setup below, so
        // SDKs are not started twice.
        if (shouldInit()) {
            if (android.os.Build.VERSION_CODES.O <= android.os.Build.VERSION.SDK_INT) {
                createNotificationChannel("chat", "推送消息",
                        NotificationManager.IMPORTANCE_HIGH);
                createNotificationChannel("call", "来电名片",
                        NotificationManager.IMPORTANCE_LOW);
                createNotificationChannel("trail", "工作轨迹",
                        NotificationManager.IMPORTANCE_LOW);
                createNotificationChannel("download", "下载",
                        NotificationManager.IMPORTANCE_LOW);
            }
            // Must come before any Router.getService call below, since those lookups go through
            // the handler set up here.
            Router.init(new DefaultRootUriHandler(this));
            // From API 24 a receiver declared in the manifest no longer gets CONNECTIVITY_ACTION,
            // so it is registered at runtime instead, and only once thanks to the null check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (mNetReciver == null) {
                    mNetReciver = new NetWorkReciver();
                    //实例化过滤器
                    IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    //注册广播
                    registerReceiver(mNetReciver, intentFilter);
                }
            }

            // Each router lookup is null-checked, so startup carries on when no module answers for
            // a key such as "push", "mail", "shengwang" or "hwm".
            PushManagerSerivice pushManagerSerivice = Router.getService(PushManagerSerivice.class,
                    "push");
            if (pushManagerSerivice != null) {
                pushManagerSerivice.register(this);
            }
            LogUtil.init();
            asyncInit();
            initEnv();
            // 初始化 MiniSdk
            MiniSdk.init(getApplicationContext(),Constants.URL_FILE);
            MiniSdk.setAppStackCacheSize(5);
            ImagePipelineConfig imagePipelineConfig = FrescoUtils.getImagePipelineConfig(this);
            Fresco.initialize(this, imagePipelineConfig);
            DatabaseManager.getInstance().start();
            AaceMgr.get().initialize();
            AccountManager.getInstance();
            // Installing any handler, even an empty one, stops RxJava from passing undeliverable
            // errors to the thread's uncaught-exception handler, which would otherwise crash the
            // app.
            RxJavaPlugins.setErrorHandler(t -> {
            });
            // init foreground listener
            ForegroundListener.init(this);

            MailManagerService mailManagerService = Router.getService(MailManagerService.class,
                    "mail");
            if (mailManagerService != null) {
                mailManagerService.setTempDirectory();
            }
            ShengWangService shengWangService = Router.getService(ShengWangService.class,
                    "shengwang");
            if (shengWangService != null) {
                shengWangService.initSDK(this);
            }
            HwmService hwmService = Router.getService(HwmService.class,
                    "hwm");
            if (hwmService != null) {
                hwmService.init(this);
            }
            YbAlarmManager.getInstance().setDailyAlarmForSchedule(this);
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

                }

                @Override
                public void onActivityStarted(@NonNull Activity activity) {

                }

                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    // Together with the pause hook, this keeps the current activity set only while
                    // one is in the foreground; because the old activity pauses before the new one
                    // resumes, the null never overwrites the new activity.
                    MyActivityManager.getInstance().setCurrentActivity(activity);
                }

                @Override
                public void onActivityPaused(@NonNull Activity activity) {
                    MyActivityManager.getInstance().setCurrentActivity(null);
                }

                @Override
                public void onActivityStopped(@NonNull Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(@NonNull Activity activity,
                        @NonNull Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {

                }
            });

            // Channel and version are fixed strings here rather than read from the package; the
            // false argument below turns off the SDK's debug mode.
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
            strategy.setAppChannel("baas");
            strategy.setAppVersion("1.3.8");
            strategy.setAppPackageName(getPackageName());
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
            // 判断是否支持语音功能，并进行初始化
            if (CommonUtils.supportVoice(this)) {
                // 应用程序入口处调用
                StringBuffer param = new StringBuffer();
                // The parameters are joined with a comma into one string,
                // "appid=…,engine_mode=msc", and passed only on devices where
                // CommonUtils.supportVoice is true.
                param.append("appid=YOUR_IFLYTEK_APP_ID");
                param.append(",");
                param.append("engine_mode=msc");
                SpeechUtility.createUtility(this, param.toString());
            }
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters only if onCreate registered the receiver, which happens only in the main
        // process on API 24 and up.
        if (mNetReciver != null) {
            unregisterReceiver(mNetReciver);
        }
    }

    /**
     * 内存报警时调用
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Releases the sensor helper when the system reports low memory; nothing here starts it
        // again.
        SensorManagerHelper.getInstance().stop();
    }

    private void asyncInit() {
        // Any Throwable from the X5 setup is swallowed so a failure there cannot stop the app from
        // starting; the two callbacks ignore the result.
        try {// 初始化腾讯x5 x5内核
            // Lets the X5 core download over mobile data as well as Wi-Fi.
            QbSdk.setDownloadWithoutWifi(true);
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean finished) {
                }

                @Override
                public void onCoreInitFinished() {
                }
            });
        } catch (Throwable e) {
        }
    }

    /**
     * 当前进程是否为主进程
     *
     * @return 进程名与包名一致时为 true
     */
    private boolean shouldInit() {
        String packageName = getPackageName();
        // From API 28 (P) the framework gives the process name; below it /proc is read.
        String processName = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? Application.getProcessName() : getProcessName(android.os.Process.myPid());
        // A null or empty name makes this false, so a failed /proc read skips all initialization.
        return !TextUtils.isEmpty(processName) && packageName.equals(processName);
    }

    public static String getProcessName(int pid) {
        try {
            File file = new File("/proc/" + pid + "/" + "cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // /proc/<pid>/cmdline ends in NUL characters, and trim drops them because they sort
            // below the space character, leaving just the process name.
            String processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void initEnv() {
        // A stored value ("host_port.suffix", as CommonUtils.checkNativeNet reads it) points the
        // allot server elsewhere; without one the fixed host and port below are used.
        String server = SharePrefsManager.getCommonInstance().getString("allot_server_1", "");
        if (TextUtils.isEmpty(server)) {
            ConnectHolder.get().setAllotSrv("allot.example", Constants.ALLOT_PORT);
        } else {
            // With a stored value of "host.example_8080.suffix", everything before the last dot
            // gives "host.example_8080", and splitting on "_" gives the host "host.example" and
            // the port 8080.
            String[] address = server.substring(0, server.lastIndexOf(".")).split("_");
            ConnectHolder.get().setAllotSrv(address[0], Integer.valueOf(address[1]));
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelID, String channelNAME, int level) {
        NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
        NotificationManager manager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Of the four IDs created in onCreate, only "chat" passes this test, so only that channel
        // shows on the lock screen and adds a badge.
        if ("chat".contains(channelID)) {
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.setShowBadge(true);
        }
        // Calling this again with an existing ID at every start does not reset a channel's
        // importance once it has been created, so changing a level here does not affect channels
        // that already exist on a device.
        manager.createNotificationChannel(channel);
    }

    private void updateContact() {
        //服务端进行通讯录匹配
        ServiceManager.getInstance().getFriendManager().updateMatchedContacts();
    }
}
