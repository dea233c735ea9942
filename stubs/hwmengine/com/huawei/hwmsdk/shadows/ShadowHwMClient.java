// Stand-in for the native IM engine of the meeting chat (com.huawei.imsdk.HwMClient), not available:
// a text message sent to a chat group is the message as the app gave it, from the user the login
// stand-in logged in, acknowledged once the app has taken it in.
package com.huawei.hwmsdk.shadows;

import com.huawei.imsdk.ChatMessageDataModel;
import com.huawei.imsdk.HwMResultCallback;
import com.huawei.imsdk.concurrent.ThreadManager;
import com.huawei.imsdk.msg.chat.GroupChat;
import com.huawei.imsdk.msg.chat.GroupChatAck;
import com.huawei.imsdk.msg.data.ChatInfo;

import java.time.Instant;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.huawei.imsdk.HwMClient", isInAndroidSdk = false)
public class ShadowHwMClient {
    private static long lastMsgSeq;

    /**
     * The acknowledgement comes on the IM engine's message thread after the work the app queues
     * there for the message it was handed (a message thread task that queues the acknowledgement).
     */
    @Implementation
    protected ChatMessageDataModel hwMSendTxtMessage(long groupId, String content, long timeout, boolean isResend,
        String msgId, HwMResultCallback<GroupChatAck> callback) {
        String msgSeq = msgId != null ? msgId : String.valueOf(++lastMsgSeq);
        GroupChat message = new GroupChat();
        message.clientMsgId = msgSeq;
        message.chatInfo = new ChatInfo();
        message.chatInfo.content = content;
        message.chatInfo.senderName = ShadowIHwmPrivateLogin.userName;
        message.chatInfo.senderNativeName = ShadowIHwmPrivateLogin.userName;
        message.chatInfo.userAccount = ShadowIHwmPrivateLogin.userId;
        // by the wall clock, as a native engine reads it (not the test's clock)
        message.chatInfo.clientSendTime = Instant.now().toEpochMilli();
        ThreadManager.getInstance().addMessageThread(() -> ThreadManager.getInstance()
            .addMessageThread(() -> callback.onSuccess(msgSeq, new GroupChatAck())));
        return new ChatMessageDataModel(msgSeq, message);
    }
}
