/*
 * Static registry of the services the host app provides: init stores nine handles at once, and the
 * rest of the meeting layer reads them through static getters, as ConfShareUtHelper does with
 * getUTHandle. Every field starts null and stays null until init or its setter runs, so callers
 * must handle null. The thread pool, app id, version and OS name are not init arguments; the
 * thread pool gets a default on init only when none was set before.
 */
package com.huawei.hwmfoundation;

import com.huawei.hwmfoundation.depency.ICrashReportHandle;
import com.huawei.hwmfoundation.depency.IFileProviderHandle;
import com.huawei.hwmfoundation.depency.IForegroundServiceHandle;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmfoundation.depency.IMonitorHandle;
import com.huawei.hwmfoundation.depency.INetworkHandle;
import com.huawei.hwmfoundation.depency.IPermissionHandle;
import com.huawei.hwmfoundation.depency.IThreadpoolHandle;
import com.huawei.hwmfoundation.depency.IUTHandle;
import com.huawei.hwmsdk.applicationdi.DefaultThreadpoolHandle;

/**
 * Holds the services the host app hands to the meeting layer (logging, threads, tracking, ...).
 */
public final class Foundation {
    private static ICrashReportHandle crashReporter;

    private static ILoggerHandle logger;

    private static IMonitorHandle monitorHandle;

    private static IFileProviderHandle fileProvider;

    private static INetworkHandle networkHandle;

    private static IPermissionHandle permissionHandle;

    private static IJavaLoggerHandler javaLoggerHandler;

    private static IForegroundServiceHandle foregroundServiceHandle;

    /**
     * Null when init received none; ConfShareUtHelper then skips tracking.
     */
    private static IUTHandle utHandle;

    private static IThreadpoolHandle threadHandle;

    /**
     * Filled only by setAppid; init leaves it untouched.
     */
    private static String appid;

    private static String version;

    private static String oSName;

    private Foundation() {
    }

    /**
     * Overwrites every passed handle, null included, each time it is called, so a second call
     * replaces the first call's handles.
     */
    public static void init(ICrashReportHandle crashReporter, ILoggerHandle logger, IMonitorHandle monitorHandle,
        IFileProviderHandle fileProvider, INetworkHandle networkHandle, IPermissionHandle permissionHandle,
        IJavaLoggerHandler javaLoggerHandler, IForegroundServiceHandle foregroundServiceHandle, IUTHandle utHandle) {
        Foundation.crashReporter = crashReporter;
        Foundation.logger = logger;
        Foundation.monitorHandle = monitorHandle;
        Foundation.fileProvider = fileProvider;
        Foundation.networkHandle = networkHandle;
        Foundation.permissionHandle = permissionHandle;
        Foundation.javaLoggerHandler = javaLoggerHandler;
        Foundation.foregroundServiceHandle = foregroundServiceHandle;
        Foundation.utHandle = utHandle;
        // The meeting layer starts worker tasks during its own init (asset copies), before the
        // SDK's pre-init would supply the default pool, so the default is set here when none is.
        if (threadHandle == null) {
            threadHandle = new DefaultThreadpoolHandle();
        }
    }

    public static ICrashReportHandle getCrashReporter() {
        return crashReporter;
    }

    public static ILoggerHandle getLogger() {
        return logger;
    }

    /**
     * Replaces the logger that init stored; a later init call overwrites it again.
     */
    public static void setLogger(ILoggerHandle logger) {
        Foundation.logger = logger;
    }

    public static IFileProviderHandle getFileProvider() {
        return fileProvider;
    }

    public static IJavaLoggerHandler getJavaLoggerHandler() {
        return javaLoggerHandler;
    }

    public static void setJavaLoggerHandler(IJavaLoggerHandler javaLoggerHandler) {
        Foundation.javaLoggerHandler = javaLoggerHandler;
    }

    public static IUTHandle getUTHandle() {
        return utHandle;
    }

    /**
     * Right after init this is not null; before init it holds only what setThreadHandle stored.
     */
    public static IThreadpoolHandle getThreadHandle() {
        return threadHandle;
    }

    /**
     * A pool set before init is kept, because init fills the slot only when it is null; a pool set
     * after init replaces the default.
     */
    public static void setThreadHandle(IThreadpoolHandle threadHandle) {
        Foundation.threadHandle = threadHandle;
    }

    public static String getAppid() {
        return appid;
    }

    public static void setAppid(String appid) {
        Foundation.appid = appid;
    }

    public static String getVersion() {
        return version;
    }

    public static void setVersion(String version) {
        Foundation.version = version;
    }

    public static String getOSName() {
        return oSName;
    }

    public static void setoSName(String oSName) {
        Foundation.oSName = oSName;
    }
}
