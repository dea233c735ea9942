/*
 * Represents one chat message as an object with public fields, and converts it to and from network
 * structs, database rows and Android Parcels. Incoming bytes are unpacked into an ImMessage.
 * getMsgByType then either picks a subclass through getMessageVo(int) and fills it with
 * setFromNet, or turns a group-notice type code into a TYPE_SYSTEM entry with localized text.
 * Encrypted payloads go through the EncMessage overload, which decrypts with the account's key or
 * falls back to a TYPE_ENC holder that keeps the ciphertext. The static SEQ_ID counter is shared
 * by every caller of getSeqId. writeToParcel and the Parcel constructor must read and write fields
 * in the same order.
 */
package com.belrebex.qoffice.biz.im.model;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.security.AESCypher;
import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.ApplicationContext;
import com.belrebex.core.eventbus.EventTaskMessage;
import com.belrebex.hwm.R;
import com.belrebex.protocol.groupstruct.AddGroupMemberMsg;
import com.belrebex.protocol.groupstruct.CreateGroupMsg;
import com.belrebex.protocol.groupstruct.DestroyGroupMsg;
import com.belrebex.protocol.groupstruct.GroupMemberMsg;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.JoinGroupMsg;
import com.belrebex.protocol.groupstruct.KickoutMemberMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupInfoStrMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupNameMsg;
import com.belrebex.protocol.groupstruct.ModifyGroupTypeMsg;
import com.belrebex.protocol.groupstruct.OptBatchGroupMsg;
import com.belrebex.protocol.groupstruct.OptGroupMsg;
import com.belrebex.protocol.groupstruct.QuitGroupMsg;
import com.belrebex.protocol.groupstruct.UnactivatedMemberMsg;
import com.belrebex.protocol.msgstruct.EncMessage;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息实体的基类
 */

public class MessageVo implements Comparable<MessageVo>, Parcelable {

    // 状态
    public static final int STATUS_SECCUSS = 0;
    /**
     * Values for the status field. System entries built by getMsgByType and handleMessage reuse
     * status to hold the original wire type code (for example 64 or 91), so a status value there
     * is not a send state.
     */
    public static final int STATUS_SENDING = 1;
    public static final int STATUS_FAIL = 2;

    // 消息类型
    public static final int TYPE_TXT = 1;
    /**
     * Wire type codes that getMessageVo(int) maps to subclasses. TYPE_RICH_TEXT (45) is matched
     * there by its literal value and built as a TextMessageVo.
     */
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_SMILE = 4;
    public static final int TYPE_DISK = 5;
    public static final int TYPE_VOTE = 6;
    public static final int TYPE_CARD = 7;
    public static final int TYPE_TXT_IMAGE = 8;
    public static final int TYPE_SYSTEM = 9;
    public static final int TYPE_LINK = 10;
    public static final int TYPE_MAIL = 11;
    public static final int TYPE_NEW_SMILE = 12;
    public static final int TYPE_VEDIO = 35;

    /** 加密消息 */
    public static final int TYPE_ENC = 999;

    public static final int TYPE_NEW_MAIL = 16;
    public static final int TYPE_SCHEDULE = 17;
    public static final int TYPE_SIGN = 18;
    public static final int TYPE_MULTI_IMAGETXT = 19;
    public static final int TYPE_SEND_OPEN_ACCOUNT = 20;
    public static final int TYPE_LOG = 22;
    public static final int TYPE_PEDOMETER_SHARE = 24;
    public static final int TYPE_PRAISE = 23;
    public static final int TYPE_NEW_SYSTEM = 25;
    public static final int TYPE_POSITION = 26;
    public static final int TYPE_WORK = 27;
    public static final int TYPE_BONUS = 28;
    public static final int TYPE_TRAIL = 29;
    public static final int TYPE_CUSTOM_SMILE = 30;
    public static final int TYPE_MULTI_MSG = 31;

    public static final int TYPE_SYSTEM_MONEY = 33;
    public static final int TYPE_REDPACKET = 34;

    public static final int TYPE_NEW_DISK = 37;
    public static final int TYPE_ADD_GROUP = 36;
    public static final int TYPE_KEFU = 38;
    public static final int TYPE_OPEN = 39;
    public static final int TYPE_PERSONAL_CARD = 40;

    public static final int TYPE_BIRTH_CARD_SYSTEM = 41;
    public static final int TYPE_BIRTH_CARD = 42;
    public static final int TYPE_SHARE_FILE = 43;

    public static final int TYPE_MINI_APP = 44;
    public static final int TYPE_RICH_TEXT = 45;
    public static final int TYPE_MINIAPP_TXTIMAGE = 46;

    /**
     * getMsgByType exempts 14001 from its above-60 group-notice path, so this type reaches
     * getMessageVo and becomes an ApproveMessageVo.
     */
    public static final int TYPE_APPROVE = 14001;
    // 系统安全消息
    public static final int TYPE_SYSTEM_SECURITY = 101;

    // 属性
    public static int SEQ_ID = 1;

    /**
     * Local ordering key and tie-breaker in compareTo. setFromNet and getMsgByType replace a value
     * of zero or less with getSeqId().
     */
    public long seqId;
    /**
     * Server message id. equals compares it together with cid and treats 0 as unset. getSystemMsg
     * copies seqId into it.
     */
    public long messageId;
    public String cid;
    @Expose
    public String sendId;
    @Expose
    public String name;
    @Expose
    public int type;
    @Expose
    public String content;
    @Expose
    public long sendTime;
    /**
     * One of the STATUS_ values for normal messages. It holds a wire type code on system entries
     * built from group notices.
     */
    public int status;
    /**
     * setFromOffline sets this from the record's feedback status, and setGroupMessage copies it
     * from the group struct.
     */
    public int unreadCount;
    public boolean isNeedBack;
    public boolean isBida;
    public boolean isRead;
    public boolean isReadSuccess;
    public boolean isShowHistory;
    public boolean isDelete;
    public int replyCount;
    public boolean isMsmSend;
    /**
     * Set to true on every non-null result of the EncMessage overload of getMessageVo, whether
     * decryption happened or not.
     */
    public boolean isEnc;
    /**
     * setFromOffline sets this only when the record's msgType equals 17.
     */
    public boolean isJump;
    /**
     * Private, unlike the other flags. It is written only through setBlink and the Parcel
     * constructor, and it is not stored in the database entities.
     */
    private boolean isBlink;
    public boolean isAtMe;

    /** 所属话题ID，对应数据库中的parentMid */
    public long topicId;

    /**
     * Leaves every field at its default: ids 0, strings null, and status 0, which equals
     * STATUS_SECCUSS.
     */
    public MessageVo() {
    }

    // 静态创建方式
    public static String getAddMemberContent(List<GroupUser> addMembers, boolean fromMe, boolean isNew,
                                             String userName) {
        // Joins the user names of at most the first three members, each followed by "、", then
        // trims the last separator. For example, [A, B, C, D] gives "A、B、C", and since the size 4
        // is greater than 3 the count "4" goes into the longer template. The list is expected to
        // hold at least one member, because the last character is always trimmed.
        String addMemberName = "";
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (GroupUser user : addMembers) {
            if (i < 3) {
                sb.append(user.getUserName());
                sb.append("、");
                i++;
            } else {
                break;
            }
        }

        addMemberName = sb.substring(0, sb.length() - 1);

        // The branch order matters. An add made by the current user wins over isNew. isNew ignores
        // the member list and names only userName.
        if (fromMe) {
            if (addMembers.size() > 3) {
                return ApplicationContext.getInstance().getString(R.string.msg_add_member_me2, addMemberName, String.valueOf(addMembers.size()));
            } else {
                return ApplicationContext.getInstance().getString(R.string.msg_add_member_me, addMemberName);
            }
        } else if (isNew) {
            return ApplicationContext.getInstance().getString(R.string.msg_create_group, userName);
        } else {
            if (addMembers.size() > 3) {
                return ApplicationContext.getInstance().getString(R.string.msg_add_member2, userName, addMemberName, String.valueOf(addMembers.size()));
            } else {
                // This is reached only for one to three members, when the add is not from the
                // current user and not new. A single added member who is the current user is shown
                // as the localized "you" string instead of a name.
                if (addMembers.size() == 1 && addMembers.get(0).getUserId().equals(AccountManager.getInstance().getUserId())) {
                    return ApplicationContext.getInstance().getString(R.string.msg_add_member, userName, ApplicationContext.getInstance().getString(R.string.you));
                }
                return ApplicationContext.getInstance().getString(R.string.msg_add_member, userName, addMemberName);
            }

        }
    }

    /**
     * 静态创建数据，仅用于创建系统提示类型的实体
     */
    public static MessageVo getSystemMsg(String cid, String content, long seqId, long sendTime) {
        // Uses the caller's seqId as both seqId and messageId. Two such entries with the same cid
        // and seqId therefore compare equal under equals.
        MessageVo messageVo = new MessageVo();
        messageVo.setCid(cid);

        messageVo.setSeqId(seqId);
        messageVo.setMessageId(seqId);
        messageVo.setSendTime(sendTime);
        messageVo.setType(TYPE_SYSTEM);
        messageVo.setContent(content);

        return messageVo;
    }

    public static MessageVo getSystemMsg(String cid, String content) {
        // Same as the overload above, but the time comes from AccountManager's clock and the id
        // comes from getSeqId(), so callers need not supply either.
        long sendTime = AccountManager.getInstance().getNowTime();
        MessageVo messageVo = new MessageVo();
        messageVo.setCid(cid);
        messageVo.setSeqId(getSeqId());
        messageVo.setMessageId(messageVo.seqId);
        messageVo.setSendTime(sendTime);
        messageVo.setType(TYPE_SYSTEM);
        messageVo.setContent(content);
        return messageVo;
    }

    /**
     * Must read in exactly the order writeToParcel writes. For example, isMsmSend comes before
     * isNeedBack here and there; swapping any pair would shift every later value.
     */
    protected MessageVo(Parcel in) {
        seqId = in.readLong();
        messageId = in.readLong();
        cid = in.readString();
        sendId = in.readString();
        name = in.readString();
        type = in.readInt();
        content = in.readString();
        sendTime = in.readLong();
        status = in.readInt();
        unreadCount = in.readInt();
        isMsmSend = in.readByte() != 0;
        isNeedBack = in.readByte() != 0;
        isBida = in.readByte() != 0;
        isRead = in.readByte() != 0;
        isReadSuccess = in.readByte() != 0;
        isShowHistory = in.readByte() != 0;
        isDelete = in.readByte() != 0;
        isEnc = in.readByte() != 0;
        isJump = in.readByte() != 0;
        isBlink = in.readByte() != 0;
        isAtMe = in.readByte() != 0;
        topicId = in.readLong();
    }

    /**
     * Always builds a plain MessageVo through the Parcel constructor, whatever subclass was
     * written.
     */
    public static final Creator<MessageVo> CREATOR = new Creator<MessageVo>() {
        @Override
        public MessageVo createFromParcel(Parcel in) {
            return new MessageVo(in);
        }

        @Override
        public MessageVo[] newArray(int size) {
            return new MessageVo[size];
        }
    };

    /**
     * Copies a single-chat row into this object. A null isDelete becomes false. Unlike
     * setGroupFromDb it does not read isAtMe or parentMid, so those fields keep their current
     * values.
     */
    public void setSingleFromDb(SingleMessage entity) {
        this.seqId = entity.getSeqId();
        this.messageId = entity.getMid();
        this.content = entity.getContent();
        this.sendId = entity.getUid();
        this.name = entity.getName();
        this.sendTime = entity.getTime();
        this.type = entity.getType();
        this.cid = entity.getCid();
        this.status = entity.getStatus();
        this.isNeedBack = entity.getNeedBack();
        this.isBida = entity.getIsBida();
        this.unreadCount = entity.getUnreadcount();
        this.isRead = entity.getIsRead();
        this.isReadSuccess = entity.getIsReadSuccess();
        this.isMsmSend = entity.getIsMsmSend();
        // getIsDelete returns a boxed Boolean, so the null check avoids an unboxing
        // NullPointerException.
        this.isDelete = entity.getIsDelete() == null ? false:entity.getIsDelete();
        // A message left in the sending state too long is shown as failed. For example, sendTime
        // 1000 and now 17000 give 16000, which is greater than 15000, so status becomes
        // STATUS_FAIL. The change is made only in memory, not written back to the row.
        if (this.status==STATUS_SENDING) {
            long nowTime = AccountManager.getInstance().getNowTime();
            if (nowTime-this.sendTime >15000) {
                this.status = STATUS_FAIL;
            }
        }
    }

    /**
     * Group counterpart of setSingleFromDb. It also reads isAtMe (null becomes false) and takes
     * topicId from parentMid.
     */
    public void setGroupFromDb(GroupMessage entity) {
        this.seqId = entity.getSeqId();
        this.messageId = entity.getMid();
        this.content = entity.getContent();
        this.sendId = entity.getUid();
        this.name = entity.getName();
        this.sendTime = entity.getTime();
        this.type = entity.getType();
        this.cid = entity.getCid();
        this.status = entity.getStatus();
        this.isNeedBack = entity.getNeedBack();
        this.isBida = entity.getIsBida();
        this.unreadCount = entity.getUnreadcount();
        this.isRead = entity.getIsRead();
        this.isReadSuccess = entity.getIsReadSuccess();
        this.isMsmSend = entity.getIsMsmSend();
        this.isDelete = entity.getIsDelete() == null ? false:entity.getIsDelete();
        this.isAtMe = entity.getIsAtMe() != null ? entity.getIsAtMe() : false;
        this.topicId = entity.getParentMid();

        // A message still marked as sending gets FAIL status when its sendTime and the current
        // time differ by more than 15000 ms, tested as now minus sendTime.
        if (this.status==STATUS_SENDING) {
            long nowTime = AccountManager.getInstance().getNowTime();
            if (nowTime-this.sendTime >15000) {
                this.status = STATUS_FAIL;
            }
        }
    }

    /**
     * Inverse of setGroupFromDb. extra comes from getExtraData(false), which returns "" in this
     * class. isClound is always false. isShowHistory, isEnc, isJump and isBlink are not stored, so
     * they are lost on a round trip through this entity.
     */
    public GroupMessage getGroupFromDb() {
        GroupMessage entity = new GroupMessage();
        entity.setSeqId(seqId);
        entity.setCid(cid);
        entity.setContent(content);
        entity.setUid(sendId);
        entity.setMid(messageId);
        entity.setTime(sendTime);
        entity.setType(type);
        entity.setStatus(status);
        entity.setNeedBack(isNeedBack);
        entity.setIsBida(isBida);
        entity.setUnreadcount(unreadCount);
        entity.setIsRead(isRead);
        entity.setIsReadSuccess(isReadSuccess);
        entity.setName(name);
        entity.setExtra(getExtraData(false));
        entity.setIsMsmSend(isMsmSend);
        entity.setIsDelete(isDelete);
        entity.setIsClound(false);
        entity.setIsAtMe(isAtMe);
        entity.setParentMid(topicId);

        return entity;
    }

    /**
     * Same mapping as getGroupFromDb but without isAtMe and parentMid, which matches what
     * setSingleFromDb reads back.
     */
    public SingleMessage getSingleFromDb() {
        SingleMessage entity = new SingleMessage();
        entity.setSeqId(seqId);
        entity.setCid(cid);
        entity.setContent(content);
        entity.setUid(sendId);
        entity.setMid(messageId);
        entity.setTime(sendTime);
        entity.setType(type);
        entity.setStatus(status);
        entity.setNeedBack(isNeedBack);
        entity.setIsBida(isBida);
        entity.setUnreadcount(unreadCount);
        entity.setIsRead(isRead);
        entity.setIsReadSuccess(isReadSuccess);
        entity.setName(name);
        entity.setExtra(getExtraData(false));
        entity.setIsMsmSend(isMsmSend);
        entity.setIsDelete(isDelete);
        entity.setIsClound(false);

        return entity;
    }

    /**
     * The row's time is the current clock, while sendTime keeps the message's own time. A null or
     * empty groupName marks the row as not a group; any other value marks it as a group and stores
     * the name.
     */
    public DealMessage getDealFromDb(String groupName) {
        DealMessage message = new DealMessage();
        message.setMid(messageId);
        message.setSeqId(seqId);
        message.setCid(cid);
        message.setName(name);
        message.setUid(sendId);
        message.setSendTime(sendTime);
        message.setContent(content);
        message.setTime(AccountManager.getInstance().getNowTime());
        message.setType(type);

        if (TextUtils.isEmpty(groupName)) {
            message.setIsGroup(false);
        } else {
            message.setIsGroup(true);
            message.setGroupName(groupName);
        }
        return message;
    }

    /**
     * Copies the envelope fields from vo but takes type and content from the arguments. isEnc,
     * isJump, isBlink, isAtMe and topicId are not copied and keep this object's values.
     */
    public void setFromMessageVo(MessageVo vo, int type, String content) {

        this.cid = vo.cid;
        this.type = type;
        this.content = content;

        this.seqId = vo.seqId;
        this.messageId = vo.messageId;
        this.sendId = vo.sendId;
        this.name = vo.name;
        this.sendTime = vo.sendTime;
        this.status = vo.status;
        this.unreadCount = vo.unreadCount;
        this.isMsmSend = vo.isMsmSend;
        this.isNeedBack = vo.isNeedBack;
        this.isBida = vo.isBida;
        this.isRead = vo.isRead;
        this.isReadSuccess = vo.isReadSuccess;
        this.isShowHistory = vo.isShowHistory;
        this.isDelete = vo.isDelete;
    }

    public boolean isNeedRed() {
        //消息回执而且不是加密消息
        return isNeedBack && type != TYPE_ENC;
    }

    /**
     * 从网络消息中读取内容、发送者名称、类型和序号
     *
     * @param imMessage
     */
    public void setFromNet(ImMessage imMessage) {
        // Overwrites content, name, type and seqId only. cid, sendId, sendTime and messageId are
        // left for setGroupMessage or setFromOffline. The payload bytes are decoded with new
        // String(byte[]), which uses the platform default charset. A null payload leaves content
        // unchanged.
        if (imMessage.getMessage() != null) {
            this.content = new String(imMessage.getMessage());
        }
        this.name = imMessage.getUserName();
        this.type = imMessage.getType();
        long seqId = imMessage.getSeqId();
        this.seqId = seqId <= 0? getSeqId():seqId;
    }

    /**
     * 离线消息
     *
     * @param record
     */
    public void setFromOffline(OfflineMsgRecord record) {
        // cid is set only when fromUserId is non-empty. A sender id equal to "19999" is replaced
        // by the current user's id, while cid still takes the raw value.
        this.isNeedBack = record.getNeedFeedBack();
        this.isBida = record.getIsBida();
        this.messageId = record.getMsgId();
        if (!TextUtils.isEmpty(record.getFromUserId())) {
            this.cid = record.getFromUserId();
            if (record.getFromUserId().equals("19999")) {
                this.sendId = AccountManager.getInstance().getUserId();
            } else {
                this.sendId = record.getFromUserId();
            }
        }
        this.sendTime = record.getSendTime();
        // Feedback status mapping: 1 sets unreadCount 1 and isMsmSend; 3 sets unreadCount 0; 2
        // sets only isReadSuccess and leaves unreadCount as it was; any other value sets
        // unreadCount 1.
        if (record.getFeedBackStatus() == 1) {
            this.unreadCount = 1;
            this.isMsmSend = true;
        } else if (record.getFeedBackStatus() == 3) {
            this.unreadCount = 0;
        } else if (record.getFeedBackStatus() == 2) {
            this.isReadSuccess = true;
        } else {
            this.unreadCount = 1;
        }

        isJump = record.getMsgType() == 17;
        // handleMessage reads type and content, so type must already be set (for example by
        // setFromNet) before this call for its rewrites and side effects to apply.
        handleMessage(this);
    }

    /**
     * Returns "" in this class, and writeJson is not read here. Both database converters call it
     * with false, and its result fills the entity's extra column.
     */
    public String getExtraData(boolean writeJson) {
        return "";
    }

    /**
     * Has no body in this class, so calling it on a base MessageVo has no effect.
     */
    public void handleExtra(String extraData) {

    }


    /**
     * Copies only the group envelope fields. cid is passed separately instead of being read from
     * the struct.
     */
    public void setGroupMessage(GroupMsgInfo groupMsgInfo, String cid) {
        this.messageId = groupMsgInfo.getMsgId();
        this.cid = cid;
        this.sendId = groupMsgInfo.getFromUserId();
        this.sendTime = groupMsgInfo.getSendTime();
        this.unreadCount = groupMsgInfo.getUnreadCount();
        this.isNeedBack = groupMsgInfo.getNeedFeedBack();
        this.isBida = groupMsgInfo.getIsBida();
    }

    public static String getRevokeContent(String fromId, String fromName,
                                          String sendId, String sendName){
        // Chooses the recall notice from the viewpoint of the current user. If the current user
        // did the recall, the text names the original sender only when the sender is someone else.
        String userId = AccountManager.getInstance().getUserId();
        String revokeMsg;
        if (!TextUtils.isEmpty(fromId) && fromId.equals(userId)) {
            if (!TextUtils.isEmpty(sendId) && !sendId.equals(userId)) {
                revokeMsg = "你撤回了" + sendName + "的一条消息";
            } else {
                revokeMsg = "你撤回了一条消息";
            }
        } else {
            // When someone else did the recall: an empty sendId names only the actor; a sendId
            // equal to the current user gives the "your message was recalled by" text; an actor
            // equal to the sender gives the plain recall text; otherwise both names appear.
            if (TextUtils.isEmpty(sendId)) {
                revokeMsg = fromName + "撤回了一条消息";
            } else {
                if (sendId.equals(userId)) {
                    revokeMsg = "你发送的消息被" + fromName + "撤回";
                } else {
                    if (fromId.equals(sendId)) {
                        revokeMsg = fromName + "撤回了一条消息";
                    } else {
                        revokeMsg = fromName + "撤回了" + sendName + "的一条消息";
                    }
                }
            }
        }
        return revokeMsg;
    }


    public static MessageVo getMsgByType(ImMessage imMessage) {

        // 大于60的群通知类型（14001、90、91除外）转换为系统提示消息
        if (!(imMessage.getType() > 60 && imMessage.getType() != 14001
                && imMessage.getType() != 91
                && imMessage.getType() != 90)) {
            // The ordinary path. It always returns a non-null subclass, because getMessageVo(int)
            // has a default case.
            MessageVo vo = getMessageVo(imMessage.getType());
            vo.setFromNet(imMessage);
            return vo;

        } else {
            // Group-notice path. The new vo keeps the wire code in status. cid, sendId, messageId
            // and sendTime are left unset here.
            String content = "";
            MessageVo vo = new MessageVo();
            vo.type = TYPE_SYSTEM;
            vo.status = imMessage.getType();

            Resources resources = ApplicationContext.getInstance().getResources();
            switch (imMessage.getType()) {
                // Creator check first, then the security flag. Either creator gets security_title
                // and TYPE_SYSTEM_SECURITY for a security group; otherwise the current user sees
                // the "me" text and others see the owner's name.
                case 61:
                    CreateGroupMsg createGroupMsg = new CreateGroupMsg();
                    if (PackData.string2Struct(imMessage.getMessage(), createGroupMsg)) {
                        //说明是自己创建的
                        if (createGroupMsg.getUserId().equals(AccountManager.getInstance().getUserId())) {
                            if (createGroupMsg.getIsSecurity()) {
                                content = resources.getString(R.string.security_title);
                                vo.type = TYPE_SYSTEM_SECURITY;
                            } else {
                                content = resources.getString(R.string.create_group_msg_me);

                            }

                        } else {
                            String owner = createGroupMsg.getUserName();
                            if (createGroupMsg.getIsSecurity()) {
                                content = resources.getString(R.string.security_title);
                                vo.type = TYPE_SYSTEM_SECURITY;
                            } else {
                                content = resources.getString(R.string.msg_create_group2, owner);

                            }

                        }

                    }
                    break;
                // The new group name appears in both variants. Only the actor's wording changes
                // when the current user made the change.
                case 62:
                    ModifyGroupNameMsg nameMsg = new ModifyGroupNameMsg();
                    if (PackData.string2Struct(imMessage.getMessage(), nameMsg)) {
                        if (nameMsg.getUserId().equals(AccountManager.getInstance().getUserId())) {
                            content = resources.getString(R.string.msg_update_title_me, nameMsg.getGroupName());
                        } else {
                            content = resources.getString(R.string.msg_update_title, nameMsg.getUserName(),
                                    nameMsg.getGroupName());
                        }
                    }
                    break;
                case 64:
                    AddGroupMemberMsg addGroupMemberMsg = new AddGroupMemberMsg();
                    // Active members are added before not-yet-active ones, so they fill the three
                    // named slots in getAddMemberContent first. The total count covers both lists.
                    if (PackData.string2Struct(imMessage.getMessage(), addGroupMemberMsg)) {

                        List<GroupUser> addMembers = new ArrayList<>();

                        if (addGroupMemberMsg.getMemberList() != null && addGroupMemberMsg.getMemberList().size() > 0) {

                            addMembers.addAll(addGroupMemberMsg.getMemberList());

                        }

                        if (addGroupMemberMsg.getNotactiveList() != null && addGroupMemberMsg.getNotactiveList().size() > 0) {

                            addMembers.addAll(addGroupMemberMsg.getNotactiveList());
                        }

                        boolean fromMe = addGroupMemberMsg.getUserId().equals(AccountManager.getInstance()
                                .getUserId());
                        content = getAddMemberContent(addMembers, fromMe, addGroupMemberMsg.getIsNew(),
                                addGroupMemberMsg.getUserName());
                    }
                    break;
                case 67:
                    KickoutMemberMsg kickoutMemberMsg = new KickoutMemberMsg();
                    // The actor check comes first, so the "you were removed" text is used only
                    // when someone other than the current user removed the current user.
                    if (PackData.string2Struct(imMessage.getMessage(), kickoutMemberMsg)) {
                        if (kickoutMemberMsg.getUserId().equals(AccountManager.getInstance().getUserId())) {
                            //是自己踢的
                            content = resources.getString(R.string.msg_kick_member_me, kickoutMemberMsg.getMemberName()
                            );
                        } else if (kickoutMemberMsg.getMemberId().equals(AccountManager.getInstance().getUserId())) {
                            //踢的是自己
                            content = resources.getString(R.string.msg_you_kick_member);
                        } else {
                            //自己不相关
                            content = resources.getString(R.string.msg_kick_member, kickoutMemberMsg.getMemberName()
                                    , kickoutMemberMsg.getUserName());
                        }
                    }
                    break;
                case 68:
                    QuitGroupMsg quitGroupMsg = new QuitGroupMsg();
                    // Always names the user who left, with no special text for the current user.
                    if (PackData.string2Struct(imMessage.getMessage(), quitGroupMsg)) {
                        content = resources.getString(R.string.msg_quit_group, quitGroupMsg.getUserName());
                    }
                    break;
                case 69:
                    DestroyGroupMsg destroyGroupMsg = new DestroyGroupMsg();
                    // The payload must still unpack successfully even though none of its fields
                    // are used. If it does not, content stays empty and the method returns null.
                    if (PackData.string2Struct(imMessage.getMessage(), destroyGroupMsg)) {
                        content = resources.getString(R.string.msg_destroy_group);
                    }
                    break;
                case 70:
                    UnactivatedMemberMsg notactiveGroupMsg = new UnactivatedMemberMsg();
                    // Unlike case 64, every name is joined, not only three. The longer template is
                    // chosen by the struct's count, not by the list size. For example, a count of
                    // 5 with three listed names gives unactive_group_msg2 with "5".
                    if (PackData.string2Struct(imMessage.getMessage(), notactiveGroupMsg)) {
                        ArrayList<GroupUser> not = notactiveGroupMsg.getUsers();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < not.size(); ++i) {
                            sb.append(not.get(i).getUserName());
                            sb.append("、");
                        }
                        String subStr = sb.substring(0, sb.length() - 1);
                        if (notactiveGroupMsg.getCount() > 3) {
                            content = resources.getString(R.string.unactive_group_msg2, subStr,
                                    String.valueOf(notactiveGroupMsg.getCount()));
                        } else {
                            content = resources.getString(R.string.unactive_group_msg, subStr);
                        }
                    }
                    break;
                case 71:
                    ModifyGroupInfoStrMsg modifyGroupInfoStrMsg = new ModifyGroupInfoStrMsg();
                    // Only the actor's wording differs. The notice text itself is not included in
                    // content.
                    if (PackData.string2Struct(imMessage.getMessage(), modifyGroupInfoStrMsg)) {
                        if (modifyGroupInfoStrMsg.getUserId().equals(AccountManager.getInstance().getUserId())) {
                            content = resources.getString(R.string.msg_update_notice_me);
                        } else {
                            content = resources.getString(R.string.msg_update_notice, modifyGroupInfoStrMsg
                                    .getUserName());
                        }
                    }
                    break;
                case 72:
                    GroupMemberMsg adminMsg = new GroupMemberMsg();
                    // The separator is placed before each name after the first, so no trimming is
                    // needed. The current user appears as the localized "you" string. A null or
                    // empty list leaves content empty, so null is returned.
                    if (PackData.string2Struct(imMessage.getMessage(), adminMsg)) {
                        ArrayList<GroupUser> admins = adminMsg.getMemberList();
                        if (admins != null && admins.size() > 0) {

                            StringBuilder stringBuilder = new StringBuilder();
                            for (int index = 0; index < admins.size(); index++) {
                                GroupUser admin = admins.get(index);
                                if (index > 0) {
                                    stringBuilder.append("、");
                                }
                                if (admin.getUserId().equals(AccountManager.getInstance().getUserId())) {
                                    stringBuilder.append(resources.getString(R.string.you));
                                } else {
                                    stringBuilder.append(admin.getUserName());
                                }

                            }
                            content = resources.getString(R.string.msg_deaprtment_admin, stringBuilder.toString());
                        }
                    }
                    break;
                case 73:
                    GroupMemberMsg removeAdminMsg = new GroupMemberMsg();
                    // Same name building as case 72, with the remove-admin template.
                    if (PackData.string2Struct(imMessage.getMessage(), removeAdminMsg)) {
                        ArrayList<GroupUser> admins = removeAdminMsg.getMemberList();
                        if (admins != null && admins.size() > 0) {

                            StringBuilder stringBuilder = new StringBuilder();
                            for (int index = 0; index < admins.size(); index++) {
                                GroupUser admin = admins.get(index);
                                if (index > 0) {
                                    stringBuilder.append("、");
                                }
                                if (admin.getUserId().equals(AccountManager.getInstance().getUserId())) {
                                    stringBuilder.append(resources.getString(R.string.you));
                                } else {
                                    stringBuilder.append(admin.getUserName());
                                }

                            }
                            content = resources.getString(R.string.msg_deaprtment_remove_admin, stringBuilder
                                    .toString());
                        }
                    }

                    break;
                case 74:
                    OptGroupMsg creatorMsg = new OptGroupMsg();
                    // The new creator is named by the struct's user name, or by the "me" variant
                    // when that is the current user.
                    if (PackData.string2Struct(imMessage.getMessage(), creatorMsg)) {
                        if (creatorMsg.getUserId().equals(AccountManager.getInstance().getUserId())) {
                            content = resources.getString(R.string.msg_update_creator_me);
                        } else {
                            content = resources.getString(R.string.msg_update_creator, creatorMsg.getUserName());
                        }
                    }
                    break;
                case 76:
                case 83:
                    JoinGroupMsg joinGroupMsg = new JoinGroupMsg();
                    // The inviter and the joining member are each replaced by the "you" string on
                    // their own. Code 76 uses the template with both names; 83 builds a fixed
                    // sentence naming only the member.
                    if (PackData.string2Struct(imMessage.getMessage(), joinGroupMsg)) {

                        String fromName = joinGroupMsg.getFromName();
                        if (joinGroupMsg.getFromId().equals(AccountManager.getInstance().getUserId())) {
                            fromName = ApplicationContext.getInstance().getString(R.string.you);
                        }

                        String memberName = joinGroupMsg.getUserName();
                        if (joinGroupMsg.getUserId().equals(AccountManager.getInstance().getUserId())) {
                            memberName = ApplicationContext.getInstance().getString(R.string.you);
                        }

                        if (imMessage.getType() == 76) {
                            content = resources.getString(R.string.msg_join_group, memberName, fromName);
                        } else {
                            content = memberName + "加入群聊";
                        }
                    }

                    break;

                case 79:
                case 81:
                case 82:
                    OptBatchGroupMsg optBatchGroupMsg = new OptBatchGroupMsg();
                    // Builds a summary of at most three names joined by "、", with the total
                    // appended after the third name when there are more than three. Example: [A,
                    // B, C, D, E] gives "A、B、C等5人", and [A, B] gives "A、B". 79 is removal, 81 mute
                    // and 82 unmute, each worded from one of three viewpoints.
                    if (PackData.string2Struct(imMessage.getMessage(), optBatchGroupMsg)) {

                        ArrayList<GroupUser> groupUsers = optBatchGroupMsg.getMemberList();
                        StringBuilder sb = new StringBuilder();
                        int maxNum = 3;
                        int totalNum = groupUsers.size();
                        int index = 0;
                        for (GroupUser user : groupUsers) {
                            if (index < maxNum) {
                                sb.append(user.getUserName());
                                if (index == maxNum - 1) {
                                    if (totalNum > 3) {
                                        sb.append("等" + totalNum + "人");
                                    }
                                } else if (index < totalNum - 1) {
                                    sb.append("、");
                                }
                            }
                            index++;
                        }

                        String memberName = sb.toString();

                        // First viewpoint: the current user is the operator, so the text names the
                        // targets.
                        if (optBatchGroupMsg.getOptId().equals(AccountManager.getInstance().getUserId())) {
                            if (imMessage.getType() == 79) {
                                content = resources.getString(R.string.msg_kick_member_me, memberName);
                            } else if (imMessage.getType() == 81) {
                                content = memberName + "已被你禁言";
                            } else if (imMessage.getType() == 82) {
                                content = memberName + "被你解除禁言";
                            }
                        } else {
                            // Second viewpoint: the current user is among the targets, so the text
                            // names only the operator. Otherwise both the targets and the operator
                            // are named.
                            boolean isSelf = false;
                            for (GroupUser user : groupUsers) {
                                if (user.getUserId().equals(AccountManager.getInstance().getUserId())) {
                                    isSelf = true;
                                    break;
                                }
                            }

                            if (isSelf) {
                                if (imMessage.getType() == 79) {
                                    content = resources.getString(R.string.msg_you_kick_member);
                                } else if (imMessage.getType() == 81) {
                                    content = "你已被" + optBatchGroupMsg.getOptName() + "禁言";
                                } else if (imMessage.getType() == 82) {
                                    content = "你被" + optBatchGroupMsg.getOptName() + "解除禁言";
                                }
                            } else {
                                if (imMessage.getType() == 79) {
                                    content = resources.getString(R.string.msg_kick_member, memberName, optBatchGroupMsg.getOptName());
                                } else if (imMessage.getType() == 81) {
                                    content = memberName + "已被" + optBatchGroupMsg.getOptName() + "禁言";
                                } else if (imMessage.getType() == 82) {
                                    content = memberName + "被" + optBatchGroupMsg.getOptName() + "解除禁言";
                                }
                            }

                        }
                    }
                    break;

                case 87:
                    ModifyGroupTypeMsg modifyGroupTypeMsg = new ModifyGroupTypeMsg();
                    // A group type of 5 selects the template that includes the organization name.
                    // Any other value selects the normal-group template.
                    if (PackData.string2Struct(imMessage.getMessage(), modifyGroupTypeMsg)) {
                        String name = modifyGroupTypeMsg.getUserName();
                        if (modifyGroupTypeMsg.getUserId().equals(AccountManager.getInstance().getUserId())) {
                            name = "你";
                        }
                        if (modifyGroupTypeMsg.getType() == 5) {
                            //转换为本地群
                            content = resources.getString(R.string.msg_update_type_native, name, modifyGroupTypeMsg.getOrgName());
                        } else {
                            //转换为普通群
                            content = resources.getString(R.string.msg_update_type_normal, name);
                        }
                    }
                    break;
                case 85:
                    // Codes 85 and 86 carry fixed text and do not unpack the payload.
                    content = "本群已开启文件云盘同步功能，所有聊天文件可在群文件中查看";
                    break;
                case 86:
                    content = "本群已关闭文件云盘同步功能，所有聊天文件将不再同步";
                    break;
                // Codes above 60 that are not listed here, such as 63, leave content empty and
                // make the method return null.
                default:
                    break;

            }
            // A null result also covers any case whose payload failed to unpack.
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            vo.content = content;
            // A fresh vo always has seqId 0 at this point, so a local id is always assigned here.
            if (vo.seqId <= 0) {
                vo.seqId = getSeqId();
            }
            return vo;
        }
    }

    /**
     * Adds the shared counter to the current millisecond clock. The counter runs from 1 to 999 and
     * then resets to 0. Trace: with SEQ_ID 999 at time t the call returns t+999 and the counter
     * becomes 0; the next call at time t returns t and leaves the counter at 1.
     */
    public static long getSeqId() {
        long createTime = System.currentTimeMillis() + SEQ_ID;
        ++SEQ_ID;
        if (SEQ_ID == 1000) {
            SEQ_ID = 0;
        }
        return createTime;

    }


    /**
     * 根据消息的类型封装各个专门的VO的实体
     *
     * @param type
     * @return
     */
    public static MessageVo getMessageVo(int type) {

        // Never returns null: unlisted codes give UnknowMessageVo. TYPE_SMILE, 90 and 91 give a
        // plain MessageVo. Text, rich text, system and support types share TextMessageVo. The type
        // field is not set here; setFromNet fills it later.
        MessageVo vo = null;
        switch (type) {
            case TYPE_TXT:
            case 45:
                vo = new TextMessageVo();
                break;
            case TYPE_VOICE:
                vo = new AudioMessageVo();
                break;
            case TYPE_IMAGE:
                vo = new ImageMessageVo();
                break;
            case TYPE_SYSTEM:
                vo = new TextMessageVo();
                break;
            case TYPE_SMILE:
            case 90:
            case 91:
                vo = new MessageVo();
                break;
            case TYPE_NEW_SMILE:
                vo = new SmileMessageVo();
                break;
            case TYPE_VOTE:
                vo = new VoteMessageVo();
                break;
            case TYPE_CARD:
                vo = new CardMessageVo();
                break;
            case TYPE_LINK:
            case TYPE_TXT_IMAGE:
                vo = new AssistantMessageVo();
                break;
            case TYPE_NEW_MAIL:
                vo = new MailMessageVo();
                break;
            case TYPE_SCHEDULE:
            case TYPE_WORK:
                vo = new ScheduleMessageVo();
                break;
            case TYPE_MULTI_IMAGETXT:
                vo = new MultiImageTxtMessage();
                break;
            case TYPE_SIGN:
                vo = new AppMessageVo();
                break;
            case TYPE_SHARE_FILE:
                vo = new DiskMessageVo();
                break;
            case TYPE_KEFU:
                vo = new TextMessageVo();
                break;
            case TYPE_LOG:
                vo = new LogMessageVo();
                break;
            case TYPE_PEDOMETER_SHARE:
                vo = new StepMessageVo();
                break;
            case TYPE_PRAISE:
                vo = new PraiseMessageVo();
                break;
            case TYPE_NEW_SYSTEM:
                vo = new NewSystemMessageVo();
                break;

            case TYPE_POSITION:
                vo = new PositionMessageVo();
                break;
            case TYPE_BONUS:
                vo = new BonusMessageVo();
                break;
            case TYPE_TRAIL:
                vo = new TrailMessageVo();
                break;
            case TYPE_CUSTOM_SMILE:
                vo = new CustomSmileMessageVo();
                break;
            case TYPE_MULTI_MSG:
                vo = new MultiMessageVo();
                break;
            case TYPE_VEDIO:
                vo = new VedioMessageVo();
                break;
            case TYPE_ADD_GROUP:
                vo = new AddGroupMessageVo();
                break;
            case TYPE_SYSTEM_MONEY:
                vo = new MoneySystemMessageVo();
                break;
            case TYPE_REDPACKET:
                vo = new RedpacketMessageVo();
                break;
            case TYPE_OPEN:
                vo = new OpenMessageVo();
                break;
            case TYPE_MINI_APP:
                vo = new MiniAppMessageVo();
                break;
            case TYPE_PERSONAL_CARD:
                vo = new PersonalCardMessageVo();
                break;
            case TYPE_NEW_DISK:
            case TYPE_DISK:
                vo = new DiskMessageVo();
                break;
            case TYPE_BIRTH_CARD:
            case TYPE_BIRTH_CARD_SYSTEM:
                vo = new BirthCardMessageVo();
                break;
            case TYPE_ENC:
                vo = new EncMessageVo();
                break;
            case TYPE_APPROVE:
                vo = new ApproveMessageVo();
                break;
            case TYPE_MINIAPP_TXTIMAGE:
                vo = new MiniAppTxtImageMessageVo();
                break;
            default:
                vo = new UnknowMessageVo();
                break;
        }


        return vo;

    }


    /**
     * 解析网络消息字节并封装为对应类型的VO实体
     *
     * @param bytes
     * @return
     */
    public static MessageVo getMessageVo(byte[] bytes) {

        // Returns null for null or empty input, or when unpacking fails. Group-notice codes above
        // 60 are not routed through getMsgByType here, so they reach getMessageVo(int) and become
        // UnknowMessageVo.
        MessageVo vo = null;
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        ImMessage imMessage = new ImMessage();

        if (PackData.string2Struct(bytes, imMessage)) {
            vo = getMessageVo(imMessage.getType());
            try {
                // If setFromNet throws, the stack trace is printed and the partly filled vo is
                // still returned.
                vo.setFromNet(imMessage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return vo;

    }


    public static MessageVo getMessageVo(EncMessage encMessage, Map<Long, List<Integer>> failKeys) {
        // The key is looked up by the organization id and key id carried on the envelope. A null
        // key selects the undecrypted branch below.
        byte[] key = AccountManager.getInstance().getAesKey(encMessage.getOrgId(), encMessage.getKeyId());
        MessageVo messageVo = null;
        ImMessage imMessage = new ImMessage();
        if (PackData.string2Struct(encMessage.getContent(), imMessage)) {
            if (key != null) {
                byte[] data = null;
                if (imMessage.getMessage() != null) {
                    // The payload and the extra data are each URL-safe Base64-decoded and then
                    // AES-decrypted in place, so getMsgByType sees plaintext. getMsgByType may
                    // return null for a group notice that yields no text.
                    data = Base64.decode(imMessage.getMessage(), Base64.URL_SAFE);
                    if (data != null) {
                        data = AESCypher.decrypt(data, key);
                        imMessage.setMessage(data);
                    }

                }

                if (imMessage.getExtdata() != null) {
                    data = Base64.decode(imMessage.getExtdata(), Base64.URL_SAFE);
                    if (data != null) {
                        data = AESCypher.decrypt(data, key);
                        imMessage.setExtdata(data);
                    }

                }
                messageVo = getMsgByType(imMessage);
            } else {
                // 没有密钥时保留密文，并记录缺失的密钥
                messageVo = getMessageVo(TYPE_ENC);
                // encVo keeps the organization, key id, original type and raw payload bytes, so
                // the message can be decoded later once the key is present.
                EncVo encVo = new EncVo();
                encVo.setOrgId(encMessage.getOrgId());
                encVo.setKey(encMessage.getKeyId());
                encVo.setMsgType(imMessage.getType());
                if (imMessage.getMessage() != null) {
                    encVo.setContent(imMessage.getMessage());
                }

                if (imMessage.getExtdata() != null) {
                    encVo.setExtraData(imMessage.getExtdata());
                }
                try {
                    messageVo.setFromNet(imMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setFromNet copies the wire type into the object, so type is reset to TYPE_ENC
                // after it to keep the holder recognizable.
                messageVo.setType(TYPE_ENC);
                ((EncMessageVo) messageVo).encVo = encVo;

                // Records the missing key id under its organization, creating the list on first
                // use. The same key id is appended again for each message that lacks it.
                if (failKeys != null) {
                    List<Integer> keys = failKeys.get(encMessage.getOrgId());
                    if (keys == null) {
                        keys = new ArrayList<>();
                        failKeys.put(encMessage.getOrgId(), keys);
                    }
                    keys.add(encMessage.getKeyId());
                }
            }
        }

        // If the envelope failed to unpack, messageVo is still null here and is returned as null.
        if (messageVo != null) {
            messageVo.isEnc = true;
        }

        return messageVo;
    }


    /**
     * Runs three independent checks in order. Type 91 is rewritten first into a TYPE_SYSTEM entry
     * with status 91 and fixed localized content, so it cannot match the later TYPE_SIGN or
     * TYPE_OPEN checks.
     */
    public static void handleMessage(MessageVo messageVo) {

        if (messageVo.type == 91) {
            //类型91改为客户端自用的系统消息
            messageVo.setType(TYPE_SYSTEM);
            messageVo.setStatus(91);
            messageVo.setContent(ApplicationContext.getInstance().getString(R.string.mate_accept_message));
        }

        if (messageVo.type == MessageVo.TYPE_SIGN && messageVo instanceof AppMessageVo) {
            AppMsgVo appMsgVo = ((AppMessageVo) messageVo).appMsgVo;
            if (appMsgVo != null && !TextUtils.isEmpty(appMsgVo.getAppId())) {
                // Only this one appId posts an EventTaskMessage on the default EventBus carrying
                // the operation type. Operation type 1 also stores true under
                // "have_new_member_task" in shared preferences.
                if ("50551813".equals(appMsgVo.getAppId())) {
                    EventTaskMessage eventTaskMessage = new EventTaskMessage();
                    eventTaskMessage.operType = appMsgVo.getOperType();
                    EventBus.getDefault().post(eventTaskMessage);

                    if (appMsgVo.getOperType() == 1) {
                        SharePrefsManager.getInstance().putBoolean("have_new_member_task", true);
                    }
                }

                // Any app message with an organization id above 0 shows the app's dot with its
                // unread count, whichever appId it has.
                if (appMsgVo.getOrgId() > 0) {
                    ServiceManager.getInstance().getAppCenterManager().setAppDotVisibility(appMsgVo.getAppId(), appMsgVo
                    .getOrgId(), appMsgVo.getUnreadCount(), true);
                }
            }
        }

        if (messageVo.type == MessageVo.TYPE_OPEN && messageVo instanceof OpenMessageVo) {
            OpenMessageVo openMessageVo = (OpenMessageVo) messageVo;
            // Same dot update for open-platform messages, and only when the config has a non-empty
            // appId and an organization id above 0.
            if (openMessageVo.openVo != null && openMessageVo.openVo.getConfig() != null && !TextUtils.isEmpty
                    (openMessageVo.openVo.getConfig().getAppId()) && openMessageVo.openVo.getConfig().getOrgId() > 0) {
                ServiceManager.getInstance().getAppCenterManager().setAppDotVisibility(openMessageVo.openVo.getConfig
                        ().getAppId(), openMessageVo.openVo.getConfig().getOrgId(), openMessageVo.openVo.getConfig()
                        .getUnreadCount(), true);
            }
        }
    }


    @Override
    public boolean equals(Object o) {
        // Two messages are equal when both the cid test and the messageId test pass. Each field
        // matches if both are unset (cid null, messageId 0) or if both are set and equal. Example:
        // cid "g1" with mid 0 on both sides gives true, while mid 5 against mid 0 gives false.
        if (o == null || !(o instanceof MessageVo)) {
            return false;
        }
        MessageVo vo = (MessageVo) o;
        boolean cidSame = false;
        if (cid != null || vo.cid != null) {
            if (cid != null && cid.equals(vo.cid)) {
                cidSame = true;
            }
        } else {
            cidSame = true;
        }

        boolean midSame = false;
        if (messageId != 0 || vo.messageId != 0) {
            if (messageId != 0 && messageId == vo.messageId) {
                midSame = true;
            }
        } else {
            midSame = true;
        }

        return cidSame && midSame;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Orders by sendTime first, and by seqId when two messages share a sendTime. When both times
     * and seqIds are equal, the result is 0.
     */
    @Override
    public int compareTo(MessageVo another) {
        // Example: sendTime 100 against 200 gives -1. Equal times with seqId 7 against 3 give a
        // positive value from Long.compare, which avoids the overflow that subtracting longs could
        // cause.
        if (sendTime == another.sendTime) {
            return Long.compare(seqId, another.seqId);
        }
        if (sendTime == another.sendTime) {
            return 0;
        } else if (sendTime <= another.sendTime) {
            return -1;
        } else {
            return 1;
        }
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isNeedBack() {
        return isNeedBack;
    }

    /**
     * Same effect as setIsNeedBack below.
     */
    public void setNeedBack(boolean isNeedBack) {
        this.isNeedBack = isNeedBack;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean isReadSuccess() {
        return isReadSuccess;
    }

    /**
     * Same effect as setIsReadSuccess below.
     */
    public void setReadSuccess(boolean isReadSuccess) {
        this.isReadSuccess = isReadSuccess;
    }

    public void setIsNeedBack(boolean isNeedBack) {
        this.isNeedBack = isNeedBack;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public void setIsReadSuccess(boolean isReadSuccess) {
        this.isReadSuccess = isReadSuccess;
    }

    public boolean isBida() {
        return isBida;
    }

    public void setBida(boolean isBida) {
        this.isBida = isBida;
    }

    /**
     * No matching getter exists; seqId is read directly from the public field.
     */
    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public boolean isShowHistory() {
        return isShowHistory;
    }

    public void setShowHistory(boolean isShowHistory) {
        this.isShowHistory = isShowHistory;
    }

    public boolean isMsmSend() {
        return isMsmSend;
    }

    public void setMsmSend(boolean isMsmSend) {
        this.isMsmSend = isMsmSend;
    }

    public boolean isBlink() {
        return isBlink;
    }

    /**
     * The only setter for the private isBlink flag.
     */
    public void setBlink(boolean blink) {
        isBlink = blink;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public static boolean isShowBirthAnimation(int type, String content) {
        // Both birth-card types always return true. For TYPE_TXT, the result is true only when the
        // content contains the fixed greeting "生日快乐". Every other type returns false, even
        // TYPE_RICH_TEXT with the same text.
        if(TYPE_BIRTH_CARD == type || TYPE_BIRTH_CARD_SYSTEM == type){
            return true;
        }else if(TYPE_TXT == type && !TextUtils.isEmpty(content)){
            //判断是否有祝福语
            if(content.contains("生日快乐")){
                return true;
            }
        }

        return false;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the base fields, in the exact order the Parcel constructor reads them. Each
        // boolean takes one byte, 1 or 0, and topicId comes last. Adding a field means adding it
        // at the same position in both methods.
        dest.writeLong(seqId);
        dest.writeLong(messageId);
        dest.writeString(cid);
        dest.writeString(sendId);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeLong(sendTime);
        dest.writeInt(status);
        dest.writeInt(unreadCount);
        dest.writeByte((byte) (isMsmSend ? 1 : 0));
        dest.writeByte((byte) (isNeedBack ? 1 : 0));
        dest.writeByte((byte) (isBida ? 1 : 0));
        dest.writeByte((byte) (isRead ? 1 : 0));
        dest.writeByte((byte) (isReadSuccess ? 1 : 0));
        dest.writeByte((byte) (isShowHistory ? 1 : 0));
        dest.writeByte((byte) (isDelete ? 1 : 0));
        dest.writeByte((byte) (isEnc ? 1 : 0));
        dest.writeByte((byte) (isJump ? 1 : 0));
        dest.writeByte((byte) (isBlink ? 1 : 0));
        dest.writeByte((byte) (isAtMe ? 1 : 0));
        dest.writeLong(topicId);
    }
}
