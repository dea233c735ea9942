package com.huawei.hwmsdk.jni.callback;

import com.huawei.imsdk.msg.data.ChatInfo;
import com.huawei.imsdk.msg.rtm.QueryChannelRtmMessageAck;

/**
 * Listener for the native layer's notifications, registered through the SDK's add...Callback methods.
 */
public interface IHwmPrivateConfChatNotifyCallback {
    void onLoginError(int errorCode, String errorDesc);

    void onLoginSuccess();

    void onQueryRtmMessageFailed(int errorCode, String errorDesc);

    void onReLoginSuccess(long serverTime);

    void onReceiveRtmMessage(QueryChannelRtmMessageAck ack);

    void onReceiveTextMessage(ChatInfo chatInfo);
}
