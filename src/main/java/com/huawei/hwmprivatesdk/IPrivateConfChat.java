/*
 * Sends and resends conference text messages through the HwMClient singleton, passing fixed extra
 * arguments. Chat listeners are added to or removed from IMManager only when
 * TupConfig.isNeedConfChat allows conference chat.
 */
package com.huawei.hwmprivatesdk;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.sdk.model.im.IMManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfChatNotifyCallback;
import com.huawei.imsdk.ChatMessageDataModel;
import com.huawei.imsdk.HwMClient;
import com.huawei.imsdk.HwMResultCallback;
import com.huawei.imsdk.msg.chat.GroupChatAck;

/**
 * 私有会议聊天的API
 */
public class IPrivateConfChat {
    private static final String TAG = "IPrivateConfChat";

    /**
     * 发送IM消息
     */
    public ChatMessageDataModel sendIMMsg(long type, String content, HwMResultCallback<GroupChatAck> callback) {
        // The message model is returned right away, and the acknowledgement arrives later through
        // the callback.
        return HwMClient.getInstance().hwMSendTxtMessage(type, content, 30000L, false, null, callback);
    }

    /**
     * 重发IM消息
     */
    public ChatMessageDataModel reSendIMMsg(long type, String msgId, String content, HwMResultCallback<GroupChatAck> callback) {
        return HwMClient.getInstance().hwMReSendTxtMessage(type, msgId, content, 30000L, callback);
    }

    /**
     * 添加CallBack
     *
     * @param hwmPrivateConfChatNotifyCallback 见{@link IHwmPrivateConfChatNotifyCallback}
     */
    public void addConfChatNotifyCallback(IHwmPrivateConfChatNotifyCallback hwmPrivateConfChatNotifyCallback) {

        // Removal checks the same flag, so when chat is off neither add nor remove touches
        // IMManager.
        if (!TupConfig.isNeedConfChat()) {
            HCLog.i(TAG, " no need conf chat not add ");
            return;
        }

        IMManager.getInstance().addListener(hwmPrivateConfChatNotifyCallback);
    }

    /**
     * 移除CallBack
     *
     * @param hwmPrivateConfChatNotifyCallback 见{@link IHwmPrivateConfChatNotifyCallback}
     */
    public void removeConfChatNotifyCallback(IHwmPrivateConfChatNotifyCallback hwmPrivateConfChatNotifyCallback) {
        if (!TupConfig.isNeedConfChat()) {
            HCLog.i(TAG, " no need conf chat not remove ");
            return;
        }

        IMManager.getInstance().removeListener(hwmPrivateConfChatNotifyCallback);
    }
}
