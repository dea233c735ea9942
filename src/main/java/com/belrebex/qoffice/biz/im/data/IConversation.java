/*
 * Declares a single chat conversation as the IM layer sees it: its identity and display data,
 * unread and notification state, drafts, and a sender for each kind of message, from text and
 * images to votes and forwarded messages. It also holds shared constants: special conversation ids
 * as strings, conversation type codes and message-type bit flags. Loading mixes styles: loadFromDb
 * returns an RxJava Observable, while getMessages, getMessageByType and revoke report through
 * ApiCallback. Interface fields are implicitly public static final, so every constant here behaves
 * the same whether or not those modifiers are written.
 */
package com.belrebex.qoffice.biz.im.data;

import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.SmileVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.vo.AtVo;
import com.belrebex.qoffice.biz.selector.support.MultiItem;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface IConversation {

    /**
     * Conversation ids are kept as strings, matching getCid, even when they hold only digits.
     */
    String SIGN_CID = "10100";
    String TASK_CID = "10103";
    String STEP_CID = "10104";
    /**
     * Codes for the conversation kind; 1 and 2 match the values described on getConversationType,
     * and 3 is a further kind.
     */
    int TYPE_P2P = 1;
    int TYPE_GROUP = 2;
    int TYPE_OPEN_ACCOUNT = 3;
    /**
     * 垃圾信息
     */
    String SINGLE_GROUP_CID = "111";
    /**
     * Unlike the surrounding ids, this value is not made up only of digits.
     */
    String caiyun_activities = "oa55556666";
    /**
     * 精彩一动
     */
    String jingcaiyidong = "oa14061054";

    String getCid();

    String getName();

    /**
     * 会话消息类型1,单聊,2 群聊
     */
    int getConversationType();

    /**
     *  会话类型，
     *  prd来自MessageType
     */
    int getMessageType();

    /**
     * 获取群类型
     */
    int getGroupType();

    /**
     * 获取群令牌
     */
    String getGroupToken();

    List<GroupUser> getGroupAvatars();

    int getMemberCount();

    boolean isTop();

    boolean isNotification();

    void setNotification(boolean enable);

    void setUnreadCount(int count);

    int getUnreadCount();

    String getDraft();

    String getChatBackgroud();

    long getLastMsgId();

    long getLastModifyTime();

    boolean isStateOpen();

    boolean isReply();

    MessageVo getLastMessage();

    void refreshMessage(MessageVo messageVo);

    void setDraft(String draft);

    /**
     * There are two image senders: this one takes a file path with width and height, and the next
     * takes a PictureVo.
     */
    void sendImageMsg(String path, int w, int h, boolean encrypt);

    void sendImageMsg(PictureVo pictureVo, boolean encrypt);

    void sendMultiImage(List<PictureVo> list, boolean encrypt);

    void sendFileMsg(BaseFileInfo fileInfo);

    /**
     * Several senders share this shape: a leading String, a model object and a needCrypt flag.
     */
    void sendCloundDiskMsg(String s, DiskVo diskVo, boolean needCrypt);

    void sendMultiFile(String[] paths, boolean encrypt);

    void sendPosition(PositionVo vo, boolean encrypt);

    void sendVoiceMsg(AudioVo audioVo, boolean encrypt, boolean read);

    /**
     * This is the only sender here that takes a callback, a DefaultCallback.
     */
    void sendEmojiMsg(int emojiType, long emojiId, String defaultEmoji, int emojiSize, boolean encrypt, DefaultCallback callback);

    void sendTxtMsg(String txt, boolean bida, List<AtVo> atVoList, ReplyVo ReplyVo, boolean encrypt, boolean refresh);

    void sendMailMsg(String s, MailVo mailVo, boolean needCrypt);

    void sendPersonCardMsg(String s, PersonalCardVo cardVo, boolean needCrypt);

    void sendCardMsg(String s, CardVo cardVo, boolean needCrypt);

    void sendVedioMsg(VedioVo vedioVo, boolean encrypt);

    void sendRichTxtMsg(TextVo textVo);

    void sendMsg(MessageVo vo);

    /**
     * Of the four forward overloads, two take a target conversation id as a long, while getCid
     * returns a String. Two take a list of messages so several can be forwarded at once.
     */
    void forwardMessage(ForwardMessageVo vo, boolean is2P2, boolean isMulti);

    void forwardMessage(List<ForwardMessageVo> voList);

    void forwardMessage(long cid, ForwardMessageVo vo, boolean isCombine);

    void forwardMessage(long cid, List<ForwardMessageVo> voList);

    void sendMultiMsg(List<MultiItem> items, boolean encrypt);

    void sendVoteMsg(String s, ImVoteVo voteVo, boolean needCrypt);

    void sendNewSmileMsg(String s, SmileVo smileVo, boolean needCrypt);

    /**
     * Takes the same CustomSmileEntity type that the custom emoticon manager caches.
     */
    void sendCustomSmile(CustomSmileEntity modle, boolean needCrypt);

    void sendSmileMsg(String txt, boolean needEnc);

    void deleteMessage(long orgId);

    void deleteMessage(List<MessageVo> list);

    /**
     * Fills the given list and returns nothing, unlike loadFromDb below, which returns an
     * Observable.
     */
    void loadFromNet(List<MessageVo> messageVos, long upperId);

    Observable<List<MessageVo>> loadFromDb(long currentId);

    void getMessages(MessageVo moreVo, ApiCallback<Void> ac);

    void readMessage(List<MessageVo> msgList);

    void sendAcceptMsg(String currentCid);

    void getMessageByType(long msgId, int type, ApiCallback<List<MessageVo>> ac);

    void clickMsg(MessageVo msgVo);

    void revoke(MessageVo msgVo, boolean isAdmin, ApiCallback<Void> ac);

    boolean isSecurit();

    /**
     * The inner map is a LinkedHashMap, so its Integer keys are iterated in insertion order.
     */
    Observable<Map<Long, LinkedHashMap<Integer, List<UserInfo>>>> getEmojiRecordDesc();

    boolean isAt();

    boolean isNeedEnc();

    /**
     * More special conversation ids follow here, declared after the methods; their place among the
     * members changes nothing.
     */
    String ASSISTANT_CID = "10001";
    /**
     * 智能助手---客服 CID
     */
    String ASSISTANT_KEFU_CID = "10003";
    /**
     * 客服系统消息 Cid
     */
    String KEFU_CID = "19";


    /**
     * 审批消息CID。
     */
    String APPROVE_CID = "4";

    /**
     * 加群消息CID。
     */
    String JOIN_GROUP_CID = "250";

    /**
     * 邮箱消息类型CID
     */
    String MAIL_CID = "3";

    /**
     * 日程消息类型CID
     */
    String SCHUDLE_CID = "5";

    /**
     * 好友消息类型CID
     */
    String FRIENDS_CID = "6";

    /**
     * 电话通知类型CID
     */
    String PHONE_CID = "1";
    /**
     * 工作盒子 cid
     */
    String WORK_BOX_CID = "11";
    /**
     * 工作审批 cid
     */
    String APPROVE_CID_NEW = "10102";

    /**
     * 公告
     */
    String ANNOUNCEMENT_CID = "10108";

    /**
     * 安全告警
     */
    String WARN_CID = "15112";

    /**
     * 安全告警
     */
    String Securit_CID = "999";

    /**
     * 工资条 cid
     */
    String WAGE_CID = "10106";

    /**
     * 派公车 cid
     */
    String GONGCHE_CID = "10110";

    /**
     * 报销 cid
     */
    String BAOXIAO_CID = "10109";

    /**
     * 工作台 cid
     */
    String WORKBENCH_CID = "10107";

    /**
     * 工作 cid
     */
    String GONGZUO_CID = "10115";

    /**
     * 文件助手 cid
     */
    String FILE_TRANS = "19999";

    /**
     * 智慧红绿灯 cid
     */
    String REDLIGHT_CID = "16001";

    /**
     * Like many ids here, this one parses to a number between 10000 and 20000, the SYSTEM_START
     * and SYSTEM_END values declared below, while ids such as MAIL_CID "3" and Securit_CID "999"
     * fall outside that range.
     */
    String HONGBAO_NOT_SHOW = "11100";

    /**
     * Each message-type flag is a distinct single bit from 0x1 to 0x10, so several can be combined
     * in one int with bitwise OR and tested with AND. For example, MESSAGE_TYPE_REPLY |
     * MESSAGE_TYPE_REVOKE is 0xC, and 0xC & MESSAGE_TYPE_REPLY is nonzero.
     */
    public static final int MESSAGE_TYPE_BIDA=0x1;
    /**
     * 系统消息
     */
    public static final int MESSAGE_TYPE_NOTICE=0x2;
    /**
     * 引用消息
     */
    public static final int MESSAGE_TYPE_REPLY=0x4;
    /**
     * 撤回消息
     */
    public static final int MESSAGE_TYPE_REVOKE=0x8;
    /**
     * 特殊类型, 视频消息,数据库不存
     */
    public static final int MESSAGE_TYPE_SPENCAIL=0x10;
    /**
     * 系统编码开始
     */
    public static final int SYSTEM_START = 10000;
    /**
     * 系统编码结束
     */
    public static final int SYSTEM_END = 20000;

}
