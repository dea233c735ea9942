/*
 * Decides which participant the large remote video view should receive and sends one general-watch
 * request to the SDK. startWatchRequest reads broadcast and roll-call state from the conference
 * state API and the locked-view user from ConfUIConfig. It then builds a single watch item bound
 * to the render manager's large surface view at the requested resolution level. The large view
 * must already exist; without it nothing is requested and only an error is logged.
 */
package com.huawei.hwmconf.presentation.interactor;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.GeneralWatchResolutionLevel;
import com.huawei.hwmsdk.enums.GeneralWatchType;
import com.huawei.hwmsdk.model.param.GeneralWatchItemParamEx;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;

import java.util.ArrayList;
import java.util.List;

public class RemoteViewWatchStrategy {
    private static final String TAG = RemoteViewWatchStrategy.class.getSimpleName();

    public static void startWatchRequest(GeneralWatchResolutionLevel type) {
        if (RenderManager.getIns().getRemoteLargeSurfView() == null) {
            HCLog.e(TAG, "GeneralWatch startWatchRequest getRemoteLargeSurfView() == null");
            return;
        }
        BroadcastInfo broadcastInfo = NativeSDK.getConfStateApi().getConfBroadcastInfo();
        // These defaults make a missing broadcast or roll-call record behave like an inactive one;
        // a user id of 0 means no target throughout this method.
        boolean isBroadcasting = false;
        int broadcastUserId = 0;
        if (broadcastInfo != null) {
            isBroadcasting = broadcastInfo.getIsBroadcasting();
            //广播WatchUserId
            broadcastUserId = broadcastInfo.getWatchUserId();
        }

        RollCallInfo rollCallInfo = NativeSDK.getConfStateApi().getConfRollCallInfo();
        boolean isRollCalling = false;
        int rollCalledUserId = 0;
        if (rollCallInfo != null) {
            isRollCalling = rollCallInfo.getIsRollCalling();
            //点名WatchUserId
            rollCalledUserId = rollCallInfo.getWatchUserId();
        }

        //锁定画面WatchUserId
        int watchLockUserId = ConfUIConfig.getInstance().getWatchLockUserId();

        HCLog.i(TAG, " startWatchRequest WatchLockUserId:" + watchLockUserId
                + " isBroadcast:" + isBroadcasting + " broadcastUserId: " + broadcastUserId
                + " isRollCalling:" + isRollCalling + " rollCalledUserId: " + rollCalledUserId);

        // The SDK call takes a list, but only one item, for the large view, is added here.
        List<GeneralWatchItemParamEx> watchItemParamExes = new ArrayList<>();
        // The target follows the priority below: a non-zero lock id wins, then an active broadcast
        // with a non-zero id, then an active roll call with a non-zero id. E.g. lock 0,
        // broadcasting with id 0 and roll call active with id 7 gives SPECIFIED_SELECTION of user
        // 7; if the roll-call id were also 0 it falls back to AUTO_MAX_SPEAKER with user 0.
        GeneralWatchItemParamEx mGeneralWatchItemParamEx = new GeneralWatchItemParamEx();
        //设置视图
        mGeneralWatchItemParamEx.setSurfaceView(RenderManager.getIns().getRemoteLargeSurfView());
        //设置窗口分辨率/帧率
        mGeneralWatchItemParamEx.setResolutionLevel(type);

        /**
         * 优先级1 锁定企业会议画面
         * 优先级2 广播同时满足（isBroadcast && broadcastUserId不为0）
         * 优先级3 点名同时满足（isRollCalling && rollCalledUserId不为0）
         * 默认 请求SDK自动选取模式（AUTO_MAX_SPEAKER）
         */
        if (watchLockUserId != 0) {
            //设置收看的与会方
            mGeneralWatchItemParamEx.setUserId(watchLockUserId);
            //设置收类形类型, 指定收看
            mGeneralWatchItemParamEx.setWatchType(GeneralWatchType.SPECIFIED_SELECTION);
        } else if (isBroadcasting && broadcastUserId != 0) {
            //设置收看的与会方
            mGeneralWatchItemParamEx.setUserId(broadcastUserId);
            //设置收类形类型, 指定收看
            mGeneralWatchItemParamEx.setWatchType(GeneralWatchType.SPECIFIED_SELECTION);
        } else if (isRollCalling && rollCalledUserId != 0) {
            //设置收看的与会方
            mGeneralWatchItemParamEx.setUserId(rollCalledUserId);
            //设置收类形类型, 指定收看
            mGeneralWatchItemParamEx.setWatchType(GeneralWatchType.SPECIFIED_SELECTION);
        } else {
            //设置收看的与会方
            mGeneralWatchItemParamEx.setUserId(0);
            //设置收类形类型, 自动选看
            mGeneralWatchItemParamEx.setWatchType(GeneralWatchType.AUTO_MAX_SPEAKER);
        }

        HCLog.i(TAG, " startWatchRequest userId: " + mGeneralWatchItemParamEx.getUserId()
                + " resolutionLevel: " + mGeneralWatchItemParamEx.getResolutionLevel() +
                " watchType: " + mGeneralWatchItemParamEx.getWatchType());
        watchItemParamExes.add(mGeneralWatchItemParamEx);

        // No callback is passed, so the outcome of the watch request is not checked here.
        NativeSDK.getConfCtrlApi().generalWatch(watchItemParamExes);
    }
}
