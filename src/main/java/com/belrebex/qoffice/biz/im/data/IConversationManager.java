/*
 * Declares the manager that handles conversations as a whole: listing and opening them, creating,
 * joining, leaving and destroying groups, managing members, and per-conversation settings such as
 * top, notification, background, gag and masks. It also covers drafts and message-box loading.
 * Results arrive through ApiCallback, RxJava Observable or Completable, or as plain return values,
 * so each caller must use the form its method declares. Conversation ids appear both as a String
 * cid and as long ids such as orgId or groupId, and each method fixes which form it takes.
 */
package com.belrebex.qoffice.biz.im.data;

import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.vo.UnreadMemberVo;
import com.belrebex.router.model.IPhoneRecordVo;
import com.belrebex.router.model.IUserVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface IConversationManager {

    /**
     * The two mask values are distinct bits, so one int can hold both: 0x1 | 0x2 is 0x3.
     */
    int MASKTYPE_ME = 0x1;  //全体成员可见，仅自己可发消息

    int MASKTYPE_OTHER = 0x2; //全体成员可见，其他人只可已读

    /**
     * The three list getters return the concrete ConversationImpl rather than the IConversation
     * interface.
     */
    List<ConversationImpl> getTabConversations();

    List<ConversationImpl> getConversations();

    List<ConversationImpl> syncGetConversations();

    /**
     * Opens a conversation from a String cid, a name and a type code, and returns the
     * IConversation interface.
     */
    IConversation enter(String cid, String name, int ctype);

    void clear();

    /**
     * Deleting and creating a department group both take orgId and deptId and report a Long
     * through ApiCallback.
     */
    void delDepartmentGroup(long orgId, long deptId, ApiCallback<Long> ac);

    void getDepartmentGroups();

    void createDepartmentGroup(long orgId, long deptId, ApiCallback<Long> ac);

    Observable getGroupDetail(String cid);

    /**
     * There are two overloads, one for a single cid and one for a list of cids.
     */
    void deleteConversation(String cid);

    /**
     * Member changes take the group as a long cid, while getMembers below takes a String cid.
     */
    void addMember(long cid, List<IUserVo> userList, ApiCallback<Void> ac);

    void kickoutMember(long cid, List<GroupMemberVo> mList, ApiCallback<Void> ac);

    void deleteConversation(List<String> cids);

    void saveNick(String cid, String uid, String nick);

    String getNick(String cid, String uid);

    void clearAllMessage();

    IConversation getConversation(String cid);

    void refreshMatchContacts();

    void refreshMailUnReadCount(int unreadCount);

    void refreshMail(MessageVo mailVo);

    void refreshPhoneRecord(IPhoneRecordVo vo);

    /**
     * A Completable signals only completion or an error and carries no value, whereas the
     * Observable<Boolean> methods emit a result.
     */
    Completable setGag(long cid, List<GroupMemberVo> mids, boolean set);

    Observable<Boolean> getGroupGag(long groupId);

    /**
     * Single here is the type imported from the database generator package, not an RxJava Single.
     */
    Single getSingleConversation(String cid);

    /**
     * The mask is read as an Observable<Integer> but set with a boolean.
     */
    Observable<Integer> getSingleMask(String cid);

    Observable<Boolean> setSingleMask(String cid, boolean set);

    void getMembers(String cid, ApiCallback<List<GroupMemberVo>> ac);

    void getMembersBySelect(String cid, ApiCallback<List<UserVo>> ac);

    boolean isKefu(String cid);

    boolean isSystem(String cid);

    Completable changeGroupType(long orgId, int ctype, long orgType, ArrayList<String> adminuids);

    void clearUnreadMessage(String cid, int type, long currentMid);

    void clearUnreadConversation(String cid);

    Completable addJoinGroup(long cid, String postScript);

    Observable<List<JoinGroupEntity>> getJoinGroupMessage();

    void syncJoinGroupMsg();

    Completable setAddGroup(boolean onoff);

    Observable<Boolean> getAddGroup();

    Observable<Boolean> passJoinApply(JoinGroupEntity apply);

    Observable<Boolean> delGroupJoinMsg(long orgId, String accountId);

    void passGetBasicInfo(long orgId, String code, ApiCallback<GroupVo> ac);

    /**
     * joinByCode takes a GroupVo, the type that passGetBasicInfo delivers, together with the code
     * and a nickname.
     */
    void joinByCode(GroupVo gvo, String code, String nickname, ApiCallback<Void> ac);

    Observable<Boolean> setOtherGroupNick( long groupId, String nick, String jsonExtra );

    void modifyNick(long orgId, String nick, ApiCallback<Void> ac);

    void changeTitle(long orgId, String title, ApiCallback<Void> ac);

    void changeNotice(long orgId, String notice, ApiCallback<Void> ac);

    Observable<Boolean> modifyJoinAuth(long groupId, boolean isModify);

    Observable<Boolean> setAutoFeedback(long groupId, boolean open);

    Observable<Boolean> modifyJoinOnlyAdmin(long groupId, boolean isModify);

    void clearMailConversation();

    /**
     * The two loadMsgbox overloads differ only in that the second also takes beginid.
     */
    Observable<List<MessageVo>> loadMsgbox(String cid);

    Observable<List<MessageVo>> loadMsgbox(String cid, long beginid);

    /**
     * Loads several conversations from the network at once, given their cids as a list.
     */
    Observable<List<MessageVo>> loadMsgboxFromNet(ArrayList<String> cidlist, long extraInfo);

    void quitGroup(String cid, ApiCallback<Void> ac);

    void destroyGroup(String cid, ApiCallback<Void> ac);

    boolean isCanChat(long groupId);

    void setSingleTop(String cid, String tid, boolean isTop);

    boolean setGroupBackgroud(String cid, String url) ;

    void setGroupNotification(String cid, boolean enable, ApiCallback<Void> ac);

    void setCanBida(long cid, boolean enable, ApiCallback<Void> ac);

    void setMessageWork(boolean onOff);

    void setSingleNotification(String cid, boolean enable, boolean setSelf, ApiCallback<Void> ac);

    /**
     * Returns a Completable instead of taking a callback.
     */
    Completable sycSingleNotifivation();

    void setSingleBackgroud(String cid, String url) ;

    void setStrongRemind(String cid, boolean strongRemind);

    void saveDraft(String cid, int type, String draft, String atMids);

    Completable sendSMS(long orgId, String ct, ArrayList<String> mids);

    void clearMessages(String cid);

    void setGroupTop(long orgId, String cid, boolean isTop);

    /**
     *  设置是否只关注自己昵称
     * @param groupId
     * @param set
     * @param ac
     */
    void setOnlyShowNick(long groupId, boolean set, ApiCallback<Void> ac);

    /**
     * 设置是否可以@
     * @param onOff
     * @return
     */
    Observable<Boolean> setCanAt(long groupId, boolean onOff);

    /**
     * 转让管理员
     * @param newCreator
     * @param adminName
     * @param ac
     */
    void changeCreator(long orgId, String newCreator, String adminName, ApiCallback<Void> ac);

    /**
     * Takes both groupId and orgId.
     */
    Observable<List<GroupUser>> checkGroupMember(long groupId, long orgId);

    boolean isStrongRemind(String cid);

    boolean isPedometerPraise(String cid);

    /**
     * 用于一些特殊情况, 同步不在群中的人
     */
    Completable preloadMembersFromNet(String cid);

    /**
     * 获取保密群成员
     * @param cid CID
     * @param cb cb
     */
    void getMembersPhone(String cid, ApiCallback<List<GroupMemberVo>> cb);

    Completable sendVoice(long orgId, long duration);

    void quit(String cid);

    boolean isRobotCid(String cid);

    void getUnreadMembers(String cid, long mid, ApiCallback<UnreadMemberVo> cb);

    /**
     * 设置禁止撤回
     * @param cid
     * @param set
     */
    void setBackMask(long cid, boolean set, ApiCallback<Void> cb);

    String getCurrentCid();

    /**
     * Takes the raw message content as a byte array, along with sender and emoji details.
     */
    void insertEmojiForPush(byte[] content, String sendId, String sendName, long emojiId, long timestamp);

    void junge(String cid, int type, String content, String extra, ApiCallback<Void> ac);

    /**
     * The two createConversation overloads differ in result type: the callback form delivers the
     * new id as a String, and the Observable form emits a Long.
     */
    void createConversation(List<IUserVo> iUserVos, String title, int type, long orgId, ApiCallback<String> acParse);

    Observable<Long> createConversation(List<IUserVo> iUserVos, String title, int groupType, long orgId);

    void getKefuUnread();


}
