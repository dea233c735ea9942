/*
 * Exposes the meeting-topic server calls of MeetingTopicClient as RxJava Observables through one
 * shared instance obtained from getInstance. Each public method wraps one blocking client call in
 * Observable.create. On subscription it runs the inherited isThereInternetConnection check,
 * allocates fresh out-parameter holders and calls the client. A zero return code makes it emit the
 * filled holders once and complete; any other code signals an AceException built from the code and
 * the returned message. Nothing is sent until subscription, each subscription repeats the server
 * call with its own holders, and this class declares no field beyond the singleton reference.
 */
package com.belrebex.qoffice.biz.issue.data;

import android.util.Pair;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ThreeContainer;
import com.belrebex.protocol.meetingtopic.MeetingTopicClient;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonDept;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCommonUser;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicDetail;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicFilter;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicPriorityInfo;
import com.belrebex.protocol.meetingtopicstruct.MeetingTopicStatusFilter;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyFilter;
import com.belrebex.protocol.meetingtopicstruct.TopicApplyOperInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectBasicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectCreateInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectDetail;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectFilter;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectForMeetingInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectForTopicInfo;
import com.belrebex.protocol.meetingtopicstruct.TopicCollectMgrBasicInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Extends BaseManager to inherit isThereInternetConnection, which every method below calls before
 * contacting the server. Requests keep their data in local holders rather than fields, so the
 * single instance can serve all callers.
 */
public class MeetingTopicApiWrapper extends BaseManager {

    /**
     * Marked volatile so that a thread reading a non-null reference outside the lock also sees a
     * fully constructed object; the unsynchronized first check in getInstance relies on this.
     */
    private static volatile MeetingTopicApiWrapper instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private MeetingTopicApiWrapper() {
        super();
    }

    public static MeetingTopicApiWrapper getInstance() {
        // Fast path: once the instance exists, callers get it back without taking the class lock.
        if (instance == null) {
            synchronized (MeetingTopicApiWrapper.class) {
                // Second check inside the lock, because two threads can both pass the first check
                // while the reference is still null. Only the first to enter the block constructs
                // the object; the second finds it already set and skips construction, so only one
                // instance is ever created.
                if (instance == null) {
                    instance = new MeetingTopicApiWrapper();
                }
            }
        }
        return instance;
    }


    /**
     * 新建会议议题征集
     *
     * @param groupId 会议群号
     */
    public Observable<Pair<MutableLong, MutableString>> createMeetingTopicCollect(
            final Long groupId, final TopicCollectCreateInfo info) {
        // Observable.create defers this body until subscribe, so calling the method by itself
        // sends no request. The blocking client call runs on whichever thread the subscription
        // runs on, for example one chosen with subscribeOn, so subscribers should keep it off the
        // main thread.
        return Observable.create(observableEmitter -> {
            // The body proceeds only when the connectivity check returns true. When it returns
            // false this lambda emits nothing itself, and any signal the subscriber receives comes
            // from that inherited check.
            if (isThereInternetConnection(observableEmitter)) {
                // The holders are created inside the lambda, so each subscription gets fresh ones
                // and a resubscription cannot see values left by an earlier call.
                MutableLong topicId = new MutableLong();
                MutableString msg = new MutableString();
                // The client fills topicId and msg in place and returns a status code; 0 is the
                // only value treated as success.
                int code = MeetingTopicClient.get().createMeetingTopicCollect(groupId, info, topicId, msg);

                // On success exactly one Pair is emitted and then completion. msg is passed along
                // too, so a subscriber can read a server message even when the call succeeded.
                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(topicId, msg));
                    observableEmitter.onComplete();
                } else {
                    // Any non-zero code, positive or negative, becomes onError with no onNext
                    // before it; for example, a return of 5 with message "x" yields
                    // AceException(5, "x").
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 会议议题征集 详情
     *
     * @param topicId 会议议题征集Id
     */
    public Observable<Pair<TopicCollectDetail, MutableString>> getMeetingTopicCollectDetail(
            final Long topicId) {
        // Follows the same flow as createMeetingTopicCollect, but the client fills a newly
        // constructed TopicCollectDetail instead of a MutableLong. On a non-zero code, whatever
        // the client may have written into that object is dropped and only the error is delivered.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                TopicCollectDetail info = new TopicCollectDetail();
                MutableString msg = new MutableString();
                // topicId is forwarded exactly as given. Nothing here checks it for null, so any
                // validation happens in the client or on the server.
                int code = MeetingTopicClient.get().getMeetingTopicCollectDetail(topicId, info, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(info, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 会议议题征集 for 议题
     *
     * @param topicId 会议议题征集Id
     */
    public Observable<Pair<TopicCollectForTopicInfo, MutableString>> getMeetingTopicCollectForTopic(
            final Long topicId) {
        // Takes the same single id as getMeetingTopicCollectDetail but has the client fill a
        // TopicCollectForTopicInfo; success and error handling are identical.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                TopicCollectForTopicInfo info = new TopicCollectForTopicInfo();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicCollectForTopic(topicId, info, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(info, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 会议议题征集 for 会议
     *
     * @param meetingId 会议ID
     */
    public Observable<Pair<TopicCollectForMeetingInfo, MutableString>> getMeetingTopicCollectForMeeting(
            final Long meetingId) {
        // Keyed by meetingId rather than a collection id. The client fills a
        // TopicCollectForMeetingInfo that is emitted with the message on code 0.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                TopicCollectForMeetingInfo info = new TopicCollectForMeetingInfo();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicCollectForMeeting(meetingId, info, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(info, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 发送议题征集通知
     *
     * @param topicId 议题征集ID
     * @param uids    UID数组
     * @return msg 错误提示
     */
    public Observable<MutableString> sendMeetingTopicCollectPrompt(final Long topicId,
                                                                         final ArrayList<Long> uids) {
        // Action calls that produce no result object emit the MutableString alone rather than a
        // Pair. onNext carries only the server message, and its arrival is the sign that the
        // client returned 0.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableString msg = new MutableString();
                // The lambda captures the uids reference, not a snapshot. Changes made to that
                // list between calling this method and subscribing are therefore included in the
                // request.
                int code = MeetingTopicClient.get().sendMeetingTopicCollectPrompt(topicId, uids, msg);

                if (code == 0) {
                    observableEmitter.onNext(msg);
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 会议议题征集列表
     *
     * @param keyTime 时间字段用于服务端分页（如果首次调用传0）
     * @param filer   列表过滤组合状态
     * @param type    列表类型 0:上拉；1:下拉（目前该类型无作用）
     * @param count   请求数量
     * @description 拉取会议议题收集列表的接口，支持分页
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<TopicCollectBasicInfo>, MutableString>> getMeetingTopicCollectList(
            final Long keyTime, final TopicCollectFilter filer, final Long type, final Integer count) {
        // Paged list call. keyTime, filer, type and count go in; the client fills netTime and
        // topicList. The three holders are emitted together as a ThreeContainer in the order
        // netTime, list, message.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                // netTime is new for each subscription. Its value after the call is whatever the
                // client writes, and it is delivered in the first slot of the container next to
                // the page of items.
                MutableLong netTime = new MutableLong();
                // The list starts empty. If the client adds no rows and returns 0, subscribers
                // receive an empty list rather than an error, so callers must handle an empty page
                // themselves.
                ArrayList<TopicCollectBasicInfo> topicList = new ArrayList<>();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicCollectList(keyTime, filer, type,
                        count, netTime, topicList, msg);

                if (code == 0) {
                    observableEmitter.onNext(new ThreeContainer<>(netTime, topicList, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 会议议题征集管理列表
     *
     * @param keyTime 时间字段用于服务端分页（如果首次调用传0）
     * @param filer   列表过滤组合状态
     * @param type    列表类型 0:上拉；1:下拉（目前该类型无作用）
     * @param count   请求数量
     * @description 拉取会议议题收集列表的接口，支持分页
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<TopicCollectMgrBasicInfo>, MutableString>> getMeetingTopicCollectMgrList(
            final Long keyTime, final TopicCollectFilter filer, final Long type, final Integer count) {
        // Takes the same parameters and returns the same container layout as
        // getMeetingTopicCollectList. Only the client method and the element type,
        // TopicCollectMgrBasicInfo, differ, so paging code written for one fits the other.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableLong netTime = new MutableLong();
                ArrayList<TopicCollectMgrBasicInfo> topicList = new ArrayList<>();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicCollectMgrList(keyTime, filer, type,
                        count, netTime, topicList, msg);

                if (code == 0) {
                    observableEmitter.onNext(new ThreeContainer<>(netTime, topicList, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 获取用户NG部门信息
     *
     * @param topicId  议题征集ID
     * @param deptType -1: 议题的NG中的全部部门（默认为该项）;0:议题重要性部门；1:议题紧急性部门；2:议题难易度部门；3:议题适合性部门；4:议题意见者部门；必须是在指定的值内选一个
     * @return depts 部门列表
     * @description 获取用户NG部门信息
     */
    public Observable<Pair<ArrayList<MeetingTopicCommonDept>, MutableString>> getUserDepts(
            final Long topicId, final Integer deptType) {
        // deptType is forwarded as given. The range -1 to 4 listed in the doc comment is not
        // checked here, so an out-of-range value reaches the client, and only a non-zero return
        // code turns it into an error.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                // Emitted as the first element of the Pair even when empty, since success depends
                // only on the return code and not on the list size.
                ArrayList<MeetingTopicCommonDept> depts = new ArrayList<>();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getUserDepts(topicId, deptType, depts, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(depts, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 新建会议议题
     *
     * @param meetingId 会议ID
     */
    public Observable<Pair<MutableLong, MutableString>> createMeetingTopic(
            final Long meetingId, final MeetingTopicCreateInfo info) {
        // The new topic id comes back in a MutableLong in the Pair's first element. It exists only
        // for subscribers that receive onNext; on failure the Pair is never built.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableLong topicId = new MutableLong();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().createMeetingTopic(meetingId, info, topicId, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(topicId, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 修改会议议题
     *
     * @param topicId 议题ID
     */
    public Observable<MutableString> modMeetingTopic(
            final Long topicId, final MeetingTopicCreateInfo info) {
        // Uses MeetingTopicCreateInfo as the payload for editing the topic identified by topicId.
        // The only result is the message, emitted once on code 0.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().modMeetingTopic(topicId, info, msg);

                if (code == 0) {
                    observableEmitter.onNext(msg);
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 查看会议议题详情
     *
     * @param topicId 议题ID
     */
    public Observable<Pair<MeetingTopicDetail, MutableString>> getMeetingTopicDetail(
            final Long topicId) {
        // The client fills a fresh MeetingTopicDetail that is emitted with the message; it is
        // delivered only when the code is 0.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MeetingTopicDetail info = new MeetingTopicDetail();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicDetail(topicId, info, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(info, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 发送议题资料通知
     *
     * @param topicId 议题ID
     * @return msg 错误提示
     */
    public Observable<MutableString> sendMeetingTopicDataPrompt(
            final Long topicId) {
        // Each subscription repeats the call, so subscribing twice, or applying a retry operator
        // after a failure, sends the notification again. Share the Observable if the notice must
        // go out only once.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().sendMeetingTopicDataPrompt(topicId, msg);

                if (code == 0) {
                    observableEmitter.onNext(msg);
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 重置议题状态
     *
     * @param topicId 议题ID
     * @return msg 错误提示
     */
    public Observable<MutableString> resetMeetingTopicStatus(
            final Long topicId) {
        // Same single-id, message-only pattern as sendMeetingTopicDataPrompt. Resubscribing
        // repeats the reset request.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().resetMeetingTopicStatus(topicId, msg);

                if (code == 0) {
                    observableEmitter.onNext(msg);
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 设置会议议题收藏
     *
     * @param uid       用户UID
     * @param topicId   议题ID
     * @param isFavorit 是否收藏
     * @return msg 错误提示
     */
    public Observable<MutableString> setMeetingTopicFavorite(
            final Long uid, final Long topicId, final Boolean isFavorit) {
        // As in the other methods, the error carries the code and the server's message.
        return Observable.create(observableEmitter -> {
            // isFavorit is a boxed Boolean passed to the client as-is; a null is not replaced with
            // a default here.
            if (isThereInternetConnection(observableEmitter)) {
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().setMeetingTopicFavorite(uid, topicId, isFavorit, msg);

                if (code == 0) {
                    observableEmitter.onNext(msg);
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 获取会议议题列表
     *
     * @param meetingId 会议ID
     * @param filter    列表过滤
     * @param keyTime   分页时间  用于服务端分页（如果首次调用传0）
     * @param count     请求数量
     * @description 拉取会议议题列表的接口，支持分页
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<MeetingTopicBasicInfo>, MutableString>> getMeetingTopicList(
            final Long meetingId, final MeetingTopicFilter filter, final Long keyTime, final Integer count) {
        // The parameter order differs from the collection lists: meetingId and filter come before
        // keyTime, and there is no type argument. The container still holds netTime, the list and
        // the message, in that order.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableLong netTime = new MutableLong();
                ArrayList<MeetingTopicBasicInfo> topicList = new ArrayList<>();
                MutableString msg = new MutableString();
                // The client fills netTime and topicList in one blocking call, and they are
                // emitted only if that call returns 0.
                int code = MeetingTopicClient.get()
                        .getMeetingTopicList(meetingId, filter, keyTime, count, netTime, topicList, msg);

                if (code == 0) {
                    observableEmitter.onNext(new ThreeContainer<>(netTime, topicList, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 议题列表
     *
     * @param keyTime 分页时间
     * @param filter  列表过滤
     * @param count   请求数量
     * @description 拉取入会参加会议议题列表的接口，支持分页
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<MeetingTopicDetail>, MutableString>> getMeetingTopicListByStatus(
            final Long keyTime, final MeetingTopicStatusFilter filter, final Long type, final Integer count) {
        // Takes a type argument like the collection lists, but its elements are full
        // MeetingTopicDetail objects rather than basic-info records.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableLong netTime = new MutableLong();
                ArrayList<MeetingTopicDetail> topicList = new ArrayList<>();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicListByStatus(keyTime, filter, type,
                        count, netTime, topicList, msg);

                if (code == 0) {
                    observableEmitter.onNext(new ThreeContainer<>(netTime, topicList, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 新建会议议题申请单
     *
     * @param grpId GroupID
     */
    public Observable<Pair<MutableLong, MutableString>> createMeetingTopicApply(
            final Long grpId, final TopicApplyCreateInfo info) {
        // The new application's id is returned in a MutableLong, delivered as the Pair's first
        // element on code 0.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableLong topicId = new MutableLong();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().createMeetingTopicApply(grpId, info, topicId, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(topicId, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 详情
     *
     * @param topicId 会议议题申请单Id
     */
    public Observable<Pair<TopicApplyDetail, MutableString>> getMeetingTopicApplyDetail(
            final Long topicId) {
        // The client fills a fresh TopicApplyDetail for the given id, and it is emitted with the
        // message only on success.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                TopicApplyDetail info = new TopicApplyDetail();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicApplyDetail(topicId, info, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(info, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 立刻执行审批动作
     *
     * @param uid  用户ID
     * @param info 请求参数
     * @return msg
     */
    public Observable<MutableString> doWorkFlow(
            final Long uid, final TopicApplyOperInfo info) {
        // Sends uid and the TopicApplyOperInfo payload in one call and emits only the message.
        // Because the action runs once per subscription, a second subscription performs the
        // approval step again.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().doWorkFlow(uid, info, msg);

                if (code == 0) {
                    observableEmitter.onNext(msg);
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 撤销申请流程
     *
     * @param topicId   流程ID
     * @param operNames 审批人姓名
     */
    public Observable<MutableString> repealWorkFlow(
            final Long topicId, final String operNames) {
        // operNames is a single String passed straight through to the client together with
        // topicId. Success yields just the message.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().repealWorkFlow(topicId, operNames, msg);

                if (code == 0) {
                    observableEmitter.onNext(msg);
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 获取会议议题申请列表
     *
     * @param grpId GroupID
     * @param filer 列表过滤组合状态
     * @param type  0:上拉；1:下拉
     * @param count 请求数量
     * @return topics         会议议题申请单列表
     * @description 拉取用户会议议题申请单列表接口，支持分页
     */
    public Observable<ThreeContainer<MutableLong, ArrayList<TopicApplyBasicInfo>, MutableString>> getMeetingTopicApplyList(
            final Long grpId, final TopicApplyFilter filer, final Long type, final Integer count) {
        // This paged list takes no keyTime; its inputs are grpId, filer, type and count. A netTime
        // holder is still filled and returned in the container's first slot.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableLong netTime = new MutableLong();
                ArrayList<TopicApplyBasicInfo> topicList = new ArrayList<>();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicApplyList(grpId, filer, type, count,
                        netTime, topicList, msg);

                if (code == 0) {
                    observableEmitter.onNext(new ThreeContainer<>(netTime, topicList, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 获取会议议题申请默认指定用户列表
     *
     * @param uid      用户ID
     * @param userType 用户指定类型
     * @return users 用户列表
     * @description 获取会议议题申请指定用户列表
     */
    public Observable<Pair<ArrayList<MeetingTopicCommonUser>, MutableString>> getMeetingTopicApplyUsers(
            final Long uid, final Integer userType) {
        // userType is forwarded unchecked. The filled user list is emitted even when empty, as
        // long as the code is 0.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                ArrayList<MeetingTopicCommonUser> users = new ArrayList<>();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicApplyUsers(uid, userType, users, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(users, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 设置会议议题申请默认指定用户列表
     *
     * @param uid  用户ID
     * @param type 用户指定类型 0:预算审批指定用户；1:裁决审批指定用户
     * @param user 用户列表
     * @return msg 错误提示
     * @description 设置会议议题申请指定用户列表
     */
    public Observable<MutableString> setMeetingTopicApplyUsers(
            final Long uid, final Integer type, final ArrayList<MeetingTopicCommonUser> user) {
        // The type values 0 and 1 listed in the doc comment are not checked here. The user list is
        // captured by reference, so changes made to it before subscription are sent.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().setMeetingTopicApplyUsers(uid, type, user, msg);

                if (code == 0) {
                    observableEmitter.onNext(msg);
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 检查用户是否还有针对当前状态的审批权限
     *
     * @param uid      用户ID
     * @param userType 用户指定类型
     * @return flag true 有该状态权限，false:无此权限
     * @description 检查用户某种审批权限
     */
    public Observable<Pair<MutableBoolean, MutableString>> checkMeetingTopicApplyUser(
            final Long uid, final Integer userType) {
        // The permission answer is returned in the MutableBoolean. A non-zero code produces
        // onError instead of a false flag, so subscribers must treat an error and a false flag as
        // different outcomes.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableBoolean flag = new MutableBoolean();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().checkMeetingTopicApplyUser(uid, userType, flag, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(flag, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 获取会议议题申请UserType
     *
     * @param uid 用户UID
     * @return types 类型列表
     * @description 获取会议议题申请UserType列表
     */
    public Observable<Pair<ArrayList<Integer>, MutableString>> getMeetingTopicUserTypes(
            final Long uid) {
        // The client fills a plain Integer list for uid, and it is emitted with the message on
        // code 0.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                ArrayList<Integer> types = new ArrayList<>();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicUserTypes(uid, types, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(types, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 获取议题优先级列表
     *
     * @param grpId GroupID
     * @return priorities 议题优先级列表
     * @description 获取议题优先级列表
     */
    public Observable<Pair<ArrayList<MeetingTopicPriorityInfo>, MutableString>> getMeetingTopicPriorityList(
            final Long grpId) {
        // Fetches the whole priority list for grpId in one call, with no paging parameters.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                ArrayList<MeetingTopicPriorityInfo> priorities = new ArrayList<>();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicPriorityList(grpId, priorities, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(priorities, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 获取议题优先级详情
     *
     * @param grpId      GroupID
     * @param priorityId 议题优先级ID
     * @return priority 议题优先级对象
     * @description 获取议题优先级详情
     */
    public Observable<Pair<MeetingTopicPriorityInfo, MutableString>> getMeetingTopicPriority(
            final Long grpId, final Long priorityId) {
        // Needs both grpId and priorityId. The client fills a fresh MeetingTopicPriorityInfo that
        // is emitted with the message on success.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MeetingTopicPriorityInfo priority = new MeetingTopicPriorityInfo();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().getMeetingTopicPriority(grpId, priorityId, priority, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(priority, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 新建议题优先级
     *
     * @param grpId    GroupID
     * @param priority 优先级信息
     * @return priorityId 议题优先级ID
     * @description 新建议题优先级
     */
    public Observable<Pair<MutableLong, MutableString>> addMeetingTopicPriority(
            final Long grpId, final MeetingTopicPriorityInfo priority) {
        // The id of the created priority comes back in a MutableLong. The priority argument is
        // captured by reference and read at subscription time.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableLong priorityId = new MutableLong();
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().addMeetingTopicPriority(grpId, priority, priorityId, msg);

                if (code == 0) {
                    observableEmitter.onNext(new Pair<>(priorityId, msg));
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 修改议题优先级
     *
     * @param grpId    GroupID
     * @param priority 优先级信息
     * @return msg 错误提示
     * @description 修改议题优先级
     */
    public Observable<MutableString> modMeetingTopicPriority(
            final Long grpId, final MeetingTopicPriorityInfo priority) {
        // The only inputs are grpId and the MeetingTopicPriorityInfo; there is no separate id
        // parameter. Success emits just the message.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().modMeetingTopicPriority(grpId, priority, msg);

                if (code == 0) {
                    observableEmitter.onNext(msg);
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


    /**
     * 删除议题优先级
     *
     * @param grpId      GroupID
     * @param priorityId 议题优先级ID
     * @return msg 错误提示
     * @description 删除议题优先级
     */
    public Observable<MutableString> delMeetingTopicPriority(
            final Long grpId, final Long priorityId) {
        // Needs both grpId and priorityId. Resubscribing sends the delete request again, and the
        // client's return code then decides between onNext and onError.
        return Observable.create(observableEmitter -> {
            if (isThereInternetConnection(observableEmitter)) {
                MutableString msg = new MutableString();
                int code = MeetingTopicClient.get().delMeetingTopicPriority(grpId, priorityId, msg);

                if (code == 0) {
                    observableEmitter.onNext(msg);
                    observableEmitter.onComplete();
                } else {
                    observableEmitter.onError(new AceException(code, msg.get()));
                }
            }
        });
    }


}
