/*
 * Turns blocking calls on WorkCircleClient into RxJava Observable and Completable sources for the
 * work circle. The work covers sensitive words, interest groups, shield and gag lists, user
 * status, update checks, feeds, talks, comments and thumbs-up. Every method follows the same path
 * inside its create lambda: run the inherited isThereInternetConnection check, allocate empty
 * output holders, call the client with those holders, then either emit the filled holders and
 * complete on code 0 or fail with an AceException carrying the nonzero code. Nearly every method
 * reads the organisation id from AccountManager at subscription time; checkOrgUserNewMsg takes it
 * as a parameter and getTalkRelationUsers sends none. The only state kept between calls is the
 * lazily created singleton, and only checkOrgUserNewMsg has a side effect beyond its emitter: it
 * posts an EventBus event.
 */
package com.belrebex.qoffice.biz.circle.data;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.core.eventbus.EventWorkCircleNewMsg;
import com.belrebex.protocol.workcircle.WorkCircleClient;
import com.belrebex.protocol.workcirclestruct.WQGagUserInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldDeptInfo;
import com.belrebex.protocol.workcirclestruct.WQShieldUserInfo;
import com.belrebex.protocol.workcirclestruct.WQTypeInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleComment;
import com.belrebex.protocol.workcirclestruct.WorkCircleContent;
import com.belrebex.protocol.workcirclestruct.WorkCircleInfo;
import com.belrebex.protocol.workcirclestruct.WorkCircleNewMessage;
import com.belrebex.qoffice.biz.circle.model.NewMessageVO;
import com.belrebex.qoffice.biz.circle.model.RelationUserVo;
import com.belrebex.qoffice.biz.circle.model.SimpleUser;
import com.belrebex.qoffice.biz.circle.model.wrap.CheckUpdateWrapVO;
import com.belrebex.qoffice.biz.circle.model.wrap.DynamicWrapVO;
import com.belrebex.qoffice.biz.circle.model.wrap.NewMsgWrapVO;
import com.belrebex.qoffice.biz.circle.model.wrap.ShieldWrapVO;
import com.belrebex.qoffice.biz.circle.model.wrap.UpdateWrapVO;
import com.belrebex.qoffice.biz.circle.model.wrap.UserStatusWrapVO;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Extends BaseManager, which supplies the isThereInternetConnection check that every method runs
 * before contacting the client.
 */
public class CircleApiWrapper extends BaseManager {

    /**
     * Holds the single shared instance; it stays null until the first getInstance call.
     */
    private static CircleApiWrapper instance = null;

    /**
     * Private so that code outside this class can obtain the object only through getInstance.
     */
    private CircleApiWrapper() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CircleApiWrapper getInstance() {
        if (null == instance) {
            instance = new CircleApiWrapper();
        }
        return instance;
    }

    /**
     * 获取敏感词库
     *
     * @return
     */
    public Observable<List<String>> getOrgSensitive() {
        // Observable.create defers the body until subscription, so each subscription repeats the
        // remote call and reads the current org id at that moment, not when this method was
        // called.
        return Observable.create(emitter -> {
            // When the check returns false this lambda emits nothing itself, so the client is not
            // called and no onNext, onComplete or onError comes from this code.
            if (isThereInternetConnection(emitter)) {
                ArrayList<String> wordList = new ArrayList<>();
                // The client fills wordList in place and reports the outcome only through its
                // return code, so the list is meaningful only when the code is 0.
                int code = WorkCircleClient.get().getOrgSensitive(AccountManager.getInstance().getCurrentOrgId(), wordList);
                if (code == 0) {
                    emitter.onNext(wordList);
                    emitter.onComplete();
                } else {
                    // The nonzero code is kept inside the AceException so subscribers can tell
                    // failures apart by code rather than by message.
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 添加敏感词
     *
     * @return
     */
    public Completable addOrgSensitive(final ArrayList<String> wordList) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The whole list goes in a single client call, so this Completable either
                // completes once for all words or errors once with the client's code.
                int code = WorkCircleClient.get().addOrgSensitive(AccountManager.getInstance().getCurrentOrgId(), wordList);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 删除敏感词
     *
     * @param word
     * @return
     */
    public Completable delOrgSensitive(final String word) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Removes one word per call; several deletions need several subscriptions.
                int code = WorkCircleClient.get().delOrgSensitive(AccountManager.getInstance().getCurrentOrgId(), word);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取兴趣分组列表
     *
     * @return
     */
    public Observable<List<WQTypeInfo>> getOrgInterestTypeInfos() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The list is named wordList but holds WQTypeInfo entries that the client fills
                // for the current organisation.
                ArrayList<WQTypeInfo> wordList = new ArrayList<>();
                int code = WorkCircleClient.get().getOrgInterestTypeInfos(AccountManager.getInstance().getCurrentOrgId(), wordList);
                if (code == 0) {
                    emitter.onNext(wordList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取屏蔽用户列表
     *
     * @return
     */
    public Observable<ShieldWrapVO> getOrgShieldList() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<WQShieldUserInfo> users = new ArrayList<>();
                ArrayList<WQShieldDeptInfo> depts = new ArrayList<>();
                // The client fills both lists in one call; they are emitted together as
                // ShieldWrapVO with users first and depts second, matching the constructor order.
                int code = WorkCircleClient.get().getOrgShieldList(
                        AccountManager.getInstance().getCurrentOrgId(),
                        users,
                        depts);
                if (code == 0) {
                    emitter.onNext(new ShieldWrapVO(users, depts));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 设置屏蔽用户或部门
     *
     * @param dept_ids
     * @param user_ids
     * @return
     */
    public Completable setOrgShield(final ArrayList<Long> dept_ids, final ArrayList<String> user_ids) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                // Department ids and user ids travel in the same request, so both kinds of shield
                // setting succeed or fail together under one return code.
                int code = WorkCircleClient.get().setOrgShield(
                        AccountManager.getInstance().getCurrentOrgId(),
                        dept_ids,
                        user_ids);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取禁言列表
     *
     * @return
     */
    public Observable<List<WQGagUserInfo>> getOrgGagList() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // The list is filled by the client and emitted as is, with no filtering or sorting
                // here.
                ArrayList<WQGagUserInfo> wordList = new ArrayList<>();
                int code = WorkCircleClient.get().getOrgGagList(AccountManager.getInstance().getCurrentOrgId(), wordList);
                if (code == 0) {
                    emitter.onNext(wordList);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 设置禁言
     *
     * @param gag_userid
     * @param memo
     * @param end_time
     * @return
     */
    public Completable setOrgUserGag(final String gag_userid, final String memo, final long end_time) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // gag_userid, memo and end_time are passed through unchanged; this method does no
                // checks on them.
                int code = WorkCircleClient.get().setOrgUserGag(AccountManager.getInstance().getCurrentOrgId(), gag_userid, memo, end_time);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 取消禁言
     *
     * @param gagUserId
     * @return
     */
    public Completable delOrgUserGag(final String gagUserId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Removes the gag for one user id in the current organisation.
                int code = WorkCircleClient.get().delOrgUserGag(AccountManager.getInstance().getCurrentOrgId(), gagUserId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取管理员和禁言状态
     *
     * @return
     */
    public Observable<UserStatusWrapVO> getOrgUserStatus() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                // MutableBoolean serves as an out parameter: the client sets it during the call
                // and get() reads it afterwards, so both values are read only after code 0.
                MutableBoolean is_admin = new MutableBoolean();
                MutableBoolean gag = new MutableBoolean();
                int code = WorkCircleClient.get().getOrgUserStatus(AccountManager.getInstance().getCurrentOrgId(),
                        is_admin,
                        gag);
                if (code == 0) {
                    // Order matters: is_admin goes first and gag second into UserStatusWrapVO.
                    emitter.onNext(new UserStatusWrapVO(is_admin.get(), gag.get()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 查看禁言状态
     *
     * @return
     */
    public Observable<Boolean> checkOrgUserGag() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean userGag = new MutableBoolean();
                // Returns only the gag flag, a lighter call than getOrgUserStatus, which also
                // returns the admin flag.
                int code = WorkCircleClient.get().checkOrgUserGag(AccountManager.getInstance().getCurrentOrgId(), userGag);
                if (code == 0) {
                    emitter.onNext(userGag.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 检测用户是否有更新
     *
     * @return
     */
    public Observable<CheckUpdateWrapVO> checkOrgUpdate(final long lastTalkId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean scenesUpdate = new MutableBoolean();
                MutableBoolean msgUpdate = new MutableBoolean();
                MutableBoolean dynamicCounterUpdate = new MutableBoolean();
                // lastTalkId is sent as the caller's reference point, and the client answers with
                // three separate flags rather than the changed data itself.
                int code = WorkCircleClient.get().checkOrgUpdate(AccountManager.getInstance().getCurrentOrgId(),
                        lastTalkId,
                        scenesUpdate,
                        msgUpdate,
                        dynamicCounterUpdate);
                if (code == 0) {
                    // The flags are packed in the order scenes, messages, dynamic counter, which
                    // must match the CheckUpdateWrapVO constructor.
                    emitter.onNext(new CheckUpdateWrapVO(scenesUpdate.get(), msgUpdate.get(), dynamicCounterUpdate.get()));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 删除帖子
     *
     * @return
     */
    public Completable delTalk(final long talkId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Deletes by talk id within the current organisation; the Completable carries no
                // data back.
                int code = WorkCircleClient.get().delTalk(AccountManager.getInstance().getCurrentOrgId(),
                        talkId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取更新数据
     *
     * @return
     */
    public Observable<UpdateWrapVO> getOrgUpdate(final long timestamp, final int tag) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong talkId = new MutableLong();
                ArrayList<Long> delTalks = new ArrayList<>();
                ArrayList<WorkCircleInfo> talks = new ArrayList<>();
                MutableInteger unreadCount = new MutableInteger();
                WorkCircleNewMessage lastReadMsg = new WorkCircleNewMessage();
                // One call fills five outputs, a talk id, deleted talk ids, talks, an unread count
                // and the last read message, each derived from timestamp and tag.
                int code = WorkCircleClient.get().getOrgUpdate(AccountManager.getInstance().getCurrentOrgId(),
                        timestamp,
                        tag,
                        talkId,
                        delTalks,
                        talks,
                        unreadCount,
                        lastReadMsg);
                if (code == 0) {
                    // The lists and message object are handed to UpdateWrapVO as the same objects
                    // the client filled; only the Mutable wrappers are unwrapped to plain values.
                    emitter.onNext(new UpdateWrapVO(
                            talkId.get(),
                            delTalks,
                            talks,
                            unreadCount.get(),
                            lastReadMsg));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 批量获取同事圈更新情况
     *
     * @return
     */
    public Observable<NewMsgWrapVO> getOrgUserNewMsg() {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<WorkCircleNewMessage> newMsgs = new ArrayList<>();
                ArrayList<WorkCircleContent> myTalks = new ArrayList<>();
                // Both lists are filled in one call and emitted together in NewMsgWrapVO as new
                // messages first, then the user's own talks.
                int code = WorkCircleClient.get().getOrgUserNewMsg(AccountManager.getInstance().getCurrentOrgId(), newMsgs, myTalks);
                if (code == 0) {
                    emitter.onNext(new NewMsgWrapVO(newMsgs, myTalks));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取公司动态详细
     */
    public Observable<DynamicWrapVO> getOrg(final long talkId, final int tag, final int count) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableBoolean load = new MutableBoolean();
                ArrayList<WorkCircleInfo> talks = new ArrayList<>();

                // talkId, tag and count pass straight to the client; the load flag it returns is
                // emitted with the talks so the caller can decide on further paging.
                int code = WorkCircleClient.get().getOrg(AccountManager.getInstance().getCurrentOrgId(),
                        talkId,
                        tag,
                        count,
                        load,
                        talks);
                if (code == 0) {
                    // Both getOrg and getOrgUser emit DynamicWrapVO, so callers handle
                    // organisation and personal feeds the same way.
                    emitter.onNext(new DynamicWrapVO(load.get(), talks));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 个人动态详细
     */
    public Observable<DynamicWrapVO> getOrgUser(final String userId, final long talkId, final int tag) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                MutableBoolean load = new MutableBoolean();
                ArrayList<WorkCircleInfo> talks = new ArrayList<>();
                // Differs from getOrg by taking a userId and no count argument; the client decides
                // how many talks to return.
                int code = WorkCircleClient.get().getOrgUser(AccountManager.getInstance().getCurrentOrgId(),
                        userId,
                        talkId,
                        tag,
                        load,
                        talks);
                if (code == 0) {
                    emitter.onNext(new DynamicWrapVO(load.get(), talks));
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取帖子详细
     *
     * @return
     */
    public Observable<WorkCircleInfo> getOrgTalkData(long talkId, int tag, int firstCount) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {

                WorkCircleInfo talk = new WorkCircleInfo();
                // A fresh WorkCircleInfo is filled in place by the client; firstCount is forwarded
                // unchanged and not checked here.
                int code = WorkCircleClient.get().getOrgTalkData(AccountManager.getInstance().getCurrentOrgId(),
                        talkId,
                        tag,
                        firstCount,
                        talk);
                if (code == 0) {
                    emitter.onNext(talk);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 加载更早评论
     *
     * @param talkId
     * @param offset
     * @param count
     * @return
     */
    public Observable<List<WorkCircleComment>> getOrgTalkComment(long talkId, int offset, int count) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                ArrayList<WorkCircleComment> comments = new ArrayList<>();
                // offset and count are forwarded unchanged, so paging arithmetic is left to the
                // caller.
                int code = WorkCircleClient.get().getOrgTalkComment(AccountManager.getInstance().getCurrentOrgId(),
                        talkId,
                        offset,
                        count,
                        comments);
                if (code == 0) {
                    emitter.onNext(comments);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 发布帖子
     *
     * @return
     */
    public Observable<Long> addTalk(final WorkCircleContent paramContent, final ArrayList<String> atUserIds) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableLong talkId = new MutableLong();
                // The id of the new talk comes back through MutableLong and is emitted as a boxed
                // Long after code 0.
                int code = WorkCircleClient.get().addTalk(AccountManager.getInstance().getCurrentOrgId(),
                        paramContent,
                        atUserIds,
                        talkId);
                if (code == 0) {
                    emitter.onNext(talkId.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 帖子点赞
     *
     * @return
     */
    public Completable setTalkThumbup(long talkId, boolean thumbup) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // Besides the thumbs-up flag, the current user's name from AccountManager is sent,
                // read at subscription time.
                int code = WorkCircleClient.get().setTalkThumbup(AccountManager.getInstance().getCurrentOrgId(), talkId, thumbup, AccountManager.getInstance().getName());
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 添加评论
     */
    public Observable<Integer> addTalkComment(long talkId, final String paramContent, final String parentId, String toUserId) {
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger commentId = new MutableInteger();

                // The current user's name is inserted between parentId and toUserId, and the new
                // comment id returns through MutableInteger as an int.
                int code = WorkCircleClient.get().addTalkComment(AccountManager.getInstance().getCurrentOrgId(),
                        talkId,
                        paramContent,
                        parentId,
                        AccountManager.getInstance().getName(),
                        toUserId,
                        commentId);
                if (code == 0) {
                    emitter.onNext(commentId.get());
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 删除评论
     *
     * @return
     */
    public Completable delTalkComment(long talkId, int commentId) {
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // commentId is an int here, matching the int id that addTalkComment emits.
                int code = WorkCircleClient.get().delTalkComment(AccountManager.getInstance().getCurrentOrgId(), talkId, commentId);
                if (code == 0) {
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }


    /**
     * 检测用户 新消息
     */
    public Completable checkOrgUserNewMsg(long orgId) {
        // Unlike the other methods, this one uses the orgId argument instead of the current
        // organisation from AccountManager.
        return Completable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                MutableInteger unreadCount = new MutableInteger();
                WorkCircleNewMessage lastMsg = new WorkCircleNewMessage();
                // unreadCount and lastMsg are filled together, so lastMsg describes the sender
                // behind the unread count.
                int code = WorkCircleClient.get().checkOrgUserNewMsg(orgId, unreadCount, lastMsg);
                if (code == 0) {
                    int count = unreadCount.get();
                    // Only a positive count posts an event; a count of 0 (or less) just completes,
                    // so subscribers cannot tell from the Completable alone whether anything was
                    // new.
                    if (count > 0) {
                        //发出新消息事件
                        NewMessageVO vo = new NewMessageVO();
                        // Only the name and uid of the last sender are copied into SimpleUser;
                        // other fields of lastMsg are not passed on.
                        SimpleUser user = new SimpleUser();
                        user.setName(lastMsg.getName());
                        user.setUserId(lastMsg.getUid());
                        // For example, an unread count of 3 whose last message came from uid u1
                        // posts one event with newMsgCount 3 and lastUser u1.
                        vo.setNewMsgCount(count);
                        vo.setLastUser(user);
                        // The event goes out on the default EventBus before onComplete, so
                        // EventBus subscribers are notified before this Completable's subscriber.
                        EventBus.getDefault().post(new EventWorkCircleNewMsg(vo));

                    }
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }

    /**
     * 获取某个评论或者是动态的点赞人员信息
     *
     * @param feedId
     * @param commentId
     * @return
     */
    public Observable<List<RelationUserVo>> getTalkRelationUsers(long feedId, long commentId) {
        // No organisation id is sent; only the feed id and comment id are passed to the client.
        return Observable.create(emitter -> {
            if (isThereInternetConnection(emitter)) {
                // A TreeMap keeps keys in ascending order, so the emitted list is sorted by key;
                // for keys "b" and "a" the list holds "a" then "b".
                TreeMap<String, String> realtionUsers = new TreeMap<>();
                int code = WorkCircleClient.get().getTalkRelationUsers(feedId,
                        commentId,
                        realtionUsers);
                if (code == 0) {
                    List<RelationUserVo> vos = new ArrayList<>();
                    for (Map.Entry<String, String> entry : realtionUsers.entrySet()) {
                        // Each map entry becomes one RelationUserVo built from key then value, so
                        // the list size equals the number of entries the client returned.
                        vos.add(new RelationUserVo(entry.getKey(), entry.getValue()));
                    }
                    emitter.onNext(vos);
                    emitter.onComplete();
                } else {
                    emitter.onError(new AceException(code));
                }
            }
        });
    }
}
