/*
 * Converts IM chat data into ChatItemModel rows for the chat list. transFromSendMsg handles the
 * local user's outgoing GroupChat, and transFromRecvMsg handles an incoming ChatInfo checked
 * against the conference attendee list. Incoming messages split by sender device code: code 4
 * takes the early-version path, which looks at the whole attendee list, and any other code takes
 * the path that finds the sender by account and mapped device type. The chairman, co-host, guest
 * and external flags depend on the conference type read from ConfUIConfig on each call, and for
 * sent messages on the local role from NativeSDK.
 */
package com.huawei.hwmchat.mapper;

import android.text.TextUtils;

import com.huawei.hwmchat.model.ChatItemModel;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.imsdk.HwMCommonUtils;
import com.huawei.imsdk.msg.chat.GroupChat;
import com.huawei.imsdk.msg.data.ChatInfo;

import java.sql.Timestamp;
import java.util.List;

/**
 * Holds no fields, so results depend only on the arguments and on the global conference state read
 * during each call.
 */
public class ChatItemModelMapper {

    /**
     * Codes 2, 4 and any unlisted value map to OTHER, so early-version code 4 senders compare as
     * OTHER in isSelf and handleNewVersionChatInfo.
     */
    public static ClientDeviceType mapClientDeviceTypeFrom(int code) {
        switch (code) {
            case 0:
                return ClientDeviceType.CLIENT_DEVICE_DESKTOP;
            case 1:
                return ClientDeviceType.CLIENT_DEVICE_MOBILE;
            case 3:
                return ClientDeviceType.CLIENT_DEVICE_PAD;
            default:
                return ClientDeviceType.CLIENT_DEVICE_OTHER;
        }
    }

    /**
     * 发消息组装
     *
     * @param groupChat GroupChat
     * @param myAccount myAccount
     * @param meetingHostAccount meetingHostAccount
     * @return ChatItemModel
     */
    public ChatItemModel transFromSendMsg(GroupChat groupChat, String myAccount,
                                          String meetingHostAccount) {
        // Both the GroupChat and its chatInfo are required; if either is null the method returns
        // null.
        if (groupChat != null && groupChat.chatInfo != null) {
            ChatItemModel chatItemModel = new ChatItemModel();
            // Sent items take the client-side send time through setSendTimeStamp, while received
            // items use the server time through setTimeStamp.
            chatItemModel.setSendTimeStamp(new Timestamp(groupChat.chatInfo.clientSendTime));
            chatItemModel.setContent(HwMCommonUtils.transChatInfoContentToNormalString(groupChat.chatInfo.content));
            chatItemModel.setItemType(ItemType.MsgSendText);
            chatItemModel.setStatus("0105");
            // Both ids take the client message id; ChatPresenter.onFailTipClick resends using
            // getClientMessageId, so this value must stay set on sent items.
            chatItemModel.setMessageId(groupChat.clientMsgId);
            chatItemModel.setClientMessageId(groupChat.clientMsgId);
            chatItemModel.setName(groupChat.chatInfo.senderNativeName);
            // Roles come from the local user's current SDK role, not from groupChat, because a
            // sent message is always the local user's.
            chatItemModel.setChairman(NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST);
            chatItemModel.setCoHost(NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST);
            if (!chatItemModel.isChairman()) {
                // A co-host also gets guest false here, since only ROLE_ATTENDEE in a webinar
                // counts as guest.
                chatItemModel.setGuest(isWebinar() && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_ATTENDEE);
            } else {
                chatItemModel.setGuest(false);
            }
            // Example: not a webinar, host account "a", own account "b" gives external true; a
            // null host account or one equal to myAccount gives false.
            chatItemModel.setExternal(!isWebinar() && !(meetingHostAccount == null || meetingHostAccount.equals(myAccount)));
            return chatItemModel;
        } else {
            return null;
        }
    }

    /**
     * 收消息组装
     *
     * @param chatInfo chatInfo
     * @param attendeeInfoList attendeeInfoList
     * @param meetingHostAccount meetingHostAccount
     * @return ChatItemModel
     */
    public ChatItemModel transFromRecvMsg(ChatInfo chatInfo, List<AttendeeInfo> attendeeInfoList, String meetingHostAccount) {
        if (chatInfo == null) {
            return null;
        }
        ChatItemModel chatItemModel = new ChatItemModel();
        chatItemModel.setTimeStamp(new Timestamp(chatInfo.serverSendTime));
        chatItemModel.setContent(HwMCommonUtils.transChatInfoContentToNormalString(chatInfo.content));
        // Falls back to senderName when the native name is null or empty.
        if (!TextUtils.isEmpty(chatInfo.senderNativeName)) {
            chatItemModel.setName(chatInfo.senderNativeName);
        } else {
            chatItemModel.setName(chatInfo.senderName);
        }
        // The same account on another device counts as someone else. Example: self is on MOBILE,
        // and a message from the same account with code 0 maps to DESKTOP, so the item shows as
        // MsgRecvText.
        boolean isHwSelf = isSelf(chatInfo, attendeeInfoList);
        chatItemModel.setItemType(isHwSelf ? ItemType.MsgSendText : ItemType.MsgRecvText);
        chatItemModel.setStatus(isHwSelf ? "0102" : "0201");
        // 添加消息ID
        chatItemModel.setMessageId(String.valueOf(chatInfo.msgId));
        // Received items carry an empty client id, so a resend from one of them passes an empty
        // id.
        chatItemModel.setClientMessageId("");
        // 来源于 0：桌面 1：移动 3：PAD 4：早发版本
        if (chatInfo.getSenderDeviceType() == 4) {
            handleEarlyVersionChatInfo(chatInfo, attendeeInfoList, meetingHostAccount, chatItemModel);
        } else {
            handleNewVersionChatInfo(chatInfo, attendeeInfoList, meetingHostAccount, chatItemModel);
        }
        return chatItemModel;
    }

    /**
     * Chairman and co-host here mean that some attendee in the list holds that role, not that the
     * sender does. Example: a list with one host marks every early-version message as chairman.
     */
    private void handleEarlyVersionChatInfo(ChatInfo chatInfo, List<AttendeeInfo> attendeeInfoList,
                                            String meetingHostAccount, ChatItemModel chatItemModel) {
        boolean isChairman = false;
        boolean isCoHost = false;
        // A null list leaves both flags false.
        if (attendeeInfoList != null) {
            for (AttendeeInfo attendeeInfo : attendeeInfoList) {
                if (attendeeInfo != null && attendeeInfo.getRole() == ConfRole.ROLE_HOST) {
                    isChairman = true;
                }
                if (attendeeInfo != null && attendeeInfo.getRole() == ConfRole.ROLE_COHOST) {
                    isCoHost = true;
                }
            }
        }
        chatItemModel.setChairman(isChairman);
        chatItemModel.setCoHost(isCoHost);
        if (!chatItemModel.isChairman()) {
            // Guest means the sender's account appears anywhere in the list, whatever that
            // attendee's role.
            chatItemModel.setGuest(isWebinar() && isGuest(chatInfo.userAccount, attendeeInfoList));
        } else {
            chatItemModel.setGuest(false);
        }
        // External means some non-null attendee's org id differs from meetingHostAccount; a null
        // list or null host account gives false.
        chatItemModel.setExternal(!isWebinar() && isExternal(attendeeInfoList, meetingHostAccount));
    }

    /**
     * Flags change only when a matching attendee is found; with no match, this method leaves the
     * model's flags untouched.
     */
    private void handleNewVersionChatInfo(ChatInfo chatInfo, List<AttendeeInfo> attendeeInfoList,
                                          String meetingHostAccount, ChatItemModel chatItemModel) {
        ClientDeviceType deviceType = mapClientDeviceTypeFrom(chatInfo.getSenderDeviceType());
        // Throws NullPointerException when attendeeInfoList is null, unlike the early-version
        // path, which tolerates null. Only the first attendee whose account and device type match
        // the sender's is used, because of the break below.
        for (AttendeeInfo attendeeInfo : attendeeInfoList) {
            if (attendeeInfo != null && attendeeInfo.getClientDeviceType() == deviceType
                    && TextUtils.equals(attendeeInfo.getAccountId(), chatInfo.userAccount)) {
                // Each match sets at most one of chairman, co-host or guest; other roles set none.
                switch (attendeeInfo.getRole()) {
                    case ROLE_HOST:
                        chatItemModel.setChairman(true);
                        break;
                    case ROLE_COHOST:
                        chatItemModel.setCoHost(true);
                        break;
                    case ROLE_ATTENDEE:
                        chatItemModel.setGuest(isWebinar());
                        break;
                    default:
                        break;
                }
                // A null meetingHostAccount never marks the sender external. The host account is
                // compared against the attendee's org id, not an account id.
                if (!isWebinar() && meetingHostAccount != null && !meetingHostAccount.equals(attendeeInfo.getOrgId())) {
                    chatItemModel.setExternal(true);
                }
                break;
            }
        }
    }

    private boolean isWebinar() {
        return ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
    }

    /**
     * Returns true on the first attendee whose non-null account id equals userAccount; a null
     * userAccount, a null list or no match gives false.
     */
    private boolean isGuest(String userAccount, List<AttendeeInfo> attendeeInfoList) {
        if (attendeeInfoList != null) {
            for (AttendeeInfo attendeeInfo : attendeeInfoList) {
                if (attendeeInfo == null || attendeeInfo.getAccountId() == null) {
                    continue;
                }
                if (attendeeInfo.getAccountId().equals(userAccount)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Self identity comes from the last attendee flagged isSelf, because the loop does not stop
     * early. If none is flagged, the device type stays UNKNOWN, which mapClientDeviceTypeFrom
     * never returns, so the result is false.
     */
    private boolean isSelf(ChatInfo chatInfo, List<AttendeeInfo> attendeeInfoList) {
        String myAccount = "";
        ClientDeviceType myDeviceType = ClientDeviceType.CLIENT_DEVICE_UNKNOWN;
        for (AttendeeInfo attendeeInfo : attendeeInfoList) {
            if (attendeeInfo != null && attendeeInfo.getIsSelf()) {
                myAccount = attendeeInfo.getAccountId();
                myDeviceType = attendeeInfo.getClientDeviceType();
            }
        }
        ClientDeviceType utilDeviceType = mapClientDeviceTypeFrom(chatInfo.getSenderDeviceType());
        return myAccount.equals(chatInfo.userAccount) && utilDeviceType == myDeviceType;
    }

    /**
     * Unlike isGuest, this scans the whole list and ignores the sender. One differing org id among
     * the non-null attendees is enough to return true.
     */
    private boolean isExternal(List<AttendeeInfo> attendeeInfoList, String meetingHostAccount) {
        if (attendeeInfoList == null) {
            return false;
        }
        boolean isExternal = false;
        for (AttendeeInfo attendeeInfo : attendeeInfoList) {
            if (meetingHostAccount != null && attendeeInfo != null && !meetingHostAccount.equals(attendeeInfo.getOrgId())) {
                isExternal = true;
            }
        }
        return isExternal;
    }
}
