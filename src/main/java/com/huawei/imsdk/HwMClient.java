package com.huawei.imsdk;

import android.content.Context;

import com.huawei.imsdk.msg.chat.GroupChatAck;

/**
 * The IM engine of the meeting chat (native library). Login status codes come from the engine;
 * 3 and 6 are the logged-in states the callers check.
 */
public final class HwMClient {
    private static final HwMClient INSTANCE = new HwMClient();

    private HwMClient() {
    }

    public static HwMClient getInstance() {
        return INSTANCE;
    }

    public native boolean hwMInit(Context context, int logLevel, String logPath, boolean isEncrypt, int maxLogSize);

    public native void hwMSetWaitResendTime(int waitTime);

    public native void hwMLoginMsgServer(HwMServerInfo serverInfo, HwMUserInfo userInfo, long timeout,
        HwMLoginCallBack callBack);

    public native void hwMLogoutMsgServer();

    public native int currentLoginStatus();

    public native void refreshLoginToken(String token);

    public native ChatMessageDataModel hwMSendTxtMessage(long groupId, String content, long timeout, boolean isResend,
        String msgId, HwMResultCallback<GroupChatAck> callback);

    public native ChatMessageDataModel hwMReSendTxtMessage(long groupId, String msgId, String content, long timeout,
        HwMResultCallback<GroupChatAck> callback);
}
