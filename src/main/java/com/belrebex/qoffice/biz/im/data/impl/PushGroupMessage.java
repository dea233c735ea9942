package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.protocol.groupchat.GroupChatInterface;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.msgstruct.AckMessage;
import com.belrebex.qoffice.ForegroundListener;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the group messages the server pushes and hands them to their conversation: the open
 * chat shows them at once, the others count them as unread.
 */
public class PushGroupMessage extends GroupChatInterface {

    @Override
    protected void notifyMsg(long msgid, String groupname, int sendtime, byte[] message, boolean direction,
                             long sendIMTimeStamp, long msgTimeStamp, boolean isRepeat) {
        if (isRepeat || TextUtils.isEmpty(groupname)) {
            return;
        }
        // the group's record (its type, sender and message), read as the offline records are
        GroupMsgInfo info = new GroupMsgInfo();
        final MessageVo vo = PackData.string2Struct(message, info)
                ? OfflineMsgManager.getGroupMessageVo(groupname, info, new ArrayList<MessageVo>(), null, null) : null;
        if (vo == null) {
            if (info.getMsgType() == 2) {
                handleFeedback(groupname, info.getMessage());
            }
            return;
        }
        handleConversation(Long.parseLong(groupname), vo);
    }

    /**
     * A read receipt of the user's message (AckMessage status 2 with its unread count now), as PushSingleMessage takes a
     * single chat's: its 未读 follows, in the chat held or in the phone's database.
     */
    private void handleFeedback(String cid, byte[] msg) {
        AckMessage ackMessage = new AckMessage();
        if (PackData.string2Struct(msg, ackMessage) && ackMessage.getStatus() == 2) {
            ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance().getConversationManager().getConversation(cid);
            if (conversation != null) {
                conversation.updateUnreadCount(ackMessage.getMsgId(), ackMessage.getCount());
            } else {
                MessageVo messageVo = DatabaseManager.getInstance().getGroupMessageManager().query(ackMessage.getMsgId());
                if (messageVo != null) {
                    messageVo.unreadCount = ackMessage.getCount();
                    DatabaseManager.getInstance().getGroupMessageManager().refresh(messageVo);
                }
            }
        }
    }

    /**
     * Puts a message into its group conversation on the main thread: the open chat shows it at
     * once, otherwise it counts as unread unless the user sent it. A new conversation takes its group's
     * name; a group not held yet (made by another while the user is online) is fetched with the user's groups.
     */
    public static void handleConversation(final long groupId, final MessageVo vo) {
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                String cid = String.valueOf(groupId);
                ConversationManager manager = (ConversationManager) ServiceManager.getInstance().getConversationManager();
                ConversationImpl conversation = (ConversationImpl) manager.getConversation(cid);
                boolean unknown = false;
                if (conversation == null) {
                    conversation = new ConversationImpl(cid, 2);
                    GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(groupId);
                    if (group != null) {
                        conversation.setName(group.name);
                    }
                    unknown = group == null;
                }
                conversation.setLastMessage(vo);
                List<MessageVo> list = new ArrayList<>();
                list.add(vo);
                boolean isMine = vo.sendId != null && vo.sendId.equals(AccountManager.getInstance().getUserId());
                boolean open = cid.equals(manager.getCurrentCid());
                if (open) {
                    conversation.addPushMsg(cid, list);
                } else {
                    conversation.setUnreadCount(isMine ? 0 : conversation.getUnreadCount() + 1);
                    conversation.handleMessageVo(vo);
                }
                DatabaseManager.getInstance().getGroupMessageManager().refresh(list);
                manager.refreshGroup(conversation, new EventConversationChange(cid));
                if (!isMine && (!open || !ForegroundListener.foreground)) {
                    PushSingleMessage.notifyMessage(conversation, vo);
                }
                if (unknown) {
                    fetchGroups(cid);
                }
            }
        });
    }

    /** The user's groups fetched, as a group made here is (ConversationManager.createConversation): it names its conversation. */
    private static void fetchGroups(final String cid) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                ConversationManager.fetchGroups(cid);
            }
        });
    }
}
