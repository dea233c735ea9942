/*
 * Process-wide singleton that sends JSON commands to the native layer through PrivateNativeSDK and
 * sets the terminal type. sendCmdForJs and sendCmdForNative first register a callback id with
 * CallBackId. They then pass the command to sendCMD, which posts it to the main thread.
 * changeTupLog instead sends directly on the calling thread.
 */
package com.huawei.cloudlink.tup;

import android.os.Handler;
import android.os.Looper;

import com.huawei.cloudlink.tup.callback.CallBackId;
import com.huawei.cloudlink.tup.model.Sno;
import com.huawei.cloudlink.tup.model.TupParam;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;

/**
 * tup管理类，tup层的cmd命令在这里发送
 */
public class TupManager {

    static final String TAG = TupManager.class.getSimpleName();

    /**
     * Holder idiom: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that single creation thread-safe.
     */
    private static class TupManagerHolder {
        private static TupManager instance = new TupManager();
    }

    private TupManager() {
        HCLog.i(TAG, " new TupManager " + this);
    }

    public static TupManager getInstance() {
        return TupManagerHolder.instance;
    }

    /**
     * TupManager 初始化方法
     */
    public void checkInit() {}

    /**
     * volatile is required by the double-checked locking in getMainHandler, so another thread
     * never sees a partly constructed Handler.
     */
    private volatile Handler mainHandler;

    private Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (TupManager.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * 修改tup日志路径
     */
    public void changeTupLog() {
        // Command 90 carries the logger's current path in param._logpath, with a sequence number
        // from Sno.buildSno. It is sent under message id 80 without going through sendCMD.
        String cmd = "{\"cmd\":90,\"sno\":" + Sno.buildSno()
            + ",\"description\":\"tup_sqlite_update_logpath\",\"param\":{\"_logpath\":\""
            + Foundation.getLogger().getLogPath() + "\"}}";
        PrivateNativeSDK.sendPrivateJsonMsg(80, cmd);
    }

    public void sendCmdForJs(int subcmd, int resultCode, String resultDomain, int cmd, String param) {
        CallBackId.buildCallbackId(subcmd, resultCode, resultDomain);
        sendCMD(cmd, param);
    }

    public void sendCmdForNative(int cmd, TupParam param) {
        CallBackId.addCallbackId(param.getRspKey(), "native");
        sendCMD(cmd, param.toString());
    }

    public void sendCMD(final int cmd, final String param) {
        // Posting to the main looper runs commands on the main thread in the order they were
        // posted.
        getMainHandler().post(() -> PrivateNativeSDK.sendPrivateJsonMsg(cmd, param));
    }

    public void resetPlatformType() {
        // Order decides the type: an explicit android_smart wins, then the Mate X check, then a TV
        // screen or an explicit android_box. For example, a TV-screen device set to android_smart
        // still reports android_smart.
        if ("android_smart".equals(TupConfig.getTvTerminalType())) {
            PrivateNativeSDK.getPrivateDeviceMgrApi().setTerminalType("android_smart");
        } else if (LayoutUtil.isMatex()) {
            HCLog.i(TAG, "set android_matexx");
            PrivateNativeSDK.getPrivateDeviceMgrApi().setTerminalType("android_matex");
        } else if (LayoutUtil.isTVScreen(TupHelper.getInstance().getApp())
            || "android_box".equals(TupConfig.getTvTerminalType())) {
            PrivateNativeSDK.getPrivateDeviceMgrApi().setTerminalType("android_box");
        } else {
            PrivateNativeSDK.getPrivateDeviceMgrApi().setTerminalType("android");
        }
    }
}
