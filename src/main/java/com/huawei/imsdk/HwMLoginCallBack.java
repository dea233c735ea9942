package com.huawei.imsdk;

import com.huawei.imsdk.msg.data.ChatInfo;
import com.huawei.imsdk.msg.data.DeviceInfo;
import com.huawei.imsdk.msg.rtm.QueryChannelRtmMessageAck;

/**
 * Events of the IM login and of the messages that arrive while logged in.
 */
public interface HwMLoginCallBack {
    void onLoginSuccess();

    void onLoginError(int errorCode, String errorDesc);

    void onReceiveKickoutNotify(DeviceInfo deviceInfo, long kickOutTime, int reason);

    void onReceiveTextMessage(ChatInfo result);

    void onReLoginSuccess(long extCode);

    void onReLoginFail(int errorCode, String errorDesc);

    void onReceiveRtmMessage(QueryChannelRtmMessageAck ack);

    void onQueryRtmMessageFailed(int errorCode, String messageIds);
}
