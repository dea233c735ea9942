/*
 * Ties the screen-sharing data conference to conference events. Joining requires
 * TupConfig.isNeedScreenShare() and a non-null parameter, then is delegated to DataConfManager.
 * Leaving stops any local screen share, marks the data conference as not joined, then leaves it.
 * setLocalIp forwards a new local address to the media Conference when screen sharing is enabled.
 */
package com.huawei.hwmsdk.common;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.constant.DataConfConstant;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.JoinShareConfParamInfo;
import com.huawei.media.data.Conference;

import org.json.JSONException;
import org.json.JSONObject;

public class DataConfHelper {
    private static final String TAG = DataConfHelper.class.getSimpleName();

    public static void joinDataConf(JoinShareConfParamInfo joinShareConfParamInfo) {
        if (!TupConfig.isNeedScreenShare()) {
            HCLog.i(TAG, " no need join data conf ");
            return;
        }
        if (joinShareConfParamInfo == null) {
            HCLog.i(TAG, " joinShareConfParamInfo is null ");
            return;
        }
        HCLog.i(TAG, " enter joinDataConf");
        DataConfManager.getIns().startJoinDataConf(joinShareConfParamInfo);
    }

    /**
     * This method is not gated by isNeedScreenShare. Local sharing is stopped before the joined
     * flag is cleared and the conference is left.
     */
    public static void leaveDataConf() {
        HCLog.i(TAG, " enter leaveDataConf");
        ScreenShareManager.getInstance()
            .stopShareScreen(DataConfConstant.ChangeShareScreenEvent.TYPE_STOP, false);
        DataConfManager.getIns().setDataConfJoined(false);
        DataConfManager.getIns().leaveDataConference();
    }

    public static void leaveDataConf(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optBoolean yields false when the key is missing, so only an explicit waiting-room
            // event leaves. Malformed JSON is only logged.
            boolean isEnterWaitingRoom = jsonObject.optBoolean("isEnterWaitingRoom");
            if (isEnterWaitingRoom) {
                leaveDataConf();
            }
        } catch (JSONException jsonException) {
            HCLog.e(TAG, " error: " + jsonException.toString());
        }
    }

    /**
     * NetworkObserver calls this with a freshly found address while a conference is active.
     */
    public static void setLocalIp(String localIP) {
        if (!TupConfig.isNeedScreenShare()) {
            HCLog.i(TAG, "fail to setLocal IP since isNeedScreenShare is false");
            return;
        }

        HCLog.i(TAG, " setLocalIp to data conf ");
        Conference.getInstance().SetLocalIp(localIP);
    }
}
