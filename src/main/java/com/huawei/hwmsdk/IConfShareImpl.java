/*
 * Implements the in-meeting sharing API on Android by delegating its work to two singletons:
 * DataConfManager for listeners, watch status, the sharer, QoS and the share view, and
 * ScreenShareManager for starting, stopping and checking local screen sharing. The overridden
 * IConfShare methods are thin aliases that forward to the public helpers in this class, so both
 * names return the same values. This object keeps no sharing state of its own.
 */
package com.huawei.hwmsdk;

import android.content.Intent;

import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.model.dataconf.entity.DataQosInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.DataConfManager;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.ShareView;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.enums.ShareType;
import com.huawei.hwmsdk.enums.ShareWatchingStatus;
import com.huawei.hwmsdk.jni.callback.IHwmConfShareNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SharingInfo;

public class IConfShareImpl extends IConfShare {

    private static final String TAG = "IConfShareImpl";

    /**
     * Only logs the new instance; all sharing state lives in the two managers.
     */
    public IConfShareImpl() {
        HCLog.i(TAG, " enter IConfShare " + this);
    }

    /**
     * 添加会中共享相关的操作的监听
     * @see IHwmConfShareNotifyCallback
     * @param listener：监听回调
     */
    @Override
    public void addConfShareNotifyCallback(IHwmConfShareNotifyCallback listener) {
        DataConfManager.getIns().addListener(listener);
    }

    /**
     * 取消会中共享相关的操作的监听
     * @see IHwmConfShareNotifyCallback
     * @param listener：监听回调
     */
    @Override
    public void removeConfShareNotifyCallback(IHwmConfShareNotifyCallback listener) {
        DataConfManager.getIns().removeListener(listener);
    }

    /**
     * 获取共享连接状态
     * @see ShareConnectStatus
     * @return 共享连接状态
     */
    @Override
    public ShareConnectStatus getShareConnectStatus() {
        // Maps one availability flag onto two statuses: a loaded sharing component gives
        // SHARE_CONNECTED_SUCCESS and anything else SHARE_CONNECTED_FAILED, so no intermediate
        // connecting state is ever reported.
        if (this.getShareAvailable()) {
            return ShareConnectStatus.SHARE_CONNECTED_SUCCESS;
        } else {
            return ShareConnectStatus.SHARE_CONNECTED_FAILED;
        }
    }

    /**
     * 获取共享信息
     * @return 共享信息
     */
    @Override
    public SharingInfo getSharingInfo() {
        // Built fresh on each call; isSharing reflects only whether this device is screen sharing,
        // and the type is always reported as screen sharing.
        SharingInfo sharingInfo = new SharingInfo();
        sharingInfo.setIsSharing(isScreenSharing());
        sharingInfo.setShareType(ShareType.SHARE_TYPE_SCREEN);
        return sharingInfo;
    }

    /**
     * 获取观看共享状态
     * @see ShareWatchingStatus
     * @return 返回观看共享状态
     */
    @Override
    public ShareWatchingStatus getWatchingShareStatus() {
        return this.getWatchShareStatus();
    }

    /**
     * 获取共享与会者信息
     * 调用此接口前请保证SharingInfo中"isSharing"字段为true
     * @see AttendeeInfo
     * @return 共享与会者信息AttendeeInfo
     */
    @Override
    public AttendeeInfo getSharingUserInfo() {
        return this.getSharingUser();
    }

    /**
     * 结束共享会议
     * @return 错误码
     */
    @Override
    public SDKERR stopShare() {
        // Returns exactly what stopShareScreen returns.
        return this.stopShareScreen();
    }


    /**
     * 共享服务是否可用
     * @return 共享服务是否可用，true-可用；false-不可用或未设置
     */
    public boolean getShareAvailable() {
        // Available here means DataConfManager reports the sharing component as loaded.
        return DataConfManager.getIns().isAsComponentLoaded();
    }

    /**
     * 是否正在共享
     * @return true-正在共享；false-未共享
     */
    public boolean isScreenSharing() {
        return ScreenShareManager.getInstance().isScreenSharing();
    }

    /**
     * 获取共享码率和帧率，在共享开始ON_WATCHING_SHARE后再调用
     * @param callBack 共享码率帧率监听
     */
    public void getDataQos(SdkCallback<DataQosInfo> callBack) {
        // The rates are delivered later through callBack by DataConfManager, not returned.
        DataConfManager.getIns().getDataQos(callBack);
    }

    //----------------------安卓端共享接口----------------------//

    /**
     * 共享屏幕，安卓端共享接口
     * @param permissionIntent 系统录屏后的返回结果，需要在onActivityResult函数中获取
     * @param sdkCallback 开启共享结果通知
     */
    @Override
    public void startShareScreen(Intent permissionIntent, SdkCallback<Void> sdkCallback) {
        // Starting is asynchronous and reports through sdkCallback, while stopShareScreen returns
        // its code synchronously.
        ScreenShareManager.getInstance().startShareScreen(permissionIntent, sdkCallback);
    }

    /**
     * 结束共享屏幕
     * @return 错误码
     */
    public SDKERR stopShareScreen() {
        return ScreenShareManager.getInstance().stopShareScreen();
    }

    /**
     * 安卓端获取共享与会者信息
     * @return 共享与会者信息
     */
    public AttendeeInfo getSharingUser() {
        return DataConfManager.getIns().getShareUser();
    }

    /**
     * 安卓端获取观看共享状态
     * @return 观看共享状态
     */
    public ShareWatchingStatus getWatchShareStatus() {
        return DataConfManager.getIns().getWatchShareStatus();
    }

    /**
     * 安卓端获取观看共享的整个内容显示视图
     * @return 观看共享的视图
     */
    @Override
    public ShareView getShareView(){
        return DataConfManager.getIns().getShareView();
    }
    //----------------------安卓端会议共享接口-结束----------------------//
}
