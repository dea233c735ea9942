/*
 * Events the data conference engine reports to its listener: component loading and changes,
 * desktop share start, stop and pause, whiteboard and annotation state, shared member changes,
 * link loss and reconnect, and leaving. Two start events return a boolean to the caller.
 * onAsGetCodecInfo delivers the message that DataQosInfo.transform turns into quality info.
 */
package com.huawei.hwmconf.sdk.model.dataconf;

public interface DataConfCallback {
    void onAsComponentLoaded();

    void onJoinConfFail();

    void onComponentLoaded(int componentType);

    void onDesktopDataRecv();

    void onSharedMemberChanged(int shareType, int actionResult, java.util.Map<String, String> extInfo);

    void onAnnotStateChange(int shareType, long kAction);

    boolean onStartShareDesktop();

    void onStopShareDesktop();

    void onPauseShareDesktop();

    boolean onStartRecvWhiteBoard();

    void onStopWhiteBoard();

    void onWhiteBoardStateChange(int shareType);

    void onWhiteBoardChange();

    void onScreenShareStateChange(com.huawei.hwmconf.sdk.constant.DataConfConstant.ChangeShareScreenEvent event);

    void onAsGetCodecInfo(com.huawei.media.data.ConfExtendAsParamMsg confExtendAsParamMsg);

    void updateAnnotationDrawingView();

    void onDisconnect();

    void onReconnect();

    void onReconnectTimeout();

    void onComponentChange(int componentType);

    void onConfLeave(int reason);
}
