package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupUnreadCount;
import com.belrebex.protocol.msgstruct.AckMessage;
import com.belrebex.protocol.msgstruct.DelMessage;
import com.belrebex.protocol.msgstruct.EncMessage;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.protocol.msgstruct.RevokeMessage;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.RevokeMessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns message records fetched from the servers into messages (acks and revokes are collected
 * apart), and after login fetches what came in while the user was away.
 */
public class OfflineMsgManager {

    private static OfflineMsgManager sInstance;

    public static synchronized OfflineMsgManager getInstance() {
        if (sInstance == null) {
            sInstance = new OfflineMsgManager();
        }
        return sInstance;
    }

    /**
     * A single chat record: normal and encrypted messages go into list and are returned; acks and
     * revokes go into their maps when given.
     */
    public static MessageVo getSingleMessageVo(String cid, OfflineMsgRecord record, List<MessageVo> list,
                                               Map<Long, AckMessage> ackMap, Map<String, List<RevokeMessageVo>> revokeMap,
                                               Map<Long, List<Integer>> unknownKeys) {
        int state = record.getMsgType();
        MessageVo vo = null;
        switch (state) {
            case 1:
            case 14:
            case 16:
            case 17:
            case 18:
            case 20:
            case 31:
                vo = MessageVo.getMessageVo(record.getMessage());
                break;
            case 2: {
                AckMessage ackMessage = new AckMessage();
                if (ackMap != null && PackData.string2Struct(record.getMessage(), ackMessage)) {
                    ackMap.put(ackMessage.getMsgId(), ackMessage);
                }
                return null;
            }
            case 6: {
                RevokeMessage revokeMessage = new RevokeMessage();
                if (revokeMap != null && PackData.string2Struct(record.getMessage(), revokeMessage)) {
                    List<RevokeMessageVo> revokes = revokeMap.get(cid);
                    if (revokes == null) {
                        revokes = new ArrayList<>();
                        revokeMap.put(cid, revokes);
                    }
                    revokes.add(new RevokeMessageVo(cid, revokeMessage.getMsgId(), revokeMessage.getUserName()));
                }
                return null;
            }
            case 21: {
                EncMessage encMessage = new EncMessage();
                if (PackData.string2Struct(record.getMessage(), encMessage)) {
                    vo = MessageVo.getMessageVo(encMessage, unknownKeys == null ? new TreeMap<>() : unknownKeys);
                }
                break;
            }
            default:
                return null;
        }
        if (vo == null) {
            return null;
        }
        vo.setFromOffline(record);
        vo.cid = cid;
        if (state == 20) {
            vo.sendId = AccountManager.getInstance().getUserId();
        }
        MessageVo.handleMessage(vo);
        list.add(vo);
        return vo;
    }

    /**
     * A group chat record: type 1 is a message, 21 an encrypted one (missing keys go into
     * unknownList), 6 a revoke.
     */
    public static MessageVo getGroupMessageVo(String cid, GroupMsgInfo info, List<MessageVo> list,
                                              List<RevokeMessageVo> revokeList, Map<Long, List<Integer>> unknownList) {
        MessageVo vo = null;
        switch (info.getMsgType()) {
            case 1: {
                ImMessage imMessage = new ImMessage();
                if (PackData.string2Struct(info.getMessage(), imMessage)) {
                    vo = MessageVo.getMsgByType(imMessage);
                }
                break;
            }
            case 21: {
                EncMessage encMessage = new EncMessage();
                if (PackData.string2Struct(info.getMessage(), encMessage)) {
                    vo = MessageVo.getMessageVo(encMessage, unknownList == null ? new TreeMap<>() : unknownList);
                }
                break;
            }
            case 6: {
                RevokeMessage revokeMessage = new RevokeMessage();
                if (revokeList != null && PackData.string2Struct(info.getMessage(), revokeMessage)) {
                    revokeList.add(new RevokeMessageVo(cid, revokeMessage.getMsgId(), revokeMessage.getUserName()));
                }
                return null;
            }
            default:
                return null;
        }
        if (vo == null) {
            return null;
        }
        vo.cid = cid;
        vo.sendId = info.getFromUserId();
        vo.messageId = info.getMsgId();
        vo.sendTime = info.getSendTime();
        vo.isNeedBack = info.getNeedFeedBack();
        vo.isBida = info.getIsBida();
        vo.unreadCount = info.getUnreadCount();
        MessageVo.handleMessage(vo);
        list.add(vo);
        return vo;
    }

    /**
     * Read (2) and short-message-sent (3) acks update the fetched messages they name.
     */
    public static void handleAckMsg(Map<Long, AckMessage> ackMap, List<MessageVo> list, Map<Long, MessageVo> dataMap) {
        for (AckMessage ack : ackMap.values()) {
            MessageVo vo = dataMap.get(ack.getMsgId());
            if (vo == null) {
                continue;
            }
            if (ack.getStatus() == 2) {
                vo.unreadCount = 0;
            } else if (ack.getStatus() == 3) {
                vo.isMsmSend = true;
            }
        }
    }

    /**
     * Revoked messages among the fetched ones are shown as revoked.
     */
    public static void handleRevokeMsg(ConversationImpl conversation, List<RevokeMessageVo> revokes, List<MessageVo> list,
                                       Map<Long, MessageVo> dataMap) {
        for (RevokeMessageVo revoke : revokes) {
            MessageVo vo = dataMap.get(revoke.msgId);
            if (vo != null) {
                conversation.refreshRevoke(vo, revoke.userName, vo.sendId);
            }
        }
    }

    /**
     * Fetches the user's groups when the login's version of them is not the one kept, then the groups'
     * unread messages and the unread single chat messages, and hands them to their conversations.
     */
    public void handlerOfflineMsg(final long privateGroupVer) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                if (privateGroupVer != SharePrefsManager.getInstance().getLong(AccountManager.KEY_GROUP_VERSION)) {
                    ServiceManager.getInstance().getGroupManager().getGroupsFromNet(false).blockingSubscribe();
                }
                getUnreadGroupMsg();
                ArrayList<OfflineMsgRecord> records = new ArrayList<>();
                if (OfflineMsgClient.get().getSingleUnreadMsg(records) == 0) {
                    deliverSingle(records);
                }
            }
        });
    }

    /**
     * Fetches the application messages.
     */
    public void getAssistantMsg(boolean force) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                ArrayList<OfflineMsgRecord> records = new ArrayList<>();
                if (OfflineMsgClient.get().getAppMsg(records) == 0) {
                    deliverSingle(records);
                }
            }
        });
    }

    private void deliverSingle(List<OfflineMsgRecord> records) {
        final List<MessageVo> list = new ArrayList<>();
        Map<Long, AckMessage> acks = new TreeMap<>();
        String me = AccountManager.getInstance().getUserId();
        for (OfflineMsgRecord record : records) {
            String cid = record.getFromUserId();
            if (TextUtils.isEmpty(cid) || cid.equals(me)) {
                continue;
            }
            MessageVo vo = getSingleMessageVo(cid, record, list, acks, null, null);
            if (vo != null && vo.getType() == 90) {
                // a friend request sent while the user was away, counted as its push is
                list.remove(vo);
                ServiceManager.getInstance().getFriendManager().addNewFriends();
            }
        }
        // the user's messages read while he was away
        for (AckMessage ack : acks.values()) {
            MessageVo read = DatabaseManager.getInstance().getSingleMessageManager().query(ack.getMsgId());
            if (read != null && ack.getStatus() == 2) {
                read.unreadCount = 0;
                DatabaseManager.getInstance().getSingleMessageManager().refresh(read);
            }
        }
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                for (MessageVo vo : list) {
                    deliver(vo, 1, 1);
                }
            }
        });
    }

    private void deliver(MessageVo vo, int type, int unread) {
        ConversationManager manager = (ConversationManager) ServiceManager.getInstance().getConversationManager();
        ConversationImpl conversation = (ConversationImpl) manager.getConversation(vo.cid);
        if (conversation == null) {
            conversation = new ConversationImpl(vo.cid, type);
        }
        if (!TextUtils.isEmpty(vo.name) && type == 1) {
            conversation.setName(vo.name);
        }
        conversation.setLastMessage(vo);
        conversation.setUnreadCount(conversation.getUnreadCount() + unread);
        conversation.handleMessageVo(vo);
        if (type == 1) {
            DatabaseManager.getInstance().getSingleMessageManager().refresh(vo);
        }
        manager.refreshGroup(conversation, new com.belrebex.core.eventbus.EventConversationChange(vo.cid));
    }

    /**
     * Fetches the unread counts of the groups with their latest message.
     */
    public void getUnreadGroupMsg() {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final ArrayList<GroupUnreadCount> counts = new ArrayList<>();
                TreeMap<Long, GroupMsgInfo> notifyMsgs = new TreeMap<>();
                if (GroupChatClient.get().getUnreadMsgCount(counts, notifyMsgs) != 0) {
                    return;
                }
                final List<MessageVo> list = new ArrayList<>();
                final Map<Long, MessageVo> lastMap = new TreeMap<>();
                for (Map.Entry<Long, GroupMsgInfo> entry : notifyMsgs.entrySet()) {
                    MessageVo vo = getGroupMessageVo(String.valueOf(entry.getKey()), entry.getValue(), list, null, null);
                    if (vo != null) {
                        lastMap.put(entry.getKey(), vo);
                    }
                }
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        ConversationManager manager = (ConversationManager) ServiceManager.getInstance().getConversationManager();
                        for (GroupUnreadCount count : counts) {
                            String cid = String.valueOf(count.getGroupId());
                            ConversationImpl conversation = (ConversationImpl) manager.getConversation(cid);
                            if (conversation == null) {
                                conversation = new ConversationImpl(cid, 2);
                                // named by its group: the user's groups are fetched before (handlerOfflineMsg)
                                GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(count.getGroupId());
                                if (group != null) {
                                    conversation.setName(group.name);
                                }
                            }
                            MessageVo last = lastMap.get(count.getGroupId());
                            if (last != null) {
                                conversation.setLastMessage(last);
                            }
                            conversation.setUnreadCount(count.getUnreadCount());
                            manager.refreshGroup(conversation, new com.belrebex.core.eventbus.EventConversationChange(cid));
                        }
                    }
                });
            }
        });
    }

    /**
     * Applies the deletions and clearings made on other devices since the stored version.
     */
    public void handleDelMsg() {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                long version = SharePrefsManager.getInstance().getLong("del_msg_version");
                MutableLong newVersion = new MutableLong();
                final ArrayList<DelMessage> deletes = new ArrayList<>();
                if (OfflineMsgClient.get().checkDelData(version, newVersion, deletes) != 0) {
                    return;
                }
                SharePrefsManager.getInstance().putLong("del_msg_version", newVersion.get());
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        for (DelMessage delMessage : deletes) {
                            String cid = TextUtils.isEmpty(delMessage.getChatUid())
                                    ? String.valueOf(delMessage.getGroupId()) : delMessage.getChatUid();
                            ConversationImpl conversation = (ConversationImpl) ServiceManager.getInstance()
                                    .getConversationManager().getConversation(cid);
                            if (conversation == null) {
                                continue;
                            }
                            if (delMessage.getIsClear()) {
                                ConversationManager.realClearMessage(conversation, true);
                            } else {
                                conversation.realDeleteMessage(delMessage.getMsgIds(), false);
                            }
                        }
                    }
                });
            }
        });
    }
}
