/*
 * Process-wide static switches and values that other SDK code reads: feedback, screen sharing and
 * chat after joining, a screen-share notification handler, a virtual background path, external
 * capture, and a TV terminal type. Each is a plain static field with a getter and setter and no
 * further logic. TupManager.resetPlatformType reads the terminal type to choose the platform
 * string sent to the native layer.
 */
package com.huawei.cloudlink.tup;

import com.huawei.hwmconf.sdk.dependency.IScreenShareNotificationHandle;

public class TupConfig {
    /*-----------------------start: 是否需要反馈，默认不需要------------------------*/
    private static boolean needFeedback = false;
    public static boolean isNeedFeedback() {
        return needFeedback;
    }
    public static void setNeedFeedback(boolean needFeedback) {
        TupConfig.needFeedback = needFeedback;
    }
    /*-----------------------end: 是否需要反馈，默认不需要------------------------*/

    /*-----------------------start: 入会后是否需要开启屏幕共享，默认需要------------------------*/
    private static boolean needScreenShare = true;
    public static boolean isNeedScreenShare() {
        return needScreenShare;
    }
    public static void setNeedScreenShare(boolean needScreenShare) {
        TupConfig.needScreenShare = needScreenShare;
    }
    /*-----------------------end: 入会后是否需要开启屏幕共享，默认需要------------------------*/


    /*-----------------------start: 入会后是否需要开启聊天，默认不需要------------------------*/
    private static boolean needConfChat = false;
    public static boolean isNeedConfChat() {
        return needConfChat;
    }
    public static void setNeedConfChat(boolean needConfChat) {
        TupConfig.needConfChat = needConfChat;
    }
    /*-----------------------end: 入会后是否需要开启聊天，默认不需要------------------------*/

    /*-----------------------start: 投屏图标点击通知------------------------*/
    private static IScreenShareNotificationHandle screenShareNotificationHandle;

    public static IScreenShareNotificationHandle getScreenShareNotificationHandle() {
        return screenShareNotificationHandle;
    }

    public static void setScreenShareNotificationHandle(IScreenShareNotificationHandle screenShareNotificationHandle) {
        TupConfig.screenShareNotificationHandle = screenShareNotificationHandle;
    }
    /*-----------------------end: 投屏图标点击通知------------------------*/

    /*-----------------------start: 视频虚拟背景本地资源路径------------------------*/
    private static String virtualBackgroundResourcePath;

    public static String getVirtualBackgroundResourcePath() {
        return virtualBackgroundResourcePath;
    }

    public static void setVirtualBackgroundResourcePath(String virtualBackgroundResourcePath) {
        TupConfig.virtualBackgroundResourcePath = virtualBackgroundResourcePath;
    }
    /*-----------------------end: 视频虚拟背景本地资源路径------------------------*/

    /**
     * 指当前是否开启外部渲染流程,true为开启外部渲染流程，false未开启外部渲染流程
     * SDK仅提供判断
     */
    private static boolean isEnableExternalCapture = false;
    /**
     * The getter name doubles the "is" prefix because the field itself starts with "is".
     */
    public static boolean isIsEnableExternalCapture() {
        return isEnableExternalCapture;
    }
    public static void setIsEnableExternalCapture(boolean enableExternalCapture) {
        isEnableExternalCapture = enableExternalCapture;
    }

    /**
     * 记录电视型号，主要用于区分华为盒子/融合电视
     */
    private static String tvTerminalType;

    public static String getTvTerminalType() {
        return tvTerminalType;
    }

    public static void setTvTerminalType(String tvBoxName) {
        TupConfig.tvTerminalType = tvBoxName;
    }
}
