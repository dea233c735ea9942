/*
 * Keeps the chat of the current meeting. Incoming texts arrive through the SDK callback registered
 * in the constructor, are converted to ChatItemModel, checked for duplicates, appended to a
 * ChatDataLogic built lazily from the meeting's IM group id, and counted as unread. Outgoing
 * messages are appended when sent and later updated by client message id as send results arrive.
 * List and count changes happen under the instance lock, and the results are passed to every
 * listener on the main thread. clearChatDataResources must run between meetings so the next one
 * builds its data from its own group.
 */
package com.huawei.hwmchat;

import com.huawei.hwmchat.mapper.ChatItemModelMapper;
import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.jni.callback.IHwmPrivateConfChatNotifyCallback;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.imsdk.ChatMessageDataModel;
import com.huawei.imsdk.msg.chat.GroupChatAck;
import com.huawei.imsdk.msg.data.ChatInfo;
import com.huawei.imsdk.msg.rtm.QueryChannelRtmMessageAck;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 会议聊天管理：接收会议IM消息、记录本端发送的消息及其发送状态、统计未读数，
 * 并在主线程通知聊天界面和弹幕
 */
public class ImChatManager {
    private static final String TAG = "ImChatManager";

    /**
     * 发送失败
     */
    private static final String STATUS_SEND_FAILED = "0101";

    /**
     * 发送成功
     */
    private static final String STATUS_SEND_SUCCESS = "0102";

    /**
     * 发送中
     */
    private static final String STATUS_SENDING = "0105";

    /**
     * Built on the first getInstance call; since the constructor registers the SDK callback, that
     * registration happens once.
     */
    private static ImChatManager instance;

    /**
     * Copy-on-write so the main-thread notification loops can iterate while other threads add or
     * remove listeners.
     */
    private final CopyOnWriteArrayList<ChatListener> mChatListeners = new CopyOnWriteArrayList<>();

    private final ChatItemModelMapper mChatItemModelMapper = new ChatItemModelMapper();

    /**
     * Null until first use and again after clearChatDataResources; always reached through
     * getChatDataLogic while the instance lock is held.
     */
    private ChatDataLogic mChatDataLogic;

    /**
     * Read and changed only under the instance lock.
     */
    private int mUnReadCount = 0;

    private boolean mUnReadCountEnabled = true;

    /**
     * Turns SDK chat events into manager calls: text messages go to onReceiveMessage, roaming
     * query results become onQueryRtmMessageState notifications, and login events are only logged.
     */
    private final IHwmPrivateConfChatNotifyCallback mConfChatNotifyCallback = new IHwmPrivateConfChatNotifyCallback() {
        @Override
        public void onLoginError(int errorCode, String errorDesc) {
            HCLog.i(TAG, " im login error: " + errorCode);
        }

        @Override
        public void onLoginSuccess() {
            HCLog.i(TAG, " im login success ");
        }

        @Override
        public void onQueryRtmMessageFailed(int errorCode, String errorDesc) {
            notifyQueryRtmMessageState(false, errorDesc);
        }

        @Override
        public void onReLoginSuccess(long serverTime) {
            HCLog.i(TAG, " im relogin success ");
        }

        @Override
        public void onReceiveRtmMessage(QueryChannelRtmMessageAck ack) {
            notifyQueryRtmMessageState(true, "");
        }

        @Override
        public void onReceiveTextMessage(ChatInfo chatInfo) {
            onReceiveMessage(chatInfo);
        }
    };

    private ImChatManager() {
        PrivateNativeSDK.getPrivateConfChatApi().addConfChatNotifyCallback(mConfChatNotifyCallback);
    }

    public static synchronized ImChatManager getInstance() {
        if (instance == null) {
            instance = new ImChatManager();
        }
        return instance;
    }

    public void addListener(ChatListener listener) {
        // Duplicates are ignored, so a listener added twice still gets each event once and one
        // removeListener call removes it.
        if (listener != null && !mChatListeners.contains(listener)) {
            mChatListeners.add(listener);
        }
    }

    public void removeListener(ChatListener listener) {
        mChatListeners.remove(listener);
    }

    /**
     * 当前会议的消息列表（含日期提示）的副本
     */
    public synchronized List<ChatItemModel> getData() {
        // A copy, so callers can iterate without the lock while messages keep arriving; calling
        // this also creates the data logic for the current meeting if it is absent.
        return new ArrayList<>(getChatDataLogic().getMessageList());
    }

    public synchronized int getUnReadCount() {
        return mUnReadCount;
    }

    /**
     * 聊天界面打开时不统计未读，并清零
     */
    public synchronized void setUnReadCountEnabled(boolean enabled) {
        mUnReadCountEnabled = enabled;
        // Enabling again does not restore the old count; counting resumes from zero.
        if (!enabled) {
            mUnReadCount = 0;
        }
    }

    /**
     * 会议结束：清空消息和未读数，下次会议按新的群组重建
     */
    public synchronized void clearChatDataResources() {
        if (mChatDataLogic != null) {
            // The next getChatDataLogic call builds a fresh instance and reads the group id again.
            mChatDataLogic.clearResources();
            mChatDataLogic = null;
        }
        mUnReadCount = 0;
    }

    /**
     * 收到会议中的文本消息
     */
    void onReceiveMessage(ChatInfo chatInfo) {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        // With no meeting info the mapper gets a null host account.
        String meetingHostAccount = meetingInfo != null ? meetingInfo.getOrgId() : null;
        ChatItemModel chatItemModel = mChatItemModelMapper.transFromRecvMsg(chatInfo,
                NativeSDK.getConfStateApi().getAttendeeList(), meetingHostAccount);
        // A message the mapper cannot convert is dropped without storing or notifying anything.
        if (chatItemModel == null) {
            return;
        }
        final List<ChatItemModel> messages;
        final int unReadCount;
        final boolean isUnRead;
        // The duplicate check, append, snapshot and count update share one lock, so the same
        // message arriving twice on different threads is added and counted once.
        synchronized (this) {
            if (getChatDataLogic().isMessageExist(chatItemModel)) {
                HCLog.i(TAG, " receive message already exist ");
                return;
            }
            getChatDataLogic().appendIMMessage(chatItemModel);
            messages = new ArrayList<>(getChatDataLogic().getMessageList());
            // Only received texts count, and only while counting is enabled. Example: count 2,
            // chat screen closed, a MsgRecvText arrives, so the count becomes 3 and listeners are
            // told 3.
            isUnRead = mUnReadCountEnabled && chatItemModel.getItemType() == ItemType.MsgRecvText;
            if (isUnRead) {
                mUnReadCount++;
            }
            unReadCount = mUnReadCount;
        }
        // Everything the runnable needs was captured in final locals, so listeners see the state
        // as of this message even if later messages change it before the runnable runs.
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            for (ChatListener listener : mChatListeners) {
                // Incoming messages do not force a scroll; onSendTextMessage passes true instead.
                listener.onMsgUpdate(messages, false);
                if (isUnRead) {
                    listener.onUnReadMessageUpdate(chatItemModel);
                    listener.notifyUnReadCount(unReadCount);
                }
            }
        });
    }

    /**
     * 本端发出一条文本消息：以发送中状态加入列表，并滚动到底部
     */
    public void onSendTextMessage(ChatMessageDataModel chatMessageDataModel) {
        if (chatMessageDataModel == null) {
            HCLog.e(TAG, " onSendTextMessage chatMessageDataModel is null ");
            return;
        }
        String myAccount = null;
        // If several attendees are flagged as self the last one wins; if none is, the mapper gets
        // a null account.
        for (AttendeeInfo attendeeInfo : NativeSDK.getConfStateApi().getAttendeeList()) {
            if (attendeeInfo != null && attendeeInfo.getIsSelf()) {
                myAccount = attendeeInfo.getOrgId();
            }
        }
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        ChatItemModel chatItemModel = mChatItemModelMapper.transFromSendMsg(chatMessageDataModel.getGroupChat(),
                myAccount, meetingInfo != null ? meetingInfo.getOrgId() : null);
        if (chatItemModel == null) {
            return;
        }
        final List<ChatItemModel> messages;
        // No duplicate check here: each call appends a new item.
        synchronized (this) {
            getChatDataLogic().appendIMMessage(chatItemModel);
            messages = new ArrayList<>(getChatDataLogic().getMessageList());
        }
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            for (ChatListener listener : mChatListeners) {
                listener.onMsgUpdate(messages, true);
            }
        });
    }

    /**
     * 重发：原消息回到发送中状态
     */
    public void onReSendTextMessage(ChatMessageDataModel chatMessageDataModel) {
        if (chatMessageDataModel == null || chatMessageDataModel.getGroupChat() == null) {
            HCLog.e(TAG, " onReSendTextMessage chatMessageDataModel is null ");
            return;
        }
        // Finds the existing item by the group chat's clientMsgId and marks it as sending again;
        // no new item is added.
        updateMessageStatus(chatMessageDataModel.getGroupChat().clientMsgId, STATUS_SENDING);
    }

    public void onSendMsgSuccess(String messageId, GroupChatAck groupChatAck) {
        updateMessageStatus(messageId, STATUS_SEND_SUCCESS);
    }

    public void onSendMsgFailed(String messageId, int resultCode, String resultMsg) {
        HCLog.e(TAG, " onSendMsgFailed resultCode: " + resultCode + " resultMsg: " + resultMsg);
        updateMessageStatus(messageId, STATUS_SEND_FAILED);
    }

    /**
     * Marks the first item whose client message id equals the given id and notifies listeners with
     * that single item. An empty id or no match changes nothing and notifies nobody.
     */
    private void updateMessageStatus(String clientMessageId, String status) {
        if (StringUtil.isEmpty(clientMessageId)) {
            return;
        }
        ChatItemModel target = null;
        synchronized (this) {
            // The search and status change run under the lock; listeners are notified after it is
            // released.
            for (ChatItemModel item : getChatDataLogic().getMessageList()) {
                if (clientMessageId.equals(item.getClientMessageId())) {
                    item.setStatus(status);
                    target = item;
                    break;
                }
            }
        }
        if (target == null) {
            HCLog.w(TAG, " updateMessageStatus message not found ");
            return;
        }
        final ChatItemModel updated = target;
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            for (ChatListener listener : mChatListeners) {
                listener.onMsgUpdate(updated);
            }
        });
    }

    private void notifyQueryRtmMessageState(boolean isHide, String errorDes) {
        ConfMsgHandler.getInstance().runOnMainThread(() -> {
            for (ChatListener listener : mChatListeners) {
                listener.onQueryRtmMessageState(isHide, errorDes);
            }
        });
    }

    /**
     * Callers hold the instance lock. Missing meeting info gives group 0, and 0L is also the
     * fallback passed to string2Long for the id text.
     */
    private ChatDataLogic getChatDataLogic() {
        if (mChatDataLogic == null) {
            MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            long groupId = meetingInfo != null ? StringUtil.string2Long(meetingInfo.getImGroupId(), 0L) : 0L;
            mChatDataLogic = new ChatDataLogic(groupId);
        }
        return mChatDataLogic;
    }
}
