/*
 * Drives the in-meeting chat screen. onCreate registers a listener with ImChatManager and a
 * conference-state callback, and onDestroy removes both, so the two calls must be paired.
 * onCreateView loads ImChatManager's messages and enables or disables input from the
 * forbidden-chat flag and self role; later role and forbidden-chat notifications update input the
 * same way, parking typed text in mDraft while it is disabled. Sending is throttled, hands the SDK
 * result to ImChatManager on a message thread and clears the input on the main thread. Resend and
 * long-press copy also route through ImChatManager and the view.
 */
package com.huawei.hwmchat.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hwmchat.ChatListener;
import com.huawei.hwmchat.ImChatManager;
import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.view.ChatView;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.imsdk.ChatMessageDataModel;
import com.huawei.imsdk.HwMResultCallback;
import com.huawei.imsdk.concurrent.ThreadManager;
import com.huawei.imsdk.msg.chat.GroupChatAck;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenter {
    private static final String TAG = "ChatPresenter";

    /**
     * Minimum gap in milliseconds between two accepted sends.
     */
    private static final int SEND_MESSAGE_INTERVAL = 250;

    /**
     * Holds the typed text while input is disabled and is restored into the field, then cleared,
     * when input is enabled again.
     */
    private String mDraft = "";

    /**
     * IM group id used for every send and resend; it is set only in the constructor and stays 0
     * when no meeting info exists.
     */
    private long mGroupId;

    private long mLastSendMessageTime = 0;

    /**
     * Package-private so ChatCopyItemClickListener can hide the popup; null checks guard each use.
     */
    ChatView mChatView;

    private ChatListener mChatListener = new ChatListener() {
        @Override
        public void onUnReadMessageUpdate(ChatItemModel chatItemModel) {

        }

        @Override
        public void onMsgUpdate(List<ChatItemModel> chatItemModels, boolean isScrollToEnd) {
            if (mChatView != null) {
                // Read before the data is replaced, so the check reflects where the user was
                // reading; a user already at the bottom stays pinned there.
                boolean isLocatedAtBottom = mChatView.isLocatedAtBottom();
                mChatView.setMessageData(chatItemModels);
                if (isScrollToEnd || isLocatedAtBottom) {
                    mChatView.select(Integer.MAX_VALUE, -1);
                }
            }
        }

        @Override
        public void onMsgUpdate(ChatItemModel chatItemModel) {
            if (mChatView != null) {
                mChatView.updateMessageStatus(chatItemModel);
            }
        }

        @Override
        public void onQueryRtmMessageState(boolean isHide, String errorDes) {
            handleQueryRtmMessageState(isHide, errorDes);
        }

        @Override
        public void notifyUnReadCount(int unReadCount) {

        }
    };

    private ConfStateNotifyCallback mConfStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfRoleChanged(ConfRole confRole) {
            handleSelfRoleChanged(confRole);
        }

        @Override
        public void onConfIsForbiddenChatChanged(boolean isForbiddenChat) {
            handleMessageMuteStatusChanged(isForbiddenChat);
        }
    };

    /**
     * 构造方法
     *
     * @param chatView ChatView
     */
    public ChatPresenter(ChatView chatView) {
        HCLog.i(TAG, " ChatPresenter " + this);
        mChatView = chatView;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            // 0L is passed as the fallback for a group id that cannot be parsed.
            mGroupId = StringUtil.string2Long(meetingInfo.getImGroupId(), 0L);
        }
    }

    /**
     * 生命周期函数 onCreate
     *
     * @param savedInstanceState savedInstanceState
     */
    public void onCreate(Bundle savedInstanceState) {
        ImChatManager.getInstance().addListener(mChatListener);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    /**
     * 生命周期函数 onCreateView
     */
    public void onCreateView() {
        if (mChatView != null) {
            mChatView.setMessageData(ImChatManager.getInstance().getData());
            if (mChatView.getListView() != null) {
                // Integer.MAX_VALUE asks for the last row, whatever the list size.
                mChatView.getListView().setSelection(Integer.MAX_VALUE);
                // 等列表滑动到最底部
                mChatView.getListView().postDelayed(() -> {
                    if (mChatView != null) {
                        // The view is checked again because it may be gone when the delayed task
                        // runs 100 ms later.
                        mChatView.setNavigationBackgroundColor(mChatView.isLocatedAtTop()
                                ? R.color.hwmconf_chat_bg : R.color.hwmconf_chat_fragment_input_bg);
                    }
                }, 100);
            }
            boolean isForbiddenChat = NativeSDK.getConfStateApi().getConfIsForbiddenChat();
            ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
            boolean isCoHostOrHost = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
            // Input is disabled only when chat is forbidden and the user is neither host nor
            // co-host.
            if (!isCoHostOrHost && isForbiddenChat) {
                setEditTextStatus(false);
            } else {
                setEditTextStatus(true);
            }
        }
    }

    /**
     * 生命周期函数 onDestroy
     */
    public void onDestroy() {
        ImChatManager.getInstance().removeListener(mChatListener);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(mConfStateNotifyCallback);
    }

    /**
     * 处理发送消息
     *
     * @param input 待发送的消息
     */
    public void processMessageToSend(String input) {
        if (TextUtils.isEmpty(input)) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Example: last accepted send at 1000 and now at 1200 gives a gap of 200, under 250, so
        // the message is dropped without updating the time, and a send at 1250 passes. If the
        // clock moved backwards, the check is skipped.
        if (currentTime > mLastSendMessageTime && currentTime - mLastSendMessageTime < SEND_MESSAGE_INTERVAL) {
            HCLog.w(TAG, " processMessageToSend send msg too frequently ");
            return;
        }
        // The time is recorded before sending, so a burst of taps yields at most one SDK call per
        // interval.
        mLastSendMessageTime = currentTime;
        // The SDK reports the outcome later by message id, and ImChatManager uses that id to
        // update the matching item.
        ChatMessageDataModel chatMessageDataModel = PrivateNativeSDK.getPrivateConfChatApi().sendIMMsg(mGroupId,
                input, new HwMResultCallback<GroupChatAck>() {
                    @Override
                    public void onSuccess(String messageId, GroupChatAck object) {
                        ImChatManager.getInstance().onSendMsgSuccess(messageId, object);
                    }

                    @Override
                    public void onFailure(String messageId, int resultCode, String resultMsg) {
                        ImChatManager.getInstance().onSendMsgFailed(messageId, resultCode, resultMsg);
                    }
                });
        handleSendMsg(chatMessageDataModel);
    }

    private void handleSendMsg(final ChatMessageDataModel chatMessageDataModel) {
        // The send is recorded in ImChatManager off the main thread, while the input is cleared on
        // the main thread.
        ThreadManager.getInstance().addMessageThread(new Runnable() {
            @Override
            public void run() {
                ImChatManager.getInstance().onSendTextMessage(chatMessageDataModel);
            }
        });
        ConfMsgHandler.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mChatView != null) {
                    mChatView.setInputText("");
                }
            }
        });
    }

    /**
     * 长按显示复制消息
     *
     * @param view 长按控件
     * @param chatItemModel 当前消息
     */
    public void onLongClick(View view, ChatItemModel chatItemModel) {
        if (mChatView == null) {
            return;
        }
        List<String> items = new ArrayList<>();
        // The only popup entry is copy, so the listener does not need the clicked position.
        items.add(Utils.getResContext().getText(com.huawei.cloudlink.permission.R.string.hwmconf_im_copy).toString());
        mChatView.showPopupWindow(view, items, new ChatCopyItemClickListener(this, chatItemModel));
    }

    /**
     * 点击消息提示处理
     *
     * @param v 点击的view
     * @param chatItemModel 被点击的item
     */
    public void onFailTipClick(View v, ChatItemModel chatItemModel) {
        // The whole resend runs on the message thread, reusing the item's text and client message
        // id.
        ThreadManager.getInstance().addMessageThread(new Runnable() {
            @Override
            public void run() {
                ChatMessageDataModel chatMessageDataModel = PrivateNativeSDK.getPrivateConfChatApi().reSendIMMsg(mGroupId,
                        chatItemModel.getContent().toString(),
                        chatItemModel.getClientMessageId(),
                        new HwMResultCallback<GroupChatAck>() {
                            @Override
                            public void onSuccess(String messageId, GroupChatAck object) {
                                ImChatManager.getInstance().onSendMsgSuccess(messageId, object);
                            }

                            @Override
                            public void onFailure(String messageId, int resultCode, String resultMsg) {
                                ImChatManager.getInstance().onSendMsgFailed(messageId, resultCode, resultMsg);
                            }
                        });
                ImChatManager.getInstance().onReSendTextMessage(chatMessageDataModel);
            }
        });
    }

    private void handleMessageMuteStatusChanged(boolean confIsForbiddenChat) {
        HCLog.i(TAG, " handleMessageMuteStatusChanged isMute: " + confIsForbiddenChat);
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isCoHostOrHost = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        // Hosts and co-hosts keep input enabled whatever the forbidden-chat flag says.
        if (!isCoHostOrHost) {
            setEditTextStatus(!confIsForbiddenChat);
        }
    }

    private void handleSelfRoleChanged(ConfRole confRole) {
        HCLog.i(TAG, " handleSelfRoleChanged confRole: " + confRole);
        boolean confIsForbiddenChat = NativeSDK.getConfStateApi().getConfIsForbiddenChat();
        // With chat allowed, a role change leaves input alone. Example: chat forbidden and self
        // demoted to attendee gives disabled input.
        if (!confIsForbiddenChat) {
            return;
        }
        boolean editTextEnable = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        setEditTextStatus(editTextEnable);
    }

    private void setEditTextStatus(boolean enableEdit) {
        if (mChatView == null) {
            HCLog.e(TAG, " setEditTextStatus mChatView is null ");
            return;
        }
        if (enableEdit) {
            // Enabling restores the draft, moves the cursor to its end and clears the draft; it
            // does not re-enable the send button, which disabling turns off.
            mChatView.setInputText(mDraft);
            mChatView.requestEditTextFocus();
            // getEditViewInput may have stored null, so the cursor falls back to position 0.
            mChatView.setEditTextSelection(mDraft == null ? 0 : mDraft.length());
            mChatView.setEditTextHint(Utils.getResContext().getString(com.huawei.cloudlink.permission.R.string.hwmconf_chat_input_msg));
            mChatView.setEditTextEnabled(true);
            mDraft = "";
        } else {
            // Disabling saves current input as the draft before emptying the field.
            mDraft = mChatView.getEditViewInput();
            mChatView.setEditTextInput("");
            mChatView.setEditTextHint(Utils.getResContext().getString(
                com.huawei.cloudlink.permission.R.string.hwmconf_chat_only_chairman_can_send_msg));
            mChatView.setEditTextEnabled(false);
            mChatView.setSendBtnEnabled(false);
            mChatView.hideSoftBoard();
        }
    }

    /**
     * Shows errorDes in the status text and hides it when isHide is true.
     */
    public void handleQueryRtmMessageState(boolean isHide, String errorDes) {
        if (mChatView != null) {
            mChatView.setQueryRtmMessageText(errorDes);
            mChatView.setQueryRtmMessageVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }
}
