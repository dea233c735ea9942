/*
 * Keeps one chat's message cache and summary state, loads history from the local database and the
 * IM servers, and builds, uploads and sends outgoing messages; type 2 takes the group paths and
 * types 1 and 3 mostly take the single-chat paths. Loaders and senders write into mCacheMap, keyed
 * by message id. refresh then rebuilds the sorted mMsgList inside a Handlers.postMain runnable,
 * decrypts EncMessageVo entries with checkMsg, and posts the list in an EventReceiveMessage. An
 * outgoing message goes through a fixed order: setMessageVo gives it a provisional id from
 * getMsgId, preSend caches, shows and stores it, any file is uploaded, send packs and dispatches
 * it, and handleRet rekeys it under the server's id. lastMessage, the unread count and the flag
 * fields feed the conversation list through setLastMessage, compareTo and the getFromDb/setFromDb
 * row mapping.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.reflect.TypeToken;
import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.security.AESCypher;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.db.entity.CustomSmileEntity;
import com.belrebex.base.core.db.entity.EmojiMessageEntity;
import com.belrebex.base.core.db.generator.Conversation;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.db.generator.User;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.model.DiskVo;
import com.belrebex.base.core.utils.AccountUtils;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.DefaultCallback;
import com.belrebex.base.core.utils.NetworkUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.component.ApplicationContext;
import com.belrebex.component.Freeza;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.component.util.Md5Util;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.core.eventbus.EventReceiveMessage;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.FrameworkUtils;
import com.belrebex.hwm.R;
import com.belrebex.protocol.groupchat.GetMsgByTypeCallback;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupstruct.AckGroupMsg;
import com.belrebex.protocol.groupstruct.EmojiMessageInfo;
import com.belrebex.protocol.groupstruct.GroupMsgInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.msgcenter.AckReadMsgCallback;
import com.belrebex.protocol.msgcenter.SendMsgCallback;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.protocol.msgstruct.AckMessage;
import com.belrebex.protocol.msgstruct.AckSingleMsg;
import com.belrebex.protocol.msgstruct.EmojiMessage;
import com.belrebex.protocol.msgstruct.EncMessage;
import com.belrebex.protocol.msgstruct.ImMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.protocol.msgstruct.RevokeMessage;
import com.belrebex.protocol.offlinemsg.DelGroupMsgCallback;
import com.belrebex.protocol.offlinemsg.DelSingleMsgCallback;
import com.belrebex.protocol.offlinemsg.GetSingleMsgByTypeCallback;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.protocol.onlinesrv.OnlineSrvClient;
import com.belrebex.qoffice.YbApplication;
import com.belrebex.qoffice.biz.clouddisk.model.BaseFileInfo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskFileInfoVo;
import com.belrebex.qoffice.biz.clouddisk.model.DiskUploadVo;
import com.belrebex.qoffice.biz.contacts.model.OrgKeyVo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.ChatTopicActivity;
import com.belrebex.qoffice.biz.im.data.DbConversationManager;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.event.EventNewReplyMessage;
import com.belrebex.qoffice.biz.im.event.EventRevokeMessage;
import com.belrebex.qoffice.biz.im.file.data.FileCenterManagerImp;
import com.belrebex.qoffice.biz.im.file.data.GroupSpacesManagerImp;
import com.belrebex.qoffice.biz.im.file.model.GroupSpaceFileVo;
import com.belrebex.qoffice.biz.im.model.AddGroupMessageVo;
import com.belrebex.qoffice.biz.im.model.AppMessageVo;
import com.belrebex.qoffice.biz.im.model.ApproveMessageVo;
import com.belrebex.qoffice.biz.im.model.AssistantMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioMessageVo;
import com.belrebex.qoffice.biz.im.model.AudioVo;
import com.belrebex.qoffice.biz.im.model.BirthCardMessageVo;
import com.belrebex.qoffice.biz.im.model.CardMessageVo;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileMessageVo;
import com.belrebex.qoffice.biz.im.model.CustomSmileVo;
import com.belrebex.qoffice.biz.im.model.DiskMessageVo;
import com.belrebex.qoffice.biz.im.model.EncMessageVo;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.ImageMessageVo;
import com.belrebex.qoffice.biz.im.model.LogMessageVo;
import com.belrebex.qoffice.biz.im.model.MailMessageVo;
import com.belrebex.qoffice.biz.im.model.MailVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.model.MiniAppMessageVo;
import com.belrebex.qoffice.biz.im.model.MiniAppTxtImageMessageVo;
import com.belrebex.qoffice.biz.im.model.MultiImageTxtMessage;
import com.belrebex.qoffice.biz.im.model.MultiMessageVo;
import com.belrebex.qoffice.biz.im.model.NewSystemMessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardMessageVo;
import com.belrebex.qoffice.biz.im.model.PersonalCardVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionVo;
import com.belrebex.qoffice.biz.im.model.RedpacketMessageVo;
import com.belrebex.qoffice.biz.im.model.ReplyVo;
import com.belrebex.qoffice.biz.im.model.RevokeMessageVo;
import com.belrebex.qoffice.biz.im.model.ScheduleMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileMessageVo;
import com.belrebex.qoffice.biz.im.model.SmileVo;
import com.belrebex.qoffice.biz.im.model.StepMessageVo;
import com.belrebex.qoffice.biz.im.model.TextMessageVo;
import com.belrebex.qoffice.biz.im.model.TextVo;
import com.belrebex.qoffice.biz.im.model.TrailMessageVo;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.im.model.VedioMessageVo;
import com.belrebex.qoffice.biz.im.model.VedioVo;
import com.belrebex.qoffice.biz.im.model.VoteMessageVo;
import com.belrebex.qoffice.biz.im.model.mapper.MessageMapper;
import com.belrebex.qoffice.biz.im.vo.AtVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.openaccount.model.OpenAccountVo;
import com.belrebex.qoffice.biz.selector.support.MultiItem;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Two conversations are equal when their cids are equal, and compareTo gives their order in the
 * list. Message state has two holders: mCacheMap is where changes are made, and mMsgList is a
 * sorted snapshot that refresh rebuilds from it. A change to a message should therefore go into
 * the cache and then be followed by refresh, or it never reaches the screen.
 */
public class ConversationImpl extends BaseManager implements IConversation, Comparable<ConversationImpl> {
    /**
     * Holds a user id for single chats, the group id as text for groups (the group paths parse it
     * with Long.valueOf), and an open id for type 3. The ids "10003" and "19999" get special
     * handling when fetching, naming, sending and counting unread messages.
     */
    private String cid;

    private String name;

    private List<GroupUser> members;

    /**
     * Used by loadFromDb to size its query and by loadFromNet to decide whether to fetch.
     * loadFromNet resets it to zero once the chat has been loaded.
     */
    private int unreadCount;

    private int memberCount;

    /**
     * Set from the sendTime of each accepted last message in setLastMessage. It is the main sort
     * key in compareTo, where 0 means no time is known.
     */
    private long lastModifyTime;

    private MessageVo lastMessage;

    private boolean isNotification;

    private String chatBackgroud;

    /**
     * Picks the database table and the client for every operation. setFromGroup sets it to 2 and
     * setFromOpenAccount sets it to 3. Several paths test for 1 or 2 only, so type 3 does nothing
     * there, for example in readMessage and in normalUploadFile.
     */
    private int conversationType;

    private boolean isTop;

    /**
     * Raised by handleMessageVo when another user mentions the current user or everyone. Cleared
     * by loadFromNet.
     */
    private boolean isAt;
    /**
     * A set of bit flags that setMessageType ORs together: 1 for an isBida message from someone
     * else, 4 for a reply to the current user (isReply tests this bit), and 16 for a group message
     * whose sender isEspecially reports on. loadFromNet resets it to 0.
     */
    private int     messageType;

    /**
     * The highest message id that setLastMessage has seen. It only ever grows there, even when the
     * message is not accepted as the last message. It is stored in the conversation row.
     */
    public  long lastMid;
    /**
     * Only copied between this object and the database row by setFromDb and getFromDb.
     */
    public  long lastPullMid;

    private String draft;

    private boolean isSecurit;

    private boolean isStateOpen;

    /**
     * Passed to the group chat and group space calls. For open accounts, setFromOpenAccount stores
     * the logo URL in this field instead.
     */
    private String groupToken;

    private int groupType;

    //消息id ,消息map
    private Map<Long, MessageVo> mCacheMap = new ConcurrentHashMap<>();

    /**
     * Cleared and refilled only by refresh. The same list object is handed to listeners in the
     * event, so each refresh changes what earlier listeners hold. realDeleteMessage reads it to
     * find the message that comes before the deleted one.
     */
    private List<MessageVo> mMsgList = new ArrayList<>();


    /**
     * Leaves every field at its default. The setFromDb, setFromGroup or setFromOpenAccount call
     * that follows fills them.
     */
    public ConversationImpl(){
    }

    public ConversationImpl(String cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    /**
     * For system conversations and single chats, the notification flag is copied from the stored
     * Single row. A missing row or a null flag leaves it false.
     */
    public ConversationImpl(String cid, int conversationType) {
        this.cid = cid;
        this.conversationType = conversationType;
        if (ServiceManager.getInstance().getConversationManager().isSystem(cid) || conversationType == 1) {
            Single single = ServiceManager.getInstance().getConversationManager().getSingleConversation(cid);
            if (single != null && single.getIsNotification() != null) {
                setNotification(single.getIsNotification());
            }
        }
    }

    /**
     * Emits one page of the chat from the database, and the returned Observable's subscribe does
     * the work. With mid > 0 it loads the rows queryBySearch returns for that message, for jumping
     * to a search hit. Otherwise it loads the newest size rows. Either way it replaces the whole
     * cache with that page, repairs stale and encrypted entries, sorts the list and counts replies
     * before emitting it once.
     */
    @Override
    public Observable loadFromDb(long mid){
        return Observable.create(new ObservableOnSubscribe<List<MessageVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MessageVo>> emitter) throws Exception {
                List<MessageVo> list = new ArrayList<>();
                // Loads at least 20 messages beyond the unread ones when few are unread. For
                // example, 5 unread gives 25 rows, while 30 unread gives exactly 30.
                int size = unreadCount < 20 ? unreadCount + 20 : unreadCount;
                // Cleared first so the cache holds only this page; refresh and handleReplay later
                // work from the cache alone.
                mCacheMap.clear();
                if (conversationType == 2) {
                    if (mid > 0) {
                        List<MessageVo> vos = DatabaseManager.getInstance().getGroupMessageManager().queryBySearch(cid, mid);
                        if (vos != null) {
                            list.addAll(vos);
                        }
                    } else {
                        List<MessageVo> vos = DatabaseManager.getInstance().getGroupMessageManager().queryByCid(cid, size);
                        if (vos != null) {
                            list.addAll(vos);
                        }
                    }
                } else {
                    if (mid > 0) {
                        List<MessageVo> vos = DatabaseManager.getInstance().getSingleMessageManager().queryBySearch(cid, mid);
                        if (vos != null) {
                            list.addAll(vos);
                        }
                    } else {
                        List<MessageVo> vos = DatabaseManager.getInstance().getSingleMessageManager().queryByCid(cid, size);
                        if (vos != null) {
                            list.addAll(vos);
                        }
                    }
                }
                if (list.size() > 0) {
                    int len = list.size();
                    List<MessageVo> vos = null;
                    for (int i = 0; i < len; i++) {
                        MessageVo vo = list.get(i);
                        // A message still in status 1 (sending) whose sendTime is more than 15000
                        // ms before the account clock is shown as status 2, the same status
                        // handleFail sets. For example, a message sent at 100000 and loaded at
                        // 120000 becomes 2. The change is made in memory only.
                        if (vo.status == 1 && vo.sendTime > 0 &&
                                AccountManager.getInstance().getNowTime() - vo.sendTime > 15000) {
                            vo.status = 2;
                        }
                        // A group message of type 9 with status 68 is left out of mCacheMap unless
                        // the current user created the group. refresh and setLastMessage apply the
                        // same rule. If the group lookup throws, the message is kept.
                        if(conversationType == 2 && vo.getType() == 9 && vo.getStatus() == 68) {
                            try {
                                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(cid));
                                if (groupVo != null && !groupVo.createId.equals(AccountManager.getInstance().getUserId())) {
                                    continue;
                                }
                            }catch (Throwable e){

                            }
                        }
                        // checkMsg returns a decrypted replacement only for an EncMessageVo it can
                        // open. The replacement takes the encrypted entry's place in the list and
                        // in the cache under the same id, and is collected so refreshDb stores the
                        // readable form.
                        MessageVo vo2 = checkMsg(vo);
                        if (vo2 != null) {
                            if (vos == null) {
                                vos = new ArrayList<>();
                            }
                            list.set(i, vo2);
                            mCacheMap.put(vo.messageId, vo2);
                            vos.add(vo2);
                        }else {
                            mCacheMap.put(vo.messageId, vo);
                        }
                    }

                    if (vos != null) {
                        refreshDb(vos);
                    }
                    // Sorted by MessageVo's own compareTo after all replacements, so decrypted
                    // messages sit in the same order as the entries they replaced.
                    Collections.sort(list);
                }

                // Must run after the cache is filled, because handleReplay finds topics through
                // mCacheMap.
                handleReplay(list);

                emitter.onNext(list);
                emitter.onComplete();
            }
        }).compose(TransformUtils.<List<MessageVo>>schedule());
    }

    /**
     * Recounts replyCount for every message in the list. Each text message whose topicId is
     * nonzero adds one to the topic message found under that id in mCacheMap. The counts are reset
     * first, so repeated refreshes do not add up. For example, a topic 100 with two text replies
     * gets replyCount 2. A topic that is not in the cache gets no count.
     */
    private void handleReplay(List<MessageVo> list) {
        if (list != null) {
            for (MessageVo vo : list) {
                vo.replyCount = 0;
            }
            for (MessageVo vo : list) {
                if (vo.topicId != 0 && vo.type == MessageVo.TYPE_TXT) {
                    MessageVo topic = mCacheMap.get(vo.topicId);
                    if (topic != null) {
                        topic.replyCount++;
                    }
                }
            }
        }
    }


    /**
     * Runs inside AsyncTask.start. It fetches the newest server page only when the network is up,
     * time is 0, and either the caller's list is empty or fewer than 20 messages are unread. It
     * merges the fetched messages into the cache, drops older local copies that have already been
     * sent, backfills any gap from the database, and may adopt a newer last message. In every case
     * it then clears the unread count and the mention flags, posts change events, saves the row,
     * and ends with an initial refresh.
     */
    @Override
    public void loadFromNet(final List<MessageVo> msgList, final long time) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                List<MessageVo> list = new ArrayList<>();
                if (NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance())) {
                    if (msgList.size() == 0 || unreadCount < 20) {
                        if (time == 0) {
                            switch (conversationType) {
                                case 1:
                                    getSingleMsgFromNet(list, 0);
                                    break;
                                case 2:
                                    getGroupMsgFromNet(list, 0);
                                    break;
                            }
                        }
                    }
                }
                if (list.size() > 0) {

                    // minTime ends as the earliest sendTime among the fetched messages. It marks
                    // where server data begins.
                    long minTime = list.get(0).sendTime;

                    for (MessageVo vo : list) {
                        if (vo.sendTime < minTime) {
                            minTime = vo.sendTime;
                        }
                        // A decrypted replacement goes straight into the cache. Otherwise the
                        // server copy replaces the cached one but keeps that entry's isShowHistory
                        // value.
                        MessageVo messageVo = checkMsg(vo);
                        if (messageVo != null) {
                            mCacheMap.put(messageVo.messageId, messageVo);
                        }else {
                            MessageVo oldMsg = mCacheMap.get(vo.messageId);
                            if (oldMsg != null) {
                                vo.isShowHistory = oldMsg.isShowHistory;
                            }

                            mCacheMap.put(vo.messageId, vo);
                        }
                    }


                    //清除缓存中，比获取数据时间点早的已发送成功的本地缓存数据
                    if (msgList.size() > 0) {
                        for (MessageVo vo : msgList) {
                            // Status 0 is what handleRet and send_sync set on success, so only
                            // local messages that were sent successfully and are older than the
                            // server page are dropped. Pending (1) and failed (2) messages stay
                            // visible.
                            if (vo.sendTime < minTime && vo.status == 0) {
                                mCacheMap.remove(vo.messageId);
                            }
                        }
                    }
                    //服务器数据与本地列表之间有间隔时，从数据库补齐中间的数据
                    if (msgList.size() > 0 && minTime < msgList.get(0).sendTime) {
                        List<MessageVo> singles;
                        if (conversationType == 2) {
                            // Loads the stored rows between minTime and the sendTime of the
                            // caller's first message. For example, with server data starting at
                            // 1000 and the list at 1500, rows from 1000 to 1500 are added. A row
                            // already in the cache is never overwritten.
                            singles = DatabaseManager.getInstance().getGroupMessageManager().queryByMid(cid, minTime, msgList.get(0).sendTime);
                        } else {
                            singles = DatabaseManager.getInstance().getSingleMessageManager().queryByMid(cid, minTime, msgList.get(0).sendTime);
                        }
                        if (singles != null && singles.size() > 0) {
                            for (MessageVo vo : singles) {
                                if (!mCacheMap.containsKey(vo.messageId)) {
                                    mCacheMap.put(vo.messageId, vo);
                                }
                            }
                        }
                    }
                    MessageVo vo = list.get(0);
                    // The first fetched message becomes the last message only if none is set or
                    // its id is larger than the current last message's id.
                    if (lastMessage == null || lastMessage.messageId < vo.messageId) {
                        setLastMessage(vo);
                        (((ConversationManager) ServiceManager.getInstance().getConversationManager())).refreshGroup(ConversationImpl.this, new EventConversationChange(cid));
                    }
                }


                if (unreadCount > 0) {
                    unreadCount = 0;
                }

                isAt = false;
                messageType = 0;

                // Events and the row save happen only while the conversation manager knows this
                // cid. Cids starting with "kf" are refreshed through ConversationManager.refresh,
                // and all other cids by a plain EventConversationChange post.
                if (ServiceManager.getInstance().getConversationManager().getConversation(cid) != null) {
                    if (cid.startsWith("kf")) {
                        (((ConversationManager) ServiceManager.getInstance().getConversationManager())).refresh(new EventConversationChange(cid));
                    } else {
                        EventBus.getDefault().post(new EventConversationChange(cid));
                    }

                    DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);
                }

                EventReceiveMessage eventReceiveMessage = new EventReceiveMessage();
                // isInit marks this refresh as the first full load of the chat.
                eventReceiveMessage.isInit = true;
                refresh(eventReceiveMessage);
            }
        });
    }

    /**
     * Turns an EncMessageVo into the message it wraps. The key is looked up by the wrapper's org
     * id and key id. The content is decoded from URL-safe Base64 and then decrypted with AES, and
     * a MessageVo of the inner msgType is built from it with setFromMessageVo. Extra data, if any,
     * goes through the same decode and decrypt and then into handleExtra. It returns null for any
     * other input, a missing key, missing content, an unknown inner type, a null decrypt result,
     * or any thrown error. Callers treat null as "keep the message as it is".
     */
    public static MessageVo checkMsg(MessageVo vo) {
        if (vo instanceof EncMessageVo) {
            EncMessageVo encMessageVo = (EncMessageVo) vo;
            try {
                if (encMessageVo.encVo != null) {
                    long orgId = encMessageVo.encVo.getOrgId();
                    byte[] aseKey = AccountManager.getInstance().getAesKey(orgId, encMessageVo.encVo.getKey());
                    if (aseKey != null) {
                        byte[] value = encMessageVo.encVo.getContent();
                        if (value != null) {
                            byte[] decodeData = Base64.decode(value, Base64.URL_SAFE);
                            decodeData = AESCypher.decrypt(decodeData, aseKey);
                            if (decodeData != null) {
                                MessageVo newVo = MessageVo.getMessageVo(encMessageVo.encVo.getMsgType());
                                if (newVo != null) {
                                    newVo.setFromMessageVo(vo, encMessageVo.encVo.getMsgType(), new String(decodeData));
                                    byte[] extData = encMessageVo.encVo.getExtraData();
                                    if (extData != null) {
                                        extData = Base64.decode(extData, Base64.URL_SAFE);
                                        extData = AESCypher.decrypt(extData, aseKey);
                                        if (extData != null && extData.length > 0) {
                                            newVo.handleExtra(new String(extData));
                                        }
                                    }
                                    return newVo;
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {

            }
        }
        return null;
    }

    /**
     * Fetches up to 20 single-chat records from msgId and appends the messages that result to
     * list. Cid "10003" is read through OnlineSrvClient and its messages are appended without
     * being stored. Every other cid is read through OfflineMsgClient, and the rows that
     * refreshFromClound returns are appended. A nonzero return code leaves list unchanged.
     */
    private void getSingleMsgFromNet(List<MessageVo> list, long msgId) {
        if (!NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance())) {
            return;
        }
        ArrayList<OfflineMsgRecord> result = new ArrayList<>();
        MutableBoolean isEnd = new MutableBoolean();
        List<MessageVo> offlineList = new ArrayList<>();
        int ret = 0;
        if (cid.equals("10003"))
            ret = OnlineSrvClient.get().getSingleMsg(msgId, 20, result, isEnd);
        else
            ret = OfflineMsgClient.get().getSingleMsg(cid, msgId, 20, false, result, isEnd);
        if (ret == 0) {
            if (result.size() > 0) {
                Map<Long, AckMessage> ackMessageMap = new HashMap<>();
                Map<String, List<RevokeMessageVo>> revokeMessageMap = new HashMap<>();
                Map<Long, MessageVo> dataMap = new HashMap<>();
                for (OfflineMsgRecord offlineMsgRecord : result) {
                    // getSingleMessageVo adds displayable messages to offlineList and gathers acks
                    // and revokes into the two maps. dataMap lets the ack and revoke handlers find
                    // the messages they change by id.
                    MessageVo vo = OfflineMsgManager.getSingleMessageVo(cid, offlineMsgRecord, offlineList, ackMessageMap, revokeMessageMap, null);
                    if (vo != null) {
                        dataMap.put(vo.getMessageId(), vo);
                    }
                }
                // Acks are applied before revokes, and both are applied before anything is stored,
                // so the rows written already carry read counts and revoked content.
                if (ackMessageMap.size() > 0) {
                    OfflineMsgManager.handleAckMsg(ackMessageMap, offlineList, dataMap);
                }
                if (revokeMessageMap.size() > 0) {
                    // Only revokes filed under this conversation's cid are applied here.
                    List<RevokeMessageVo> revokeMessageVos = revokeMessageMap.get(cid);
                    if (revokeMessageVos != null && revokeMessageVos.size() > 0) {
                        OfflineMsgManager.handleRevokeMsg(ConversationImpl.this, revokeMessageVos, offlineList, dataMap);
                    }
                }
                if (offlineList.size() > 0) {
                    if (cid.equals("10003")) {
                        list.addAll(offlineList);
                    } else {
                        List<MessageVo> list1 = DatabaseManager.getInstance().getSingleMessageManager().refreshFromClound(offlineList, false);
                        if (list1 != null && list1.size() > 0) {
                            list.addAll(list1);
                        }
                    }
                }

            }
        }
    }


    /**
     * Asks the server asynchronously for up to 20 messages of the given type from messageId,
     * passing direction 1. The results are converted, stored with refreshFromClound(true), and the
     * stored copies are delivered through Handlers.postMain. When handleIMCode rejects the return
     * code, callback.onDataReceived is not called; handleIMCode also receives the callback.
     */
    @Override
    public void getMessageByType(final long messageId, final int type, final ApiCallback<List<MessageVo>> callback) {
        if (conversationType == 2) {
            // This local cid shadows the field, which is why the text form is reached as
            // ConversationImpl.this.cid below.
            long cid = Long.valueOf(ConversationImpl.this.cid);
            GroupChatClient.get().async_getMsgByType(cid, messageId, 1, type, 20, groupToken, new GetMsgByTypeCallback() {
                @Override
                protected void process(int i, ArrayList<GroupMsgInfo> groupMsgInfos, boolean isEnd) {
                    if (FrameworkUtils.handleIMCode(i, callback)) {
                        final List<MessageVo> list = new ArrayList<>();
                        if (groupMsgInfos != null) {
                            int size = groupMsgInfos.size();
                            for (int index = 0; index < size; index++) {
                                GroupMsgInfo offlineMsgRecord = groupMsgInfos.get(index);
                                // Each record is converted in its own try, so one that throws does
                                // not drop the rest of the page.
                                try {
                                    OfflineMsgManager.getGroupMessageVo(ConversationImpl.this.cid, offlineMsgRecord, list, null, null);
                                } catch (Throwable t) {

                                }
                            }
                        }
                        if (list.size() > 0) {
                            List<MessageVo> offlineList = DatabaseManager.getInstance().getGroupMessageManager().refreshFromClound(list, true);
                            // The list is replaced by what the database stored. If nothing was
                            // stored, the callback gets an empty list.
                            list.clear();
                            if (offlineList != null && offlineList.size() > 0) {
                                list.addAll(offlineList);
                            }

                        }
                        Handlers.postMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(list);
                            }
                        });
                    }
                }
            });
        } else {
            OfflineMsgClient.get().async_getSingleMsgByType(cid, messageId, 1, type, 20, new GetSingleMsgByTypeCallback() {
                @Override
                protected void process(int i, ArrayList<OfflineMsgRecord> offlineMsgRecords, boolean isEnd) {
                    if (FrameworkUtils.handleIMCode(i, callback)) {
                        final List<MessageVo> list = new ArrayList<>();
                        if (offlineMsgRecords != null) {
                            for (OfflineMsgRecord offlineMsgRecord : offlineMsgRecords) {
                                OfflineMsgManager.getSingleMessageVo(ConversationImpl.this.cid, offlineMsgRecord, list, null, null, null);
                            }
                        }
                        if (list.size() > 0) {
                            // As in getSingleMsgFromNet, messages for "10003" are delivered
                            // without being stored.
                            if (!cid.equals("10003")) {
                                List<MessageVo> offlineList = DatabaseManager.getInstance().getSingleMessageManager().refreshFromClound(list, true);
                                list.clear();
                                if (offlineList != null && offlineList.size() > 0) {
                                    list.addAll(offlineList);
                                }
                            }
                        }
                        Handlers.postMain(new Runnable() {
                            @Override
                            public void run() {
                                callback.onDataReceived(list);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Fetches up to 20 group messages through getMsgByDesc, applies revokes, requests any missing
     * org keys, and replaces the contents of list with the rows refreshFromClound stored. Unlike
     * the single-chat version, it clears list before adding. A failed call or an empty result
     * leaves list unchanged.
     */
    private void getGroupMsgFromNet(List<MessageVo> list, long msgId) {
        if (!NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance())) {
            return;
        }
        ArrayList<GroupMsgInfo> result = new ArrayList<>();
        MutableBoolean isEnd = new MutableBoolean();
        // An id of fewer than 15 digits is not used as the paging cursor. The request then starts
        // from the oldest cached server id, or from 0 when there is none.
        if (msgId != 0 && String.valueOf(msgId).length() < 15) {
            MessageVo oldest = null;
            for (MessageVo vo : mCacheMap.values()) {
                // For example, msgId 123456 (6 digits) with cached ids 100000000000000001 and
                // 100000000000000005 becomes whichever of those two MessageVo.compareTo sorts
                // first.
                if (String.valueOf(vo.messageId).length() >= 15 && (oldest == null || vo.compareTo(oldest) < 0)) {
                    oldest = vo;
                }
            }
            msgId = oldest != null ? oldest.messageId : 0;
        }
        // The group's type and token are passed along with the cursor. For a group, loadFromNet
        // calls this with cursor 0, and getMessages calls it with the id of the oldest message
        // shown.
        int ret = GroupChatClient.get().getMsgByDesc(Long.valueOf(cid), msgId, 20, groupType, groupToken, result, isEnd);
        if (ret == 0) {
            int size = result.size();
            if (size > 0) {
                List<MessageVo> offlineList = new ArrayList<>();
                List<RevokeMessageVo> revokeList = new ArrayList<>();
                Map<Long, MessageVo> dataMap = new HashMap<>();
                Map<Long, List<Integer>> unknownList = new HashMap<>();
                for (int index = 0; index < size; index++) {
                    GroupMsgInfo offlineMsgRecord = result.get(index);
                    try {
                        MessageVo vo = OfflineMsgManager.getGroupMessageVo(cid, offlineMsgRecord, offlineList, revokeList, unknownList);
                        if (vo != null) {
                            dataMap.put(vo.messageId, vo);
                        }

                    } catch (Throwable t) {

                    }
                }
                if (revokeList.size() > 0) {
                    OfflineMsgManager.handleRevokeMsg(ConversationImpl.this, revokeList, offlineList, dataMap);
                }
                // The conversion records, for each org id, the key ids it lacked. Each such org id
                // is passed with its key ids to getOrgKey.
                if (unknownList.size() > 0) {
                    for (Map.Entry<Long, List<Integer>> entry : unknownList.entrySet()) {
                        if (entry.getValue() != null && entry.getValue().size() > 0)
                            ServiceManager.getInstance().getContactRelativeManager().getOrgKey(entry.getKey(), entry.getValue());
                    }
                }
                if (offlineList.size() > 0) {
                    List<MessageVo> list1 = DatabaseManager.getInstance().getGroupMessageManager().refreshFromClound(offlineList, false);
                    if (list1 != null && list1.size() > 0) {
                        list.clear();
                        list.addAll(list1);
                    }
                }

            }
        }
    }

    /**
     * Loads the page of history before messageVo, which may be null for the newest page. Database
     * rows older than its sendTime are read first. A server page is fetched only for types 1 and 2
     * while online. The two sources are merged, the cache is filled, and a refresh marked as an
     * addition is posted. The callback is always called with null afterwards, whatever was found.
     */
    @Override
    public void getMessages(final MessageVo messageVo, final ApiCallback<Void> callback) {
        AsyncTask.start(
                new Runnable() {
                    @Override
                    public void run() {
                        long msgId = 0, time = 0;
                        if (messageVo != null) {
                            time = messageVo.sendTime;
                        }
                        final List<MessageVo> list = new ArrayList<>();
                        if (conversationType == 1 || conversationType == 3) {
                            List<MessageVo> vos = DatabaseManager.getInstance().getSingleMessageManager().queryByTime(cid, time);
                            if (vos != null) {
                                list.addAll(vos);
                            }
                        } else {
                            List<MessageVo> vos = DatabaseManager.getInstance().getGroupMessageManager().queryByTime(cid, time);
                            if (vos != null) {
                                list.addAll(vos);
                            }
                        }
                        List<MessageVo> tempList = new ArrayList<>();
                        if (NetworkUtils.isNetworkAvailable(ApplicationContext.getInstance())) {
                            if (messageVo != null) {
                                msgId = messageVo.messageId;
                            }
                            switch (conversationType) {
                                case 1:
                                    getSingleMsgFromNet(tempList, msgId);
                                    break;
                                case 2:
                                    getGroupMsgFromNet(tempList, msgId);
                                    break;
                            }
                        }

                        if (tempList.size() > 0) {
                            //计算两次请求的数据去重
                            Set<Long> has = new HashSet<>();
                            for (MessageVo vo : tempList) {
                                has.add(vo.messageId);
                            }
                            // The last server item's sendTime is the cutoff. A database row is
                            // added only if it is newer and not already in the server page. For
                            // example, with cutoff 500, a stored row at 600 with a new id is kept,
                            // while one at 400 is dropped.
                            long minTime = tempList.get(tempList.size() - 1).sendTime;

                            for (MessageVo vo : list) {
                                if (vo.sendTime > minTime && !has.contains(vo.getMessageId())) {
                                    tempList.add(vo);
                                }
                            }
                        } else {
                            tempList.addAll(list);
                        }

                        if (tempList.size() > 0) {
                            // maxVo, the message with the highest id in the merged page, becomes
                            // the last message only when none is set yet.
                            MessageVo maxVo = tempList.get(0);
                            for (MessageVo vo : tempList) {
                                if (vo.messageId > maxVo.messageId) {
                                    maxVo = vo;
                                }
                                mCacheMap.put(vo.messageId, vo);
                            }

                            if (lastMessage == null) {
                                setLastMessage(maxVo);
                                (((ConversationManager) ServiceManager.getInstance().getConversationManager())).refreshGroup(ConversationImpl.this, new EventConversationChange(cid));
                            }
                            EventReceiveMessage eventReceiveMessage = new EventReceiveMessage();
                            eventReceiveMessage.isAdd = true;
                            // addOldCounts tells listeners how many earlier messages this refresh
                            // added.
                            eventReceiveMessage.addOldCounts = tempList.size();
                            refresh(eventReceiveMessage);
                        }
                        if (callback != null) {
                            Freeza.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onDataReceived(null);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Sets the list flags for an incoming message. A text message from someone else raises isAt
     * when it mentions everyone or names the current user in its at list, and sets flag 4 when it
     * replies to the current user. A group message from a sender that isEspecially reports on sets
     * 16, and an isBida message from someone else sets 1. setMessageType ignores all of these
     * while this chat is the open one.
     */
    public void handleMessageVo(MessageVo vo) {

        if (vo instanceof TextMessageVo) {
            String uid = AccountManager.getInstance().getUserId();
            TextMessageVo textMessageVo = (TextMessageVo) vo;
            if (textMessageVo.textVo != null) {
                if (!textMessageVo.sendId.equals(uid)) {
                    if (textMessageVo.textVo.isAtAll()) {
                        setIsAt(true);
                    }else{
                        List<String> atList = textMessageVo.textVo.getAtList();
                        if (atList != null && atList.size() > 0) {
                            for (String s : atList) {
                                if (s.equals(uid)) {
                                    setIsAt(true);
                                }
                            }
                        }
                    }
                    if (textMessageVo.textVo.getReply() != null && textMessageVo.textVo.getReply().getUid().equals(uid)) {
                        setMessageType(4);
                    }
                }
            }
        }
        if (conversationType == 2 && ServiceManager.getInstance().getEspeciallyMemberManager().isEspecially(vo.sendId)) {
            setMessageType(16);
        }
        if (vo.isBida && !vo.sendId.equals(AccountManager.getInstance().getUserId())) {
            setMessageType(1);
        }


    }

    /**
     * Safe to call from any thread in the sense that all work is posted through Handlers.postMain.
     * It rebuilds mMsgList from every cached message, skips hidden type 9/status 68 group messages
     * as loadFromDb does, swaps in decrypted forms (writing them back to the cache and the
     * database), sorts the list, recounts replies, and posts the caller's event carrying the list
     * and cid.
     */
    public void refresh(final EventReceiveMessage eventReceiveMessage) {
        Handlers.postMain(new Runnable() {
            @Override
            public void run() {
                mMsgList.clear();
                List<MessageVo> cacheList = null;
                if (mCacheMap.size() > 0) {
                    for (MessageVo vo : mCacheMap.values()) {
                        if (conversationType == 2 && vo.getType() == 9 && vo.getStatus() == 68) {
                            try {
                                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(cid));
                                if (groupVo != null && !groupVo.createId.equals(AccountManager.getInstance().getUserId())) {
                                    continue;
                                }
                            } catch (Throwable e) {

                            }
                        }
                        MessageVo vo2 = checkMsg(vo);
                        if (vo2 != null) {
                            if (cacheList == null) {
                                cacheList = new ArrayList<>();
                            }
                            cacheList.add(vo2);
                            mMsgList.add(vo2);
                        } else {
                            mMsgList.add(vo);
                        }
                    }
                    if (cacheList != null) {
                        for (MessageVo vo : cacheList) {
                            mCacheMap.put(vo.getMessageId(), vo);
                        }
                        refreshDb(cacheList);
                    }
                    Collections.sort(mMsgList);
                }
                handleReplay(mMsgList);
                eventReceiveMessage.list = mMsgList;
                eventReceiveMessage.cid = cid;
                // When the last message is still encrypted and the newest entry in the list is its
                // decrypted form with the same id, the readable form replaces it and the
                // conversation row and list are updated.
                if (mMsgList.size() > 0 && lastMessage != null && lastMessage.type == MessageVo.TYPE_ENC) {
                    MessageVo vo = mMsgList.get(mMsgList.size() - 1);
                    if (vo.type != MessageVo.TYPE_ENC && vo.messageId == lastMessage.messageId) {
                        lastMessage = vo;
                        DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);
                        EventBus.getDefault().post(new EventConversationChange(cid));
                    }
                }
                EventBus.getDefault().post(eventReceiveMessage);
            }
        });
    }

    /**
     * Replaces the cached copy only if the id is already cached, then refreshes the screen. The
     * database row is updated in every case.
     */
    @Override
    public void refreshMessage(MessageVo vo) {
        if (mCacheMap.containsKey(vo.getMessageId())) {
            mCacheMap.remove(vo.getMessageId());
            mCacheMap.put(vo.getMessageId(), vo);
            refresh(new EventReceiveMessage());
        }
        refreshDb(vo);
    }

    @Override
    public void sendTxtMsg(String msg, boolean isAtAll, List<AtVo> atList, ReplyVo replyVo, boolean isNeedBack, boolean isBida) {
        long seqId = getMsgId();
        TextMessageVo messageVo = new TextMessageVo();
        isNeedBack = isBida ? isBida : isNeedBack;
        if (replyVo != null) {
            messageVo.textVo = new TextVo();
            messageVo.textVo.setReply(replyVo);
            messageVo.topicId = replyVo.getTopicId();
        }
        if (atList != null) {
            if (messageVo.textVo == null) {
                messageVo.textVo = new TextVo();
            }
            List<String> str = new ArrayList<>();
            List<String> name = new ArrayList<>();
            for (AtVo atVo : atList) {
                str.add(atVo.uid);
                String atName = atVo.name.trim();
                if (atVo.name.startsWith("@") && atVo.name.length() > 1) {
                    atName = atName.substring(1, atName.length());
                }
                name.add(atName);
            }

            messageVo.textVo.setAtList(str);
            messageVo.textVo.setAtNameList(name);
            messageVo.textVo.setAtAll(isAtAll);
        }
        setMessageVo(messageVo, seqId, msg, 1, isNeedBack, isBida);
        preSend(messageVo);
        send(messageVo);
    }
    @Override
    public void sendRichTxtMsg(TextVo textVo) {
        long seqId = getMsgId();
        TextMessageVo messageVo = new TextMessageVo();
        // The type 45 content is a plain preview: the title if there is one, otherwise the body
        // with newlines removed and each <img ...> tag turned into "[图片]". For example, "a\n<img
        // src=x>b" becomes "a[图片]b". The full rich text travels in textVo.
        String content = !TextUtils.isEmpty(textVo.getTitle()) ? textVo.getTitle()
                : !TextUtils.isEmpty(textVo.getContent()) ? textVo.getContent().replace("\n","").replaceAll("<img(.*?)>","[图片]") : "";
        messageVo.textVo = textVo;
        setMessageVo(messageVo, seqId, content, 45, false, false);
        preSend(messageVo);
        send(messageVo);
    }

    /**
     * A type 4 smiley is sent as a plain MessageVo whose content is msg.
     */
    @Override
    public void sendSmileMsg(String msg, boolean isNeedBack) {
        long seqId = getMsgId();
        MessageVo messageVo = new MessageVo();
        setMessageVo(messageVo, seqId, msg, 4, isNeedBack, false);
        preSend(messageVo);
        send(messageVo);
    }

    /**
     * Sends a type 43 disk message with the given DiskVo as it is. No copying is done, unlike
     * forwardFileMsg.
     */
    @Override
    public void sendCloundDiskMsg(String msg, DiskVo vo, boolean isNeedBack) {
        long seqId = getMsgId();
        DiskMessageVo messageVo = new DiskMessageVo();
        setMessageVo(messageVo, seqId, msg, 43, isNeedBack, false);
        messageVo.disk = vo;
        preSend(messageVo);
        send(messageVo);
    }

    @Override
    public void sendMailMsg(String msg, MailVo vo, boolean isNeedBack) {
        long seqId = getMsgId();
        MailMessageVo messageVo = new MailMessageVo();
        setMessageVo(messageVo, seqId, msg, 16, isNeedBack, false);
        messageVo.mMailVo = vo;
        preSend(messageVo);
        send(messageVo);
    }

    /**
     * Adds two local messages without any network call: a type 9 notice, then a type 1 greeting
     * that appears to come from the peer (sendId is the cid). The strings depend on whether the
     * peer is in the local contacts, and an empty msg is replaced by the default greeting.
     * Long.parseLong requires a numeric cid.
     */
    @Override
    public void sendAcceptMsg(String msg) {
        List<UserVo> users = DatabaseManager.getInstance().getContactManager().queryUsersByUid(Long.parseLong(cid));
        String firstMsg, secondMsg;
        if (users != null && users.size() > 0) {
            firstMsg = ApplicationContext.getInstance().getString(R.string.mate_message);
            secondMsg = ApplicationContext.getInstance().getString(R.string.mate_hello, name);
        } else {
            firstMsg = ApplicationContext.getInstance().getString(R.string.unmate_message);
            secondMsg = ApplicationContext.getInstance().getString(R.string.unmate_hello, name);
        }
        if (TextUtils.isEmpty(msg)) {
            msg = secondMsg;
        }

        List<MessageVo> list = new ArrayList<>();

        MessageVo vo = new MessageVo();
        long seqId = getMsgId();
        vo.cid = cid;
        vo.seqId = seqId;
        vo.messageId = seqId;
        vo.content = firstMsg;
        vo.type = 9;
        vo.sendTime = seqId;
        list.add(vo);
        // The first message must be cached before the second getMsgId call, because getMsgId skips
        // ids already in the cache and this keeps the two ids apart.
        mCacheMap.put(vo.getMessageId(), vo);

        vo = new MessageVo();
        seqId = getMsgId();
        vo.cid = cid;
        vo.seqId = seqId;
        vo.messageId = seqId;
        vo.content = msg;
        vo.name = name;
        vo.sendId = cid;
        vo.type = 1;
        vo.sendTime = seqId;
        list.add(vo);
        mCacheMap.put(vo.getMessageId(), vo);
        setLastMessage(vo);
        refreshDb(list);
        ((ConversationManager) ServiceManager.getInstance().getConversationManager()).refreshGroup(this, new EventConversationChange(cid));
        DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);
        refresh(new EventReceiveMessage());
    }

    /**
     * Sends a type 6 message carrying the vote object, through the same build, preSend and send
     * path as the other simple senders.
     */
    @Override
    public void sendVoteMsg(String msg, ImVoteVo vo, boolean isNeedBack) {
        long seqId = getMsgId();
        VoteMessageVo messageVo = new VoteMessageVo();
        setMessageVo(messageVo, seqId, msg, 6, isNeedBack, false);
        messageVo.imVoteVo = vo;
        preSend(messageVo);
        send(messageVo);
    }

    /**
     * Sends a type 7 message carrying the card object through the same path.
     */
    @Override
    public void sendCardMsg(String msg, CardVo vo, boolean isNeedBack) {
        long seqId = getMsgId();
        CardMessageVo messageVo = new CardMessageVo();
        setMessageVo(messageVo, seqId, msg, 7, isNeedBack, false);
        messageVo.cardVo = vo;
        preSend(messageVo);
        send(messageVo);
    }

    /**
     * Sends a type 40 message carrying the personal card.
     */
    @Override
    public void sendPersonCardMsg(String msg, PersonalCardVo vo, boolean isNeedBack) {
        long seqId = getMsgId();
        PersonalCardMessageVo messageVo = new PersonalCardMessageVo();
        setMessageVo(messageVo, seqId, msg, 40, isNeedBack, false);
        messageVo.cardVo = vo;
        preSend(messageVo);
        send(messageVo);
    }

    /**
     * Sends a type 12 message carrying the SmileVo.
     */
    @Override
    public void sendNewSmileMsg(String msg, SmileVo vo, boolean isNeedBack) {
        long seqId = getMsgId();
        SmileMessageVo messageVo = new SmileMessageVo();
        setMessageVo(messageVo, seqId, msg, 12, isNeedBack, false);
        messageVo.smileVo = vo;
        preSend(messageVo);
        send(messageVo);
    }

    /**
     * When isAsFile is set for a type 43 or 37 message, the message is retyped to 43 and goes
     * through forwardFileMsg, which copies the file where the receivers can reach it. groupId
     * names the source group, and 0 means the file's own source group. Everything else goes
     * through the regular forward without a read receipt.
     */
    @Override
    public void forwardMessage(long groupId, ForwardMessageVo vo, boolean isAsFile) {
        if (vo != null) {
            if (isAsFile && (vo.getType() == 43 || vo.getType() == 37)) {
                vo.setType(43);
                MessageVo messageVo = getForwardMessage(vo, false, vo.isBida());
                forwardFileMsg(groupId, messageVo, TransformUtils.schedule());
            } else {
                forwardMessage(vo, false, false);
            }
        }
    }

    /**
     * Forwards one message. If it carries local paths, type 2 images are compressed by
     * AppCommonUtils.handleImage and sent with sendMultiImage, and type 5 files are sent with
     * sendMultiFile. Other types with paths send nothing. Without paths, a picture or position
     * that has no URL yet is uploaded as a new message. Anything else is rebuilt by
     * getForwardMessage, which also shows it, and sent.
     */
    @Override
    public void forwardMessage(final ForwardMessageVo vo, final boolean isNeedBack, final boolean isBida) {
        if (vo != null) {
            String[] paths = vo.getPaths();
            if (paths != null && paths.length > 0) {
                if (vo.getType() == 2) {
                    AppCommonUtils.handleImage(paths, true, false, new ApiCallback<List<PictureVo>>() {
                        @Override
                        public void onDataReceived(List<PictureVo> obj) {
                            if (obj != null && obj.size() > 0) {
                                sendMultiImage(obj, isNeedBack);
                            }
                        }

                        @Override
                        public void onProgress(Object obj, int progress) {

                        }

                        @Override
                        public void onException(int errorCode, String msg) {

                        }
                    });
                } else if (vo.getType() == 5) {
                    sendMultiFile(paths, isNeedBack);
                }
            } else {
                if (vo.getType() == 2 && vo.getPicture() != null && TextUtils.isEmpty(vo.getPicture().getUrl())) {
                    sendImageMsg(vo.getPicture(), isNeedBack);
                } else if (vo.getType() == 26 && vo.getPositionVo() != null && TextUtils.isEmpty(vo.getPositionVo().getUrl())) {
                    sendPosition(vo.getPositionVo(), isNeedBack);
                } else {
                    MessageVo messageVo = getForwardMessage(vo, isNeedBack, isBida);
                    send(messageVo);
                }

            }
        }
    }


    @Override
    public void forwardMessage(List<ForwardMessageVo> list) {
        forwardMessage(0, list);
    }

    /**
     * Runs inside AsyncTask.start. Types 43 and 37 go through forwardFileMsg without a
     * transformer. Every other message is sent with the blocking send_sync, one after another in
     * list order, and a message that throws is marked failed. If any non-file message was sent,
     * the screen is refreshed and the last one sent becomes the last message.
     */
    @Override
    public void forwardMessage(final long groupId, final List<ForwardMessageVo> list) {
        if (CollectionsUtil.isEmpty(list)) {
            return;
        }
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                try {
                    List<MessageVo> tempList = new ArrayList<>();
                    for (ForwardMessageVo vo : list) {
                        MessageVo messageVo = null;
                        try {
                            messageVo = getForwardMessage(vo, false, vo.isBida());
                            if (vo.getType() == 43 || vo.getType() == 37) {
                                forwardFileMsg(groupId, messageVo, null);
                            } else {
                                send_sync(messageVo);
                                tempList.add(messageVo);
                            }
                        } catch (Exception e) {
                            if (messageVo != null) {
                                handleFail(messageVo);
                            }
                        }
                    }

                    if (CollectionsUtil.isNotEmpty(tempList)) {
                        refresh(new EventReceiveMessage());
                        setLastMessage(tempList.get(tempList.size() - 1));
                        DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);
                        EventBus.getDefault().post(new EventConversationChange(cid));
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Copies a shared file where this conversation's members can reach it, then sends the message
     * with a fresh DiskVo. In a single chat, the copy goes to the personal file center and yields
     * a code, which buildDiskVo turns into a type 1 disk. In a group, the copy goes to this
     * group's space and yields a file id, which becomes a type 2 disk. Source type 1 is a personal
     * file, 2 is a group space file found through groupId or srcGroupId, and -2 is a file in a
     * disk share.
     */
    public void forwardFileMsg(long groupId, MessageVo messageVo, ObservableTransformer transformer) {
        final DiskMessageVo diskMessageVo = (DiskMessageVo) messageVo;
        DiskVo diskVo = diskMessageVo.getDisk();
        Observable<DiskMessageVo> observable = null;
        if (diskVo != null) {
            long gid;
            if (conversationType == 1) {
                Observable<String> tempObservable = null;
                if (diskVo.getType() == 1) {
                    tempObservable = new FileCenterManagerImp().copyFileAgain(diskVo.getUserId(), diskVo.getCode());
                } else if (diskVo.getType() == 2) {
                    GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(groupId != 0 ? groupId : diskVo.getSrcGroupId());
                    if (groupVo != null) {
                        tempObservable = new FileCenterManagerImp().copyGSpaceFile(groupVo.cid,
                                groupVo.groupToken, diskVo.getLongFileId());
                    } else {
                        // When the source group is not known locally, no copy can be requested, so
                        // the message is marked failed at once.
                        handleFail(diskMessageVo);
                    }
                } else if (diskVo.getType() == -2) {
                    tempObservable = new FileCenterManagerImp().copyCDiskFile(diskVo.getLongOrgId(), diskVo.getSrcShareType(), diskVo.getSrcShareId(), diskVo.getLongFileId());
                }
                // The chain replaces the message's DiskVo with one that points at the copy, so the
                // message that is sent references the copy and not the source.
                if (tempObservable != null) {
                    observable = tempObservable.map(new Function<String, DiskVo>() {
                        @Override
                        public DiskVo apply(String code) throws Exception {
                            return buildDiskVo(code, 0, diskVo);
                        }
                    }).map(new Function<DiskVo, DiskMessageVo>() {
                        @Override
                        public DiskMessageVo apply(DiskVo diskVo) throws Exception {
                            diskMessageVo.setDisk(diskVo);
                            return diskMessageVo;
                        }
                    });
                }
            } else if (conversationType == 2) {
                gid = Long.valueOf(cid);
                Observable<Long> tempObservable = null;
                if (diskVo.getType() == 1) {
                    tempObservable = new FileCenterManagerImp().copyFile2GSpace(gid, getGroupToken(), 0, diskVo.getCode(), diskVo.getFileName());
                } else if (diskVo.getType() == 2) {
                    GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(groupId != 0 ? groupId : diskVo.getSrcGroupId());
                    if (groupVo != null) {
                        diskMessageVo.getDisk().setSrcGroupId(groupVo.cid);
                        tempObservable = new GroupSpacesManagerImp().uploadOtherFile(gid,getGroupToken(), 0, diskVo.getLongFileId(), groupVo.cid, groupVo.groupToken);
                    } else {
                        handleFail(diskMessageVo);
                    }
                } else if (diskVo.getType() == -2) {
                    tempObservable = new FileCenterManagerImp().copyDiskFileToGroup(gid, getGroupToken(), 0, diskVo.getLongFileId(), diskVo.getLongOrgId(), diskVo.getSrcShareType(), diskVo.getSrcShareId());
                }
                if (tempObservable != null) {
                    observable = tempObservable.map(new Function<Long, DiskVo>() {
                        @Override
                        public DiskVo apply(Long cid) throws Exception {
                            // The Long here is the copy's id in this group's space; it shadows the
                            // field name cid. It becomes the DiskVo's fileId.
                            return buildDiskVo("", cid, diskVo);
                        }
                    }).map(new Function<DiskVo, DiskMessageVo>() {
                        @Override
                        public DiskMessageVo apply(DiskVo diskVo) throws Exception {
                            diskMessageVo.setDisk(diskVo);
                            return diskMessageVo;
                        }
                    });
                }
            }
        }
        // onNext sends the message with its new DiskVo, and any error on the way marks the message
        // failed through handleFail.
        DisposableObserver<DiskMessageVo> disposableObserver = new DisposableObserver<DiskMessageVo>() {
            @Override
            public void onNext(DiskMessageVo value) {
                send(value);
            }

            @Override
            public void onError(Throwable e) {
                handleFail(diskMessageVo);
            }

            @Override
            public void onComplete() {

            }
        };
        // When observable is still null (another source type, another conversation type, or a
        // missing DiskVo), nothing is subscribed and nothing is sent.
        if (observable != null) {
            // A transformer is given when a caller wants the copy scheduled, which sendFileMsg and
            // sendMsg do through TransformUtils.schedule. The batch forward passes null.
            if (transformer != null) {
                observable.compose(transformer).subscribe(disposableObserver);
            } else {
                observable.subscribe(disposableObserver);
            }
        }
    }

    /**
     * Wraps a picked file as a type 43 forward. getForwardMessage already shows and stores it, and
     * forwardFileMsg then copies the file and sends it. The source type is set on vo after the
     * message is built. A disk share file becomes -2 with its org and share ids, and a group space
     * file becomes 2 with its group id.
     */
    @Override
    public void sendFileMsg(BaseFileInfo fileInfo) {
        DiskVo vo = new DiskVo();
        vo.setFileSize(fileInfo.fileSize);
        vo.setFileName(fileInfo.name);
        vo.setMd5(fileInfo.hashval);
        vo.setFileId(fileInfo.getId());

        ForwardMessageVo messageVo = new ForwardMessageVo();
        messageVo.setContent(vo.getFileName());
        messageVo.setType(43);
        messageVo.setDisk(vo);
        DiskMessageVo message = (DiskMessageVo) getForwardMessage(messageVo, false, false);

        if (fileInfo instanceof DiskFileInfoVo) {
            DiskFileInfoVo diskFileInfoVo = (DiskFileInfoVo) fileInfo;
            vo.setType(-2);
            vo.setOrgId(diskFileInfoVo.getOrgId());
            vo.setSrcShareId(diskFileInfoVo.getShareId());
            vo.setSrcShareType(diskFileInfoVo.getShareType());
        } else if (fileInfo instanceof GroupSpaceFileVo) {
            GroupSpaceFileVo spaceFileVo = (GroupSpaceFileVo) fileInfo;
            vo.setType(2);
            vo.setSrcGroupId(spaceFileVo.getGroupId());
        }
        forwardFileMsg(vo.getSrcGroupId(), message, TransformUtils.schedule());
    }

    /**
     * A nonempty code means the copy landed in the personal file center, so the DiskVo gets type 1
     * and the current user as owner. Otherwise cid is the copy's group file id and the type is 2.
     * A missing md5 is replaced by the MD5 of the name followed by the size; for example, "a.pdf"
     * of 2048 bytes gives the MD5 of "a.pdf2048".
     */
    private DiskVo buildDiskVo(String code, long cid, DiskVo diskVo) {
        DiskVo newVo = new DiskVo();
        if (!TextUtils.isEmpty(code)) {
            newVo.setCode(code);
            newVo.setUserId(AccountManager.getInstance().getUserId());
            newVo.setType(1);
        } else {
            newVo.setFileId(String.valueOf(cid));
            newVo.setType(2);
        }
        String md5 = diskVo.getMd5();
        newVo.setMd5(TextUtils.isEmpty(md5) ? Md5Util.getStringMD5(diskVo.getFileName() + diskVo.getFileSize()) : md5);
        newVo.setFileName(diskVo.getFileName());
        newVo.setFileSize(diskVo.getFileSize());
        return newVo;
    }

    /**
     * Builds the outgoing message for a forward. It picks the MessageVo subclass that matches the
     * forward type and copies that payload. Unknown types become a plain MessageVo. It then fills
     * in the sender fields and calls preSend, so the message is already cached, stored and shown
     * before the caller sends or copies it.
     */
    private MessageVo getForwardMessage(ForwardMessageVo forwardMessageVo, boolean isNeedBack, boolean isBida) {
        long seqId = getMsgId();
        MessageVo messageVo;
        switch (forwardMessageVo.getType()) {
            case 1:
                messageVo = new TextMessageVo();
                break;
            case 2:
                messageVo = new ImageMessageVo();
                ((ImageMessageVo) messageVo).picture = forwardMessageVo.getPicture();
                break;
            case 3:
                messageVo = new AudioMessageVo();
                ((AudioMessageVo) messageVo).audio = forwardMessageVo.getAudio();
                break;
            case 5:
            case 37:
            case 43:
                messageVo = new DiskMessageVo();
                ((DiskMessageVo) messageVo).disk = forwardMessageVo.getDisk();
                break;
            case 6:
                messageVo = new VoteMessageVo();
                ((VoteMessageVo) messageVo).imVoteVo = forwardMessageVo.getVote();
                break;
            case 7:
                messageVo = new CardMessageVo();
                ((CardMessageVo) messageVo).cardVo = forwardMessageVo.getCard();
                break;
            case 8:
            case 10:
            case 11:
                messageVo = new AssistantMessageVo();
                ((AssistantMessageVo) messageVo).assistantVo = forwardMessageVo.getAssistant();
                break;
            case 12:
                messageVo = new SmileMessageVo();
                ((SmileMessageVo) messageVo).smileVo = forwardMessageVo.getSmile();
                break;
            case 16:
                messageVo = new MailMessageVo();
                ((MailMessageVo) messageVo).mMailVo = forwardMessageVo.getMailVo();
                break;
            case 17:
            case 27:
                messageVo = new ScheduleMessageVo();
                ((ScheduleMessageVo) messageVo).scheduleVo = forwardMessageVo.getScheduleVo();
                break;
            case 19:
                messageVo = new MultiImageTxtMessage();
                ((MultiImageTxtMessage) messageVo).imageTxtVo = forwardMessageVo.getMultiImageTxtVo();
                break;
            case 22:
                messageVo = new LogMessageVo();
                ((LogMessageVo) messageVo).logVo = forwardMessageVo.getLogVo();
                break;
            case 24:
                messageVo = new StepMessageVo();
                ((StepMessageVo) messageVo).mStepVo = forwardMessageVo.getStepVo();
                break;
            case 26:
                messageVo = new PositionMessageVo();
                ((PositionMessageVo) messageVo).positionVo = forwardMessageVo.getPositionVo();
                break;
            case 29:
                messageVo = new TrailMessageVo();
                ((TrailMessageVo) messageVo).mImTrailVo = forwardMessageVo.getTrailVo();
                break;
            case 30:
                messageVo = new CustomSmileMessageVo();
                ((CustomSmileMessageVo) messageVo).customSmileVo = forwardMessageVo.getCustomSmileVo();
                break;
            case 31:
                messageVo = new MultiMessageVo();
                ((MultiMessageVo) messageVo).list = MultiMessageVo.getList(forwardMessageVo.getMultijson());
                break;
            case 35:
                messageVo = new VedioMessageVo();
                ((VedioMessageVo) messageVo).vedioVo = forwardMessageVo.getVedioVo();
                break;
            case 40:
                messageVo = new PersonalCardMessageVo();
                ((PersonalCardMessageVo) messageVo).cardVo = forwardMessageVo.getPersonalCardVo();
                break;
            case 41:
            case 42:
                messageVo = new BirthCardMessageVo();
                ((BirthCardMessageVo) messageVo).cardVo = forwardMessageVo.getBirthCardVo();
                break;
            case 44:
                messageVo = new MiniAppMessageVo();
                ((MiniAppMessageVo) messageVo).miniAppVo = forwardMessageVo.getMiniAppVo();
                break;
            case 45:
                messageVo = new TextMessageVo();
                ((TextMessageVo) messageVo).textVo = forwardMessageVo.getTextVo();
                break;
            case 46:
                messageVo = new MiniAppTxtImageMessageVo();
                ((MiniAppMessageVo) messageVo).miniAppVo = forwardMessageVo.getMiniAppVo();
                break;
            default:
                messageVo = new MessageVo();
                break;
        }

        // Forward type 11 is sent as type 10 with a read receipt. For every other type the type is
        // kept, and isBida forces the receipt.
        if (forwardMessageVo.getType() == 11) {
            setMessageVo(messageVo, seqId, forwardMessageVo.getContent(), 10, true, isBida);
        } else {
            setMessageVo(messageVo, seqId, forwardMessageVo.getContent(), forwardMessageVo.getType(), isBida ? true : isNeedBack, isBida);

        }
        preSend(messageVo);
        return messageVo;
    }

    /**
     * Entry for resending a message. Media whose upload never finished is uploaded again first:
     * type 2 or 3 with empty content, a type 5 disk with neither download URL nor file id, and a
     * type 35 video missing its thumbnail or video URL. Once uploaded, these are sent from the
     * upload callback. A type 43 disk with a DiskVo always returns here: it is uploaded when it
     * has neither code nor file id, and re-copied through forwardFileMsg otherwise. Anything else
     * is sent at once.
     */
    @Override
    public void sendMsg(MessageVo vo) {
        switch (vo.type) {
            case 2:
                if (TextUtils.isEmpty(vo.content)) {
                    uploadImageFile((ImageMessageVo) vo);
                    return;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(vo.content)) {
                    uploadVoiceFile((AudioMessageVo) vo);
                    return;
                }
                break;
            case 5:
                if (vo instanceof DiskMessageVo) {
                    DiskMessageVo messageVo = (DiskMessageVo) vo;
                    if (messageVo.disk != null && TextUtils.isEmpty(messageVo.disk.getDownloadUrl()) && TextUtils.isEmpty(messageVo.disk.getFileId())) {
                        uploadFile(messageVo);
                        return;
                    }
                }
                break;
            case 43:
                if (vo instanceof DiskMessageVo) {
                    final DiskMessageVo messageVo = (DiskMessageVo) vo;
                    if (messageVo.disk != null) {
                        if (messageVo.disk.getCode() == null && messageVo.disk.getLongFileId() == 0) {
                            uploadFile(messageVo);
                        } else {
                            forwardFileMsg(messageVo.getDisk().getSrcGroupId(), messageVo, TransformUtils.schedule());
                        }
                        return;
                    }
                }
                break;
            case 35:
                if (vo instanceof VedioMessageVo) {
                    final VedioMessageVo vedioMessageVo = (VedioMessageVo) vo;
                    if (vedioMessageVo.vedioVo != null) {
                        final VedioVo vedioVo = vedioMessageVo.vedioVo;
                        if (TextUtils.isEmpty(vedioMessageVo.vedioVo.getPictureUrl())) {
                            // The thumbnail upload must finish before the video upload starts.
                            // Only after both URLs are stored is the message saved and sent, and a
                            // failure at either step marks it failed.
                            uploadVedioFile(vedioVo.getPicturePath(), new ApiCallback<String>() {
                                @Override
                                public void onDataReceived(String obj) {
                                    vedioVo.setPictureUrl(obj);
                                    uploadVedioFile(vedioVo.getVedioPath(), new ApiCallback<String>() {
                                        @Override
                                        public void onDataReceived(String obj) {
                                            vedioVo.setVedioUrl(obj);
                                            refreshDb(vo);
                                            send(vo);
                                        }

                                        @Override
                                        public void onProgress(Object obj, int progress) {

                                        }

                                        @Override
                                        public void onException(int errorCode, String msg) {
                                            handleFail(vo);
                                        }
                                    });
                                }

                                @Override
                                public void onProgress(Object obj, int progress) {

                                }

                                @Override
                                public void onException(int errorCode, String msg) {
                                    handleFail(vo);
                                }
                            });
                            return;
                        } else if (TextUtils.isEmpty(vedioMessageVo.vedioVo.getVedioUrl())) {
                            uploadVedioFile(vedioVo.getVedioPath(), new ApiCallback<String>() {
                                @Override
                                public void onDataReceived(String obj) {
                                    vedioVo.setVedioUrl(obj);
                                    refreshDb(vo);
                                    send(vo);
                                }

                                @Override
                                public void onProgress(Object obj, int progress) {

                                }

                                @Override
                                public void onException(int errorCode, String msg) {
                                    handleFail(vo);
                                }
                            });
                            return;
                        }
                    }
                }
                break;
        }
        send(vo);
    }

    /**
     * Packs and dispatches a message asynchronously. Type 0 is never sent. If encryption is on for
     * this chat and an org key exists, the message is wrapped by getEncMessage and sent as wire
     * type 21; otherwise it is sent as a plain ImMessage with wire type 1. Types 1 and 3 use the
     * single-chat client and type 2 the group client.
     */
    private void send(MessageVo vo) {
        if (vo.type == 0) {
            return;
        }
        byte[] datas = null;
        int sendType = 0;
        if (isNeedEnc()) {
            datas = getEncMessage(vo, 0);
            sendType = 1;
        }
        if (datas == null) {
            sendType = 0;
            datas = PackData.struct2String(getImMsg(vo, null));
        }
        // Messages to "19999" are always sent without a read receipt.
        if(cid.equals("19999")){
            vo.isNeedBack=false;
        }
        if (datas != null) {
            if (conversationType == 1 || conversationType == 3) {
                sendSingleText(cid, datas, sendType == 0 ? 1 : 21, vo, vo.isNeedBack , vo.isBida);
            } else if (conversationType == 2) {
                sendGroupText(cid, datas, sendType == 0 ? 1 : 21, vo, vo.isNeedBack, vo.isBida);
            }
        }
    }

    /**
     * Encryption is a per-chat preference stored under "message_enc" followed by the type and the
     * cid. For example, group "123" reads the key "message_enc2123".
     */
    @Override
    public boolean isNeedEnc() {
        return SharePrefsManager.getInstance().getBoolean("message_enc" + conversationType + cid);
    }

    /**
     * Builds the encrypted envelope with the org key for oid. Both callers pass 0. The key is
     * decoded from URL-safe Base64 and used to encrypt the inner ImMessage's content and extra
     * data, and the key id and org id are attached so checkMsg on the receiving side can find the
     * same key. It returns null when there is no key, and callers then send plain.
     */
    private byte[] getEncMessage(MessageVo vo, long oid) {
        EncMessage encMessage = new EncMessage();
        encMessage.setMsgType(21);
        OrgKeyVo orgKeyVo = AccountManager.getInstance().getAesKey(oid);
        if (orgKeyVo != null && !TextUtils.isEmpty(orgKeyVo.getKey())) {
            byte[] key = Base64.decode(orgKeyVo.getKey(), Base64.URL_SAFE);
            encMessage.setContent(PackData.struct2String(getImMsg(vo, key)));
            encMessage.setKeyId(orgKeyVo.getId());
            encMessage.setOrgId(oid);
            return PackData.struct2String(encMessage);
        }
        return null;
    }

    /**
     * On success, the receipt setting the server returns replaces the local one, and a receipt or
     * isBida message counts one unread reader. handleRet runs on success and on failure alike,
     * rekeying the message or marking it failed.
     */
    private void sendSingleText(String cid, byte[] msg, int type, MessageVo vo, boolean isNeedBack, boolean isBida) {
        SingleChatClient.get().async_sendMsg(cid, type, msg, isNeedBack,isBida, "", new SendMsgCallback() {
            @Override
            protected void process(int i, long l, long l1, boolean isNeedBack) {
                if (i == 0) {
                    vo.isNeedBack = isNeedBack;
                    if (vo.isNeedBack||vo.isBida) {
                        vo.unreadCount = 1;
                    }
                }
                handleRet(vo, i, l, l1);
            }
        });
    }

    private void sendGroupText(String cid, byte[] msg, int type, MessageVo vo, boolean isNeedBack, boolean isBida) {
        GroupChatClient.get().async_sendMsg(Long.valueOf(cid), type, msg, isNeedBack, isBida, new com.belrebex.protocol.groupchat.SendMsgCallback() {
            @Override
            protected void process(int i, long l, long l1, int unReadCount) {
                if (i == 0 && unReadCount > 0) {
                    // The server's unread count is used only when it is positive. Otherwise the
                    // estimate from setMessageVo stays. A positive one is the server's word that the
                    // members acknowledge it (回执, 必达, or the group's 已读未读反馈).
                    vo.isNeedBack = true;
                    vo.unreadCount = unReadCount;
                }
                handleRet(vo, i, l, l1);
            }
        });
    }

    /**
     * Adds or removes a reaction on message messageId, sent as wire type 28. The chat comes from
     * the chatType and cid parameters, not from this object. The reaction is not cached as a
     * message. On success, the returned id and time are stored with it in the conversation
     * database and the callback gets the add flag. A chatType other than 1 or 2 sends nothing and
     * never calls the callback.
     */
    @Override
    public void sendEmojiMsg(final int chatType, long messageId, final String cid, final int type, final boolean add, final DefaultCallback callback) {
        final EmojiMessage message = new EmojiMessage();
        message.setSeqId(getMsgId());
        message.setType(type);
        message.setMasterId(messageId);
        message.setBAdd(add);
        message.setUserName(AccountManager.getInstance().getName());
        byte[] datas = PackData.struct2String(message);
        if (chatType == 1) {
            SingleChatClient.get().async_sendMsg(cid, 28, datas, false,
                    false, "", new SendMsgCallback() {
                        @Override
                        protected void process(int code, long value1, long seqId, boolean pre) {
                            if (FrameworkUtils.handleIMCode(code, callback)) {
                                DatabaseManager.getInstance().getConversationManager().insert(message, cid, AccountManager.getInstance().getUserId(), value1, seqId);
                                callback.onDataReceived(message.getBAdd());
                            }
                        }
                    });
        } else if (chatType == 2) {
            GroupChatClient.get().async_sendMsg(Long.valueOf(cid), 28, datas, false,
                    false, new com.belrebex.protocol.groupchat.SendMsgCallback() {
                        @Override
                        protected void process(int code, long value1, long seqId, int unreadcount) {
                            if (FrameworkUtils.handleIMCode(code, callback)) {
                                DatabaseManager.getInstance().getConversationManager().insert(message, cid, AccountManager.getInstance().getUserId(), value1, seqId);
                                callback.onDataReceived(message.getBAdd());
                            }
                        }
                    });
        }
    }


    /**
     * Emits the stored reactions first and then the merged result of a server fetch. The first
     * query runs when this method is called, not when it is subscribed. With no stored record the
     * server is asked for up to 500 records; otherwise it is asked for records after the last
     * stored id. The fetch runs only when isThereInternetConnection, which is given the emitter,
     * returns true. A nonzero result code ends the stream with an AceException.
     */
    @Override
    public Observable<Map<Long, LinkedHashMap<Integer, List<UserInfo>>>> getEmojiRecordDesc() {
        final long cid = Long.valueOf(getCid());
        final DbConversationManager emojiManager = DatabaseManager.getInstance().getConversationManager();
        Observable<Map<Long, LinkedHashMap<Integer, List<UserInfo>>>> observable = Observable.create(new ObservableOnSubscribe<List<EmojiMessageInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EmojiMessageInfo>> emitter) throws Exception {
                if (isThereInternetConnection(emitter)) {
                    long lastId = emojiManager.queryLastId(getCid());
                    ArrayList<EmojiMessageInfo> emojiMessageInfos = new ArrayList<>();
                    MutableBoolean isEnd = new MutableBoolean();
                    int resCode;
                    if (lastId == 0) {
                        resCode = GroupChatClient.get().getEmojiRecordDesc(cid, getGroupToken(),
                                lastId, 500, isEnd, emojiMessageInfos);
                    } else {
                        resCode = GroupChatClient.get().getEmojiRecord(cid, getGroupToken(),
                                lastId, emojiMessageInfos);
                        isEnd.set(true);
                    }
                    if (resCode == 0) {
                        emitter.onNext(emojiMessageInfos);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new AceException(resCode));
                    }
                }
            }
        }).map(new Function<List<EmojiMessageInfo>, Map<Long, LinkedHashMap<Integer, List<UserInfo>>>>() {
            @Override
            public Map<Long, LinkedHashMap<Integer, List<UserInfo>>> apply(List<EmojiMessageInfo> infoList) throws Exception {
                List<EmojiMessageEntity> entities = null;
                if (CollectionsUtil.isNotEmpty(infoList)) {
                    entities = MessageMapper.INSTANCE.infoAceToEntity(cid, infoList);
                    emojiManager.insert(entities);
                }
                // The map is re-read from the database, so the second emission holds stored and
                // new records together.
                return emojiManager.query(cid);
            }
        });
        return Observable.concat(Observable.just(emojiManager.query(cid)), observable);
    }


    /**
     * Makes a local message visible before any network work. It is cached under its provisional
     * id, handed to an open topic screen if it is a reply, shown (with isEnd set), stored, made
     * the last message, and the conversation row and list are refreshed. send, the uploads and
     * handleRet all expect this to have run first.
     */
    private void preSend(MessageVo vo) {
        mCacheMap.put(vo.getMessageId(), vo);
        postNewReplies(Collections.singletonList(vo));
        EventReceiveMessage eventReceiveMessage = new EventReceiveMessage();
        eventReceiveMessage.isEnd = true;
        refresh(eventReceiveMessage);
        refreshDb(vo);
        setLastMessage(vo);
        (((ConversationManager) ServiceManager.getInstance().getConversationManager())).refreshGroup(this, new EventConversationChange(cid));
        DatabaseManager.getInstance().getConversationManager().refresh(this);
    }


    /**
     * Builds the wire message. A null content is replaced by "" on the vo itself. With a key,
     * content and extra data are AES encrypted and then URL-safe Base64 encoded; without one they
     * are sent as the string's bytes. An empty name on the vo is replaced by the account name.
     */
    private ImMessage getImMsg(MessageVo vo, byte[] key) {
        ImMessage imMessage = new ImMessage();
        imMessage.setSeqId(vo.seqId);
        if (vo.content == null) {
            vo.content = "";
        }
        if (key == null) {
            imMessage.setMessage(vo.content.getBytes());
        } else {
            imMessage.setMessage(Base64.encode(AESCypher.encrypt(vo.content.getBytes(), key), Base64.URL_SAFE));
        }

        imMessage.setType(vo.type);
        if (TextUtils.isEmpty(vo.getName())) {
            imMessage.setUserName(AccountManager.getInstance().getName());
        } else {
            imMessage.setUserName(vo.getName());
        }

        String extData = vo.getExtraData(true);
        if (!TextUtils.isEmpty(extData)) {
            if (key == null) {
                imMessage.setExtdata(extData.getBytes());
            } else {
                imMessage.setExtdata(Base64.encode(AESCypher.encrypt(extData.getBytes(), key), Base64.URL_SAFE));
            }
        }
        return imMessage;
    }

    /**
     * Fills in the sender fields of a new local message. In org groups (type 2 or native with an
     * org id) the name is the one for that org, or the user's name in the group's department when
     * a department is set. In type 4 groups it is the member name. Otherwise it is the account
     * name, and cids ending in "10003" get the phone appended, so "Li" with phone "123" becomes
     * "Li(123)".
     */
    public void setMessageVo(MessageVo vo, long seqId, String content, int type, boolean isNeedBack, boolean isBida) {
        String name = "";
        try {
            if (conversationType == 2) {
                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(cid));
                if (groupVo != null) {
                    if (groupVo.type == 2 || groupVo.isNative()) {
                        if (groupVo.orgId > 0) {
                            if (groupVo.departmentId <= 0) {
                                name = AccountUtils.getInstance().getNameByOrgid(groupVo.orgId);
                            } else {
                                User user = DatabaseManager.getInstance().getContactManager().getUserByDepartment(groupVo.orgId, groupVo.departmentId, Long.valueOf(AccountManager.getInstance().getUserId()));
                                if (user != null) {
                                    name = user.getName();
                                }
                            }
                        }
                    } else if (groupVo.type == 4) {
                        GroupMemberVo groupMemberVo = DatabaseManager.getInstance().getGroupMemberManager().query(Long.valueOf(cid), String.valueOf(AccountManager.getInstance().getUserId()));
                        if (groupMemberVo != null) {
                            name = groupMemberVo.name;
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }
        if (TextUtils.isEmpty(name)) {
            name = AccountManager.getInstance().getName();
            if (cid.endsWith("10003")) {
                name = name + "(" + AccountManager.getInstance().getPhone() + ")";
            }
        }
        // seqId serves as the seqId, the provisional message id and the sendTime. Status 1 marks
        // the message as pending until handleRet or handleFail changes it.
        vo.seqId = seqId;
        vo.messageId = seqId;
        vo.content = content;
        vo.name = name;
        vo.sendId = AccountManager.getInstance().getUserId();
        vo.type = type;
        vo.status = 1;
        vo.sendTime = seqId;
        vo.cid = cid;
        vo.isNeedBack = isNeedBack;
        vo.isBida =isBida;
        // The expected unread count for a receipt message: 1 in a single chat, or every group
        // member but the sender, so a group of 10 starts at 9. The server's figure may replace it
        // after sending.
        if (isNeedBack) {
            if (conversationType == 1) {
                vo.unreadCount = 1;
            } else {
                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(cid));
                if (groupVo != null) {
                    vo.unreadCount = groupVo.memberCount - 1;
                }
            }
        }
    }

    /**
     * Finishes an asynchronous send. On success, the message takes the server's id and time and
     * status 0, and refreshRet moves its cache key and database row from the provisional id. On
     * failure, it gets status 2 and an event carrying the error code. Either way it is offered as
     * the last message, and setLastMessage accepts it only if its sendTime is not older than the
     * current one.
     */
    private void handleRet(MessageVo vo, int ret, long messageId, long sendTime) {
        long oldId = vo.messageId;
        if (FrameworkUtils.handleIMCode(ret, null)) {
            vo.messageId = messageId;
            vo.sendTime = sendTime;
            vo.status = 0;
            refreshRet(oldId, vo);
        } else {
            EventReceiveMessage eventReceiveMessage = new EventReceiveMessage(cid);
            vo.status = 2;
            eventReceiveMessage.errorCode = ret;
            EventBus.getDefault().post(eventReceiveMessage);
            refreshDb(vo);
        }
        setLastMessage(vo);
        DatabaseManager.getInstance().getConversationManager().refresh(this);
        EventBus.getDefault().post(new EventConversationChange(cid));
    }

    /**
     * Marks a message failed (status 2), stores it and refreshes the screen and the conversation
     * list. The upload and copy paths call it when a step fails.
     */
    private void handleFail(MessageVo vo) {
        vo.status = 2;
        refreshDb(vo);
        refresh(new EventReceiveMessage());
        EventBus.getDefault().post(new EventConversationChange(cid));
    }

    /**
     * Single chats (other than system ones) and groups delete on the server first. The local
     * delete then runs through Handlers.postMain only after the server returns 0; any other code
     * shows a "删除失败" toast and keeps the message. System chats and type 3 delete locally only.
     */
    @Override
    public void deleteMessage(final long mid) {
        if (conversationType == 1 && !ServiceManager.getInstance().getConversationManager().isSystem(cid)) {
            ArrayList<Long> list = new ArrayList<>();
            list.add(mid);
            OfflineMsgClient.get().async_delSingleMsg(cid, name, list, new DelSingleMsgCallback() {
                @Override
                protected void process(int i) {
                    if (i == 0) {
                        Handlers.postMain(new Runnable() {
                            @Override
                            public void run() {
                                realDeleteMessage(mid);
                            }
                        });
                    } else {
                        ToastUtil.show(YbApplication.getInstance(), "删除失败");
                    }
                }
            });
        } else if (conversationType == 2) {
            ArrayList<Long> list = new ArrayList<>();
            list.add(mid);
            OfflineMsgClient.get().async_delGroupMsg(Long.valueOf(cid), name, list, new DelGroupMsgCallback() {
                @Override
                protected void process(int value) {
                    if (value == 0) {
                        Handlers.postMain(new Runnable() {
                            @Override
                            public void run() {
                                realDeleteMessage(mid);
                            }
                        });
                    } else {
                        ToastUtil.show(YbApplication.getInstance(), "删除失败");
                    }
                }
            });
        } else {
            realDeleteMessage(mid);
        }
    }

    /**
     * If the deleted message was the last one, the entry before it in mMsgList takes its place.
     * For example, deleting c from [a, b, c] makes b the last message. With one or no entries
     * shown, the second newest stored row is used instead, or none. The message is then dropped
     * from the cache, a flat refresh names the deleted id, and the row is removed.
     */
    private void realDeleteMessage(long mid) {
        if (getLastMessage() != null && getLastMessage().messageId == mid) {
            if (mMsgList.size() > 1) {
                lastMessage = mMsgList.get(mMsgList.size() - 2);
            } else {
                List<MessageVo> vos;
                if (conversationType == 1 || conversationType == 3) {
                    vos = DatabaseManager.getInstance().getSingleMessageManager().queryByCid(cid, 2);
                } else {
                    vos = DatabaseManager.getInstance().getGroupMessageManager().queryByCid(cid, 2);
                }
                if (vos != null && vos.size() > 1) {
                    lastMessage = vos.get(1);
                } else {
                    lastMessage = null;
                }

            }
            DatabaseManager.getInstance().getConversationManager().refresh(this);
            EventBus.getDefault().post(new EventConversationChange(cid));
        }
        mCacheMap.remove(mid);
        EventReceiveMessage eventReceiveMessage = new EventReceiveMessage();
        eventReceiveMessage.isFlat = true;
        eventReceiveMessage.deleteMid = mid;
        eventReceiveMessage.cid = cid;
        refresh(eventReceiveMessage);
        switch (conversationType) {
            case 1:
            case 3:
                DatabaseManager.getInstance().getSingleMessageManager().delete(mid);
                break;
            case 2:
                DatabaseManager.getInstance().getGroupMessageManager().delete(mid);
                break;
        }
    }

    /**
     * Deletes several messages by id. As with one message, server chats delete remotely first, and
     * deleteRemote tells the database layer whether that happened.
     */
    @Override
    public void deleteMessage(List<MessageVo> list) {
        ArrayList<Long> mids = new ArrayList<>();
        for (MessageVo vo : list) {
            mids.add(vo.messageId);
        }
        if (conversationType == 1 && !ServiceManager.getInstance().getConversationManager().isSystem(cid)) {
            OfflineMsgClient.get().async_delSingleMsg(cid, name, mids, new DelSingleMsgCallback() {
                @Override
                protected void process(int i) {
                    if (i == 0) {
                        Handlers.postMain(new Runnable() {
                            @Override
                            public void run() {
                                realDeleteMessage(mids, true);
                            }
                        });
                    } else {
                        ToastUtil.show(YbApplication.getInstance(), "删除失败");
                    }
                }
            });
        } else if (conversationType == 2) {
            OfflineMsgClient.get().async_delGroupMsg(Long.valueOf(cid), name, mids, new DelGroupMsgCallback() {
                @Override
                protected void process(int value) {
                    if (value == 0) {
                        Handlers.postMain(new Runnable() {
                            @Override
                            public void run() {
                                realDeleteMessage(mids, true);
                            }
                        });
                    } else {
                        ToastUtil.show(YbApplication.getInstance(), "删除失败");
                    }
                }
            });
        } else {
            realDeleteMessage(mids, false);
        }
    }

    /**
     * Drops every id from the cache. If one of them was the last message, the newest entry in
     * mMsgList not being deleted takes its place, or none if all are. For example, deleting b and
     * c from [a, b, c] makes a the last message. The database rows are removed after the refresh
     * is posted.
     */
    public void realDeleteMessage(List<Long> mids, boolean deleteRemote) {

        List<Long> list = new ArrayList<>();
        boolean isLast = false;
        for (int index = mids.size() - 1; index >= 0; index--) {
            long mid = mids.get(index);
            list.add(mid);
            if (getLastMessage() != null && getLastMessage().messageId == mid) {
                isLast = true;
            }
            mCacheMap.remove(mid);
        }

        if (isLast) {
            boolean isFind = false;
            for (int i = mMsgList.size() - 1; i >= 0; i--) {
                MessageVo vo = mMsgList.get(i);
                if (!mids.contains(vo.messageId)) {
                    isFind = true;
                    lastMessage = vo;
                    break;
                }
            }
            if (!isFind) {
                lastMessage = null;
            }
            DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);
            EventBus.getDefault().post(new EventConversationChange(cid));
        }
        EventReceiveMessage eventReceiveMessage = new EventReceiveMessage();
        eventReceiveMessage.deleteMids = mids;
        eventReceiveMessage.isFlat = true;
        refresh(eventReceiveMessage);
        switch (conversationType) {
            case 1:
            case 3:
                DatabaseManager.getInstance().getSingleMessageManager().delete(list, deleteRemote);
                break;
            case 2:
                DatabaseManager.getInstance().getGroupMessageManager().delete(list, deleteRemote);
                break;
        }
    }


    /**
     * Reads the cache only; a message that is not cached returns null even if it is stored.
     */
    public MessageVo getMessageFromMemery(long mid) {
        return mCacheMap.get(mid);
    }

    /**
     * The message is shown with empty content, and the upload fills in the URL and sends it. A
     * failed upload marks it failed.
     */
    @Override
    public void sendImageMsg(PictureVo vo, boolean isNeedBack) {
        ImageMessageVo messageVo = new ImageMessageVo();
        setMessageVo(messageVo, getMsgId(), "", 2, isNeedBack, false);
        messageVo.picture = vo;
        preSend(messageVo);
        uploadImageFile(messageVo);
    }

    /**
     * The thumbnail is uploaded first, then the video. The message is stored and sent only after
     * both URLs are set, and a failure at either step marks it failed.
     */
    @Override
    public void sendVedioMsg(final VedioVo vedioVo, boolean isNeedBack) {
        final VedioMessageVo messageVo = new VedioMessageVo();
        setMessageVo(messageVo, getMsgId(), "", 35, isNeedBack, false);
        messageVo.vedioVo = vedioVo;
        preSend(messageVo);
        uploadVedioFile(vedioVo.getPicturePath(), new ApiCallback<String>() {
            @Override
            public void onDataReceived(String obj) {
                vedioVo.setPictureUrl(obj);
                uploadVedioFile(vedioVo.getVedioPath(), new ApiCallback<String>() {
                    @Override
                    public void onDataReceived(String obj) {
                        vedioVo.setVedioUrl(obj);
                        refreshDb(messageVo);
                        send(messageVo);
                    }

                    @Override
                    public void onProgress(Object obj, int progress) {

                    }

                    @Override
                    public void onException(int errorCode, String msg) {
                        handleFail(messageVo);
                    }
                });
            }

            @Override
            public void onProgress(Object obj, int progress) {

            }

            @Override
            public void onException(int errorCode, String msg) {
                handleFail(messageVo);
            }
        });
    }

    /**
     * Uploads a path without the origin flag and passes the URL or the error to callback. Progress
     * reports are dropped.
     */
    private void uploadVedioFile(String path, final ApiCallback<String> callback) {
        ServiceManager.getInstance().getFileManager().upload(path, false, new ApiCallback<String>() {
            @Override
            public void onDataReceived(String obj) {
                callback.onDataReceived(obj);
            }

            @Override
            public void onProgress(Object obj, int progress) {

            }

            @Override
            public void onException(int errorCode, String msg) {
                callback.onException(errorCode, msg);
            }
        });
    }


    /**
     * The blocking counterpart of send, used by the batch forward and the multi-image and
     * multi-file senders. The packing is the same, but it neither skips type 0 nor clears the
     * receipt for "19999". On success it rekeys the cache and database row itself and posts no
     * event, so callers refresh afterwards. On failure, including a conversation type other than
     * 1, 2 or 3, ret stays -1 and the message is marked status 2.
     */
    private void send_sync(MessageVo vo) {
        byte[] datas = null;
        int sendType = 0;
        if (isNeedEnc()) {
            datas = getEncMessage(vo, 0);
            sendType = 1;
        }
        if (datas == null) {
            sendType = 0;
            datas = PackData.struct2String(getImMsg(vo, null));
        }
        if (datas != null) {
            int ret = -1;
            MutableLong newId = new MutableLong();
            MutableLong time = new MutableLong();
            MutableBoolean mIsNeedBack = new MutableBoolean();
            MutableInteger unReadCount = new MutableInteger();
            if (conversationType == 1 || conversationType == 3) {
                ret = SingleChatClient.get().sendMsg(ConversationImpl.this.cid, sendType == 0 ? 1 : 21, datas, vo.isNeedBack,vo.isBida, "", newId, time, mIsNeedBack);
            } else if (conversationType == 2) {
                ret = GroupChatClient.get().sendMsg(Long.valueOf(cid), sendType == 0 ? 1 : 21, datas, vo.isNeedBack, vo.isBida, newId, time, unReadCount);
            }
            long oldId = vo.messageId;
            if (FrameworkUtils.handleIMCode(ret, null)) {
                if (conversationType == 1 || conversationType == 3) {
                    vo.isNeedBack = mIsNeedBack.get();
                    if (vo.isNeedBack) {
                        vo.unreadCount = 1;
                    }
                } else {
                    // As in sendGroupText, only a positive server unread count replaces the local
                    // estimate.
                    if (unReadCount.get() > 0) {
                        vo.isNeedBack = true;
                        vo.unreadCount = unReadCount.get();
                    }
                }
                vo.messageId = newId.get();
                vo.sendTime = time.get();
                vo.status = 0;
                mCacheMap.remove(oldId);
                mCacheMap.put(vo.messageId, vo);
                if (conversationType == 2) {
                    DatabaseManager.getInstance().getGroupMessageManager().refresh(oldId, vo);
                } else {
                    DatabaseManager.getInstance().getSingleMessageManager().refresh(oldId, vo);
                }
            } else {
                vo.status = 2;
                refreshDb(vo);
            }

        }
    }

    /**
     * Builds one message per picked item with a path. Videos get their duration converted from ms
     * to s (15500 becomes 15), with item.path as thumbnail and getImagePath as video. Images keep
     * both the display path and the origin path. All messages are cached, shown and stored first,
     * and MutiCallback then uploads and sends them one at a time in order.
     */
    @Override
    public void sendMultiMsg(List<MultiItem> list, boolean isNeedBack) {
        MessageVo vos[];
        List<MessageVo> tempList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MultiItem item = list.get(i);
            if (!TextUtils.isEmpty(item.path)) {
                MessageVo vo;
                if (item.isVedio) {
                    vo = new VedioMessageVo();
                    VedioVo vedioVo = new VedioVo();
                    vedioVo.setDuration(item.getDuration() / 1000L);
                    vedioVo.setHeight(item.height);
                    vedioVo.setWidth(item.width);
                    vedioVo.setPicturePath(item.path);
                    vedioVo.setSize(item.getSize());
                    vedioVo.setVedioPath(item.getImagePath());
                    ((VedioMessageVo) vo).vedioVo = vedioVo;
                    setMessageVo(vo, getMsgId(), "", 35, isNeedBack, false);
                } else {
                    vo = new ImageMessageVo();
                    PictureVo picture = new PictureVo();
                    picture.setHeight(item.height);
                    picture.setIsGif(item.isGif);
                    picture.setIsOrigin(item.isOrigin);
                    picture.setOriginPath(item.getImagePath());
                    picture.setPath(item.path);
                    picture.setSize(item.getSize());
                    picture.setWidth(item.width);
                    ((ImageMessageVo) vo).picture = picture;
                    setMessageVo(vo, getMsgId(), "", 2, isNeedBack, false);
                }
                mCacheMap.put(vo.getMessageId(), vo);
                setLastMessage(vo);
                tempList.add(vo);
            }
        }
        vos = new MessageVo[tempList.size()];
        for (int i = 0; i < vos.length; i++) {
            vos[i] = tempList.get(i);
        }
        refresh(new EventReceiveMessage());
        ((ConversationManager) (ServiceManager.getInstance().getConversationManager())).refreshGroup(ConversationImpl.this, new EventConversationChange(cid));
        refreshDb(tempList);
        DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);
        MutiCallback callback = new MutiCallback(vos);
        callback.sendMsg();
    }

    /**
     * Walks the messages strictly in order: index is the one being uploaded. Each result, success
     * or error, moves index on and starts the next, so uploads never overlap. After the last one,
     * the last message of the batch (or none if the batch was empty) is set and the list is
     * refreshed.
     */
    class MutiCallback implements ApiCallback {
        public MessageVo[] imageMessageVos;
        int index = 0;

        public MutiCallback(MessageVo[] vos) {
            this.imageMessageVos = vos;
        }

        private void sendMsg() {
            if (index < imageMessageVos.length) {
                sendMessage(imageMessageVos[index], this);
            } else {
                if (imageMessageVos.length == 0) {
                    setLastMessage(null);
                } else {
                    setLastMessage(imageMessageVos[imageMessageVos.length - 1]);
                }
                DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);
                EventBus.getDefault().post(new EventConversationChange(cid));
            }
        }

        /**
         * The message at index has been uploaded, so it is sent before index moves on.
         */
        @Override
        public void onDataReceived(Object obj) {
            send(imageMessageVos[index]);
            index++;
            sendMsg();
        }

        @Override
        public void onProgress(Object obj, int progress) {

        }

        @Override
        public void onException(int errorCode, String msg) {
            handleFail(imageMessageVos[index]);
            index++;
            sendMsg();
        }
    }

    /**
     * Uploads the media of one multi-select message. For images it uploads the origin file when
     * isOrigin is set, and the display path otherwise. For video it uploads the thumbnail, then
     * the video, and the video URL also becomes the content. The URLs are stored before callback
     * is told.
     */
    private void sendMessage(MessageVo vo, final ApiCallback callback) {
        if (vo instanceof ImageMessageVo) {
            final ImageMessageVo messageVo = (ImageMessageVo) vo;
            String url = messageVo.picture.getPath();
            boolean isOrigin = false;
            if (messageVo.picture.isOrigin()) {
                url = messageVo.picture.getOriginPath();
                isOrigin = true;
            }
            ServiceManager.getInstance().getFileManager().upload(url, isOrigin, new ApiCallback<String>() {
                @Override
                public void onDataReceived(String obj) {
                    messageVo.content = obj;
                    messageVo.picture.setUrl(obj);
                    refreshDb(messageVo);
                    callback.onDataReceived(null);
                }

                @Override
                public void onProgress(Object obj, int progress) {

                }

                @Override
                public void onException(int errorCode, String msg) {
                    callback.onException(errorCode, msg);
                }
            });
        } else {
            final VedioMessageVo messageVo = (VedioMessageVo) vo;
            final VedioVo vedioVo = messageVo.vedioVo;
            uploadVedioFile(vedioVo.getPicturePath(), new ApiCallback<String>() {
                @Override
                public void onDataReceived(String obj) {
                    vedioVo.setPictureUrl(obj);
                    uploadVedioFile(vedioVo.getVedioPath(), new ApiCallback<String>() {
                        @Override
                        public void onDataReceived(String obj) {
                            messageVo.content = obj;
                            vedioVo.setVedioUrl(obj);
                            refreshDb(messageVo);
                            callback.onDataReceived(null);
                        }

                        @Override
                        public void onProgress(Object obj, int progress) {

                        }

                        @Override
                        public void onException(int errorCode, String msg) {
                            callback.onException(errorCode, msg);
                        }
                    });
                }

                @Override
                public void onProgress(Object obj, int progress) {

                }

                @Override
                public void onException(int errorCode, String msg) {
                    callback.onException(errorCode, msg);
                }
            });
        }
    }

    /**
     * Shows every image at once, starts all uploads, and sends in the background after a latch
     * counted to the number of images has reached zero. Each upload counts down on success and on
     * failure, so one failure cannot stall the batch. The sends then go out with send_sync in the
     * order the images were given, whatever order the uploads finished in. Only images whose
     * content holds an uploaded URL are sent.
     */
    @Override
    public void sendMultiImage(List<PictureVo> list, boolean isNeedBack) {
        final ImageMessageVo[] imageMessageVos = new ImageMessageVo[list.size()];
        List<MessageVo> tempList = new ArrayList<>();
        for (int i = 0; i < imageMessageVos.length; i++) {
            ImageMessageVo vo = new ImageMessageVo();
            setMessageVo(vo, getMsgId(), "", 2, isNeedBack, false);
            vo.picture = list.get(i);
            imageMessageVos[i] = vo;
            mCacheMap.put(vo.getMessageId(), vo);
            setLastMessage(vo);
            tempList.add(vo);
        }
        refresh(new EventReceiveMessage());
        ((ConversationManager) (ServiceManager.getInstance().getConversationManager())).refreshGroup(ConversationImpl.this, new EventConversationChange(cid));
        refreshDb(tempList);
        DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);

        final CountDownLatch latch = new CountDownLatch(imageMessageVos.length);
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                    for (ImageMessageVo vo : imageMessageVos) {
                        if (!TextUtils.isEmpty(vo.content)) {
                            send_sync(vo);
                        }
                    }
                    refresh(new EventReceiveMessage());
                    setLastMessage(imageMessageVos[imageMessageVos.length - 1]);
                    DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);
                    EventBus.getDefault().post(new EventConversationChange(cid));
                } catch (InterruptedException e) {

                }
            }
        });
        for (final ImageMessageVo message : imageMessageVos) {
            String url = message.picture.getPath();
            if (message.picture.isOrigin()) {
                url = message.picture.getOriginPath();
            }
            ServiceManager.getInstance().getFileManager().upload(url, message.picture.isOrigin(), new ApiCallback<String>() {
                @Override
                public void onDataReceived(String obj) {
                    message.content = obj;
                    message.picture.setUrl(obj);
                    refreshDb(message);
                    latch.countDown();
                }

                @Override
                public void onProgress(Object obj, int progress) {

                }

                @Override
                public void onException(int errorCode, String msg) {
                    handleFail(message);
                    latch.countDown();
                }
            });
        }
    }


    /**
     * Sends the existing files at the given paths as type 43 messages, named after the part after
     * the last separator; "/sdcard/a/b.txt" gives "b.txt". A path whose only separator is at index
     * 0 keeps its full text. As in sendMultiImage, all files are shown first and uploaded
     * together, and after the latch reaches zero each file that got a download URL, code or file
     * id is sent in order.
     */
    @Override
    public void sendMultiFile(String[] files, boolean isNeedBack) {
        final List<DiskMessageVo> diskMessageList = new ArrayList<>();
        List<MessageVo> tempList = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            if (!TextUtils.isEmpty(files[i])) {
                File file = new File(files[i]);

                if (file.exists()) {
                    DiskMessageVo vo = new DiskMessageVo();
                    String content = files[i];
                    int index = files[i].lastIndexOf(File.separator);
                    if (index > 0) {
                        content = files[i].substring(index + 1, files[i].length());
                    }
                    setMessageVo(vo, getMsgId(), content, 43, isNeedBack, false);

                    DiskVo vo1 = new DiskVo();
                    vo1.setFilePath(files[i]);
                    vo1.setFileSize(file.length());
                    vo1.setFileName(vo.content);

                    vo.disk = vo1;
                    diskMessageList.add(vo);
                    mCacheMap.put(vo.getMessageId(), vo);
                    setLastMessage(vo);
                    tempList.add(vo);
                }
            }
        }

        if (diskMessageList.size() == 0) {
            return;
        }

        refresh(new EventReceiveMessage());
        ((ConversationManager) (ServiceManager.getInstance().getConversationManager())).refreshGroup(ConversationImpl.this, new EventConversationChange(cid));
        refreshDb(tempList);
        DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);

        final CountDownLatch latch = new CountDownLatch(diskMessageList.size());
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                try {
                    latch.await();
                    for (DiskMessageVo vo : diskMessageList) {
                        if (!TextUtils.isEmpty(vo.disk.getDownloadUrl()) || !TextUtils.isEmpty(vo.disk.getCode()) || !TextUtils.isEmpty(vo.disk.getFileId())) {
                            send_sync(vo);
                        }
                    }
                    refresh(new EventReceiveMessage());
                    setLastMessage(diskMessageList.get(diskMessageList.size() - 1));
                    DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);
                    EventBus.getDefault().post(new EventConversationChange(cid));
                } catch (InterruptedException e) {

                }
            }
        });
        for (DiskMessageVo message : diskMessageList) {
            String url = message.disk.getFilePath();
            normalUploadFile(url, message, latch);
        }
    }


    /**
     * Uploads into the personal file center and records the returned code and hash as a type 1
     * disk. In a batch (latch given), only the latch is counted down and the batch sends later;
     * alone, the message is sent at once. A failure marks the message failed and still counts
     * down.
     */
    private void uploadPersonFile(String path, final DiskMessageVo messageVo, final CountDownLatch latch) {
        new FileCenterManagerImp().uploadFile(path).compose(TransformUtils.<DiskUploadVo>schedule()).subscribe(new Consumer<DiskUploadVo>() {
            @Override
            public void accept(DiskUploadVo fileVo) throws Exception {
                messageVo.disk.setCode(fileVo.fileCode);
                messageVo.disk.setMd5(fileVo.hashval);
                messageVo.disk.setType(1);
                refreshDb(messageVo);
                if (latch != null) {
                    latch.countDown();
                } else {
                    send(messageVo);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleFail(messageVo);
                if (latch != null) {
                    latch.countDown();
                }
            }
        });
    }

    /**
     * Uploads into this group's space and records the file id and hash as a type 2 disk. The latch
     * handling is the same as for personal uploads. A cid that does not parse as a number fails
     * the message at once.
     */
    private void uploadGroupFile(String path, final DiskMessageVo messageVo, final CountDownLatch latch) {
        if (!TextUtils.isEmpty(cid)) {
            try {
                long cid = Long.valueOf(this.cid);
                new GroupSpacesManagerImp().uploadFileForIM(cid, getGroupToken(), path)
                        .compose(TransformUtils.<DiskUploadVo>schedule()).subscribe(new Consumer<DiskUploadVo>() {
                    @Override
                    public void accept(DiskUploadVo fileVo) throws Exception {
                        messageVo.disk.setFileId(fileVo.fileId);
                        messageVo.disk.setMd5(fileVo.hashval);
                        messageVo.disk.setType(2);
                        refreshDb(messageVo);
                        if (latch != null) {
                            latch.countDown();
                        } else {
                            send(messageVo);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleFail(messageVo);
                        if (latch != null) {
                            latch.countDown();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                handleFail(messageVo);
                if (latch != null) {
                    latch.countDown();
                }
            }
        }
    }

    /**
     * Group chats upload to the group space, single chats (type 1) to the personal file center,
     * and other types upload nothing.
     */
    private void normalUploadFile(String path, DiskMessageVo vo, CountDownLatch latch) {
        if (conversationType == 1) {
            uploadPersonFile(path, vo, latch);
        } else if (conversationType == 2) {
            uploadGroupFile(path, vo, latch);
        }
    }

    /**
     * A resend without a latch, so a successful upload sends the message directly.
     */
    private void uploadFile(DiskMessageVo messageVo) {
        normalUploadFile(messageVo.disk.getFilePath(), messageVo, null);
    }

    /**
     * The path is used as the picture URL and the content without any upload, so it must already
     * be a usable address. A path ending in "gif" marks the picture as a GIF.
     */
    @Override
    public void sendImageMsg(String path, int width, int height, boolean isNeedBack) {
        ImageMessageVo vo = new ImageMessageVo();
        setMessageVo(vo, getMsgId(), "", 2, isNeedBack, false);
        PictureVo pictureVo = new PictureVo();
        pictureVo.setHeight(height);
        pictureVo.setUrl(path);
        pictureVo.setWidth(width);
        if (path.endsWith("gif")) {
            pictureVo.setIsGif(true);
        }
        vo.picture = pictureVo;
        vo.content = path;
        preSend(vo);
        send(vo);
    }

    /**
     * Provisional id for a local message, taken from the account clock and raised until no cached
     * message uses it. For example, at 5000 with 5000 and 5001 cached, it returns 5002. The same
     * value becomes seqId and sendTime in setMessageVo.
     */
    private long getMsgId() {
        long msgId = AccountManager.getInstance().getNowTime();
        while (mCacheMap.containsKey(msgId)) {
            msgId++;
        }
        return msgId;
    }

    /**
     * For the assistant, approve, app, red packet, system and join-group card types, a click moves
     * the card's state from 0 to 1, stores it and posts an event for this cid. Each type is
     * checked separately, so a message matching more than one is handled for each. Other types and
     * states other than 0 are left alone.
     */
    @Override
    public void clickMsg(MessageVo vo) {
        EventReceiveMessage eventReceiveMessage = new EventReceiveMessage(cid);
        if (vo instanceof AssistantMessageVo) {
            AssistantMessageVo assistantMessageVo = (AssistantMessageVo) vo;
            if (assistantMessageVo.assistantVo != null && assistantMessageVo.assistantVo.getState() == 0) {
                assistantMessageVo.assistantVo.setState(1);
                refreshDb(vo);
                EventBus.getDefault().post(eventReceiveMessage);
            }
        }

        if (vo instanceof ApproveMessageVo) {
            ApproveMessageVo approveMessageVo = (ApproveMessageVo) vo;
            if (approveMessageVo.approveVo != null && approveMessageVo.approveVo.getState() == 0) {
                approveMessageVo.approveVo.setState(1);
                refreshDb(vo);
                EventBus.getDefault().post(eventReceiveMessage);
            }
        }

        if (vo instanceof AppMessageVo) {
            AppMessageVo appMessageVo = (AppMessageVo) vo;
            if (appMessageVo.appMsgVo != null && appMessageVo.appMsgVo.getState() == 0) {
                appMessageVo.appMsgVo.setState(1);
                refreshDb(vo);
                EventBus.getDefault().post(eventReceiveMessage);
            }
        }

        if (vo instanceof RedpacketMessageVo) {
            RedpacketMessageVo redpacketMessageVo = (RedpacketMessageVo) vo;
            if (redpacketMessageVo.redPacketVo != null && redpacketMessageVo.redPacketVo.getState() == 0) {
                redpacketMessageVo.redPacketVo.setState(1);
                refreshDb(vo);
                EventBus.getDefault().post(eventReceiveMessage);
            }
        }

        if (vo instanceof NewSystemMessageVo) {
            NewSystemMessageVo systemMessageVo = (NewSystemMessageVo) vo;
            if (systemMessageVo.systemVo != null && systemMessageVo.systemVo.getState() == 0) {
                systemMessageVo.systemVo.setState(1);
                refreshDb(vo);
                EventBus.getDefault().post(eventReceiveMessage);
            }
        }

        if (vo instanceof AddGroupMessageVo) {
            AddGroupMessageVo addGroupMessageVo = (AddGroupMessageVo) vo;
            if (addGroupMessageVo.addGroupVo != null && addGroupMessageVo.addGroupVo.getState() == 0) {
                addGroupMessageVo.addGroupVo.setState(1);
                refreshDb(vo);
                EventBus.getDefault().post(eventReceiveMessage);
            }
        }
    }


    /**
     * The map picture at positionVo's path is uploaded first. Its URL becomes both the content and
     * the position's URL, and then the message is sent. A failed upload marks it failed.
     */
    @Override
    public void sendPosition(final PositionVo positionVo, boolean isNeedBack) {
        long msgId = getMsgId();
        final PositionMessageVo messageVo = new PositionMessageVo();
        setMessageVo(messageVo, msgId, "", 26, isNeedBack, false);
        messageVo.positionVo = positionVo;
        preSend(messageVo);

        ServiceManager.getInstance().getFileManager().upload(positionVo.getPath(), false, new ApiCallback<String>() {
            @Override
            public void onDataReceived(String obj) {
                messageVo.content = obj;
                messageVo.positionVo.setUrl(obj);
                refreshDb(messageVo);
                send(messageVo);
            }

            @Override
            public void onProgress(Object obj, int progress) {

            }

            @Override
            public void onException(int errorCode, String msg) {
                handleFail(messageVo);
            }
        });
    }

    /**
     * The stored smiley's URL is sent as the content with its size, GIF flag and icon id, with no
     * upload.
     */
    @Override
    public void sendCustomSmile(CustomSmileEntity vo, boolean isNeedBack) {
        long msgId = getMsgId();
        CustomSmileMessageVo messageVo = new CustomSmileMessageVo();
        CustomSmileVo smileVo = new CustomSmileVo();
        smileVo.setWidth(vo.getWidth());
        smileVo.setHeight(vo.getHeight());
        smileVo.setUrl(vo.getUrl());
        smileVo.setGif(vo.getIsGif());
        smileVo.setIconId(vo.getIconId());
        messageVo.customSmileVo = smileVo;
        setMessageVo(messageVo, msgId, vo.getUrl(), 30, isNeedBack, false);
        preSend(messageVo);
        send(messageVo);
    }

    /**
     * Uploads the origin file when isOrigin is set and the display path otherwise. On success the
     * URL becomes both content and picture URL, and the message is stored and sent.
     */
    private void uploadImageFile(final ImageMessageVo messageVo) {
        String url = messageVo.picture.getPath();
        if (messageVo.picture.isOrigin()) {
            url = messageVo.picture.getOriginPath();
        }
        ServiceManager.getInstance().getFileManager().upload(url, messageVo.picture.isOrigin(), new ApiCallback<String>() {
            @Override
            public void onDataReceived(String obj) {
                messageVo.content = obj;
                messageVo.picture.setUrl(obj);
                refreshDb(messageVo);
                send(messageVo);
            }

            @Override
            public void onProgress(Object obj, int progress) {

            }

            @Override
            public void onException(int errorCode, String msg) {
                handleFail(messageVo);
            }
        });
    }


    /**
     * isBida forces a read receipt. The audio file is uploaded before sending.
     */
    @Override
    public void sendVoiceMsg(AudioVo vo, boolean isNeedBack,boolean isBida) {
        AudioMessageVo messageVo = new AudioMessageVo();
        isNeedBack=isBida?isBida:isNeedBack;
        setMessageVo(messageVo, getMsgId(), "", 3, isNeedBack,isBida);
        messageVo.audio = vo;
        preSend(messageVo);
        uploadVoiceFile(messageVo);
    }

    private void uploadVoiceFile(final AudioMessageVo messageVo) {
        ServiceManager.getInstance().getFileManager().upload(messageVo.audio.getPath(), false, new ApiCallback<String>() {
            @Override
            public void onDataReceived(String obj) {
                messageVo.content = obj;
                messageVo.audio.setUrl(obj);
                // After upload, the local recording is renamed to the record path
                // FileUtils.getRecordPath builds from the URL. The stored path is changed only if
                // the rename succeeded.
                File file = new File(messageVo.audio.getPath());
                if (file.exists()) {
                    File newFile = new File(FileUtils.getRecordPath(ApplicationContext.getInstance(), obj));
                    if (file.renameTo(newFile)) {
                        messageVo.audio.setPath(newFile.getAbsolutePath());
                    }
                }
                refreshDb(messageVo);
                send(messageVo);
            }

            @Override
            public void onProgress(Object obj, int progress) {

            }

            @Override
            public void onException(int errorCode, String msg) {
                handleFail(messageVo);
            }
        });
    }

    /**
     * Asks the server to withdraw a message. Unless force is set, only messages sent within 60000
     * ms of the account clock can be revoked; older ones get onException(-1, ...). The request is
     * sent as wire type 6. Single chats (type 1) use the single client, and every other type uses
     * the group client, which for a type 43 message also carries the file id. The local change
     * happens only after the server accepts the request.
     */
    @Override
    public void revoke(final MessageVo vo, boolean force, final ApiCallback<Void> callback) {
        if (!force) {
            if (AccountManager.getInstance().getNowTime() - vo.sendTime > 60 * 1000) {//超过一分钟
                callback.onException(-1, ApplicationContext.getInstance().getString(R.string.revoke_time_fail));
                return;
            }
        }
        RevokeMessage revokeMessage = new RevokeMessage();
        revokeMessage.setMsgId(vo.messageId);
        revokeMessage.setUserName(AccountManager.getInstance().getName());
        revokeMessage.setSenderId(vo.sendId);
        revokeMessage.setSenderName(vo.name);
        if (conversationType == 1) {
            SingleChatClient.get().async_sendMsg(cid, 6, PackData.struct2String(revokeMessage),
                    false,false, "", new SendMsgCallback() {
                        @Override
                        protected void process(int ret, long l, long l1, boolean b) {
                            if (FrameworkUtils.handleIMCode(ret, callback)) {
                                handleRevoke(vo.messageId, callback);
                            }
                        }
                    });
        } else {
            if (vo.getType() == 43) {
                try {
                    revokeMessage.setFileId(((DiskMessageVo) vo).disk.getLongFileId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            GroupChatClient.get().async_sendMsg(Long.valueOf(cid), 6, PackData.struct2String(revokeMessage),
                    false, false, new com.belrebex.protocol.groupchat.SendMsgCallback() {
                        @Override
                        protected void process(int ret, long l, long l1, int i) {
                            if (FrameworkUtils.handleIMCode(ret, callback)) {
                                handleRevoke(vo.messageId, callback);
                            }
                        }
                    });
        }
    }

    /**
     * Turns the withdrawn message into a type 9 notice through refreshRevoke. For text messages,
     * its content and the revoke time are first kept in textVo. If it was the last message, the
     * list shows the notice. The screen is refreshed and the callback called through the Freeza
     * handler even when the message cannot be found.
     */
    private void handleRevoke(long messageId, final ApiCallback<Void> callback) {
        MessageVo vo = getRevokeMessage(messageId);
        if (vo != null) {
            String content = vo.content;
            if (vo instanceof TextMessageVo) {
                TextMessageVo messageVo = (TextMessageVo) vo;
                if (messageVo.textVo == null) {
                    messageVo.textVo = new TextVo();
                }
                messageVo.textVo.setRevokeTime(AccountManager.getInstance().getNowTime());
                messageVo.textVo.setRevokeText(content);
            }
            refreshRevoke(vo, AccountUtils.getInstance().getName(), AccountUtils.getInstance().getUserId());
            if (lastMessage != null && lastMessage.messageId == messageId) {
                setLastMessage(vo);
                DatabaseManager.getInstance().getConversationManager().refresh(ConversationImpl.this);
                EventBus.getDefault().post(new EventConversationChange(cid));
            }

        }
        refresh(new EventReceiveMessage());
        Freeza.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDataReceived(null);
                }
            }
        });
    }

    /**
     * Looks in the cache first and then in the database table for the conversation type, so a
     * revoke can reach messages that are not on screen.
     */
    public MessageVo getRevokeMessage(long messageId) {
        MessageVo vo = mCacheMap.get(messageId);
        if (vo == null) {
            if (conversationType == 2) {
                vo = DatabaseManager.getInstance().getGroupMessageManager().query(messageId);
            } else {
                vo = DatabaseManager.getInstance().getSingleMessageManager().query(messageId);
            }
        }
        return vo;
    }

    /**
     * Rewrites the message in place as a type 9 notice whose text getRevokeContent builds from who
     * revoked it and who sent it. It is stored and announced with an EventRevokeMessage.
     */
    public void refreshRevoke(MessageVo vo, String userName, String userId) {
        vo.type = 9;
        vo.content = MessageVo.getRevokeContent(userId, userName, vo.sendId, vo.name);
        refreshDb(vo);
        EventBus.getDefault().post(new EventRevokeMessage(vo));
    }

    /**
     * Adds or replaces the notice in the cache and refreshes, flagged flat when isFlat is set.
     */
    public void addRevokeMsg(boolean isFlat, MessageVo vo) {
        EventReceiveMessage eventReceiveMessage = new EventReceiveMessage();
        if (isFlat) {
            eventReceiveMessage.isFlat = true;
        }
        mCacheMap.put(vo.getMessageId(), vo);
        refresh(eventReceiveMessage);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<GroupUser> getGroupAvatars() {
        return members;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public int getMemberCount() {
        return memberCount;
    }

    @Override
    public MessageVo getLastMessage() {
        return lastMessage;
    }

    @Override
    public long getLastModifyTime() {
        return lastModifyTime;
    }

    @Override
    public int getConversationType() {
        return conversationType;
    }

    @Override
    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public boolean isStateOpen() {
        return isStateOpen;
    }

    public void setIsStateOpen(boolean isStateOpen) {
        this.isStateOpen = isStateOpen;
    }

    public void setGroupAvatars(List<GroupUser> groupAvatars) {
        this.members = groupAvatars;
    }

    @Override
    public boolean isNotification() {
        return isNotification;
    }

    @Override
    public void setNotification(boolean isNotification) {
        this.isNotification = isNotification;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * null clears the last message. Otherwise a hidden type 9/status 68 group message is ignored
     * unless the current user created the group; if the group lookup fails the message counts as
     * shown. A message replaces the current one only when its sendTime is not older. For example,
     * a current time of 200 keeps its place against 150, but yields to 200 or more. Accepted
     * messages also set lastModifyTime.
     */
    public void setLastMessage(MessageVo lastMessage) {
        if (lastMessage == null) {
            this.lastMessage = null;
        } else {
            boolean isShow = true;
            if (conversationType == 2 && lastMessage.getType() == 9 && lastMessage.getStatus() == 68) {
                try {
                    isShow = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(cid)).createId
                            .equals(AccountManager.getInstance().getUserId());
                } catch (Throwable e) {

                }
            }
            if (isShow && (this.lastMessage == null || lastMessage.sendTime >= this.lastMessage.sendTime)) {
                // The preview of a type 34 red packet is rewritten on the message itself. Types 2,
                // 3 and 4 get fixed labels and other types the resource label. The title is
                // appended only when the packet details exist.
                if (lastMessage.getType() == 34 && lastMessage instanceof RedpacketMessageVo) {
                    String subDesc = ApplicationContext.getInstance().getResources().getString(R.string.conversation_redpacket);
                    RedpacketMessageVo redpacketMessageVo = (RedpacketMessageVo) lastMessage;
                    if (redpacketMessageVo.redPacketVo != null) {
                        switch (redpacketMessageVo.redPacketVo.getType()) {
                            case 2:
                                subDesc = "[拼手气红包]";
                                break;
                            case 3:
                                subDesc = "[专属红包]";
                                break;
                            case 4:
                                subDesc = "[位置红包]";
                                break;
                        }
                        subDesc += redpacketMessageVo.redPacketVo.getTitle();
                    }
                    lastMessage.setContent(subDesc);
                }
                this.lastMessage = lastMessage;
                setLastModifyTime(lastMessage.sendTime);
            }
            // lastMid rises even when the message was not accepted above.
            if (lastMessage.messageId > lastMid) {
                lastMid = lastMessage.messageId;
            }
        }
    }


    /**
     * The count for "19999" is never changed here; setUnreadCountNew sets it for any cid.
     */
    @Override
    public void setUnreadCount(int counts) {
        if(cid.equals("19999"))return;
        this.unreadCount = counts;
    }

    public void setUnreadCountNew(int counts) {
        this.unreadCount = counts;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setIsTop(boolean isTop) {
        this.isTop = isTop;
    }

    public void setIsNotification(boolean isDisturb) {
        this.isNotification = isDisturb;
    }

    @Override
    public boolean isAt() {
        return isAt;
    }

    /**
     * Tests bit 4 only; for example, messageType 5 (flags 1 and 4) counts as a reply.
     */
    @Override
    public boolean isReply() {
        return (messageType & 4) == 4;
    }

    @Override
    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int type) {
        String cid = ((ConversationManager) ServiceManager.getInstance().getConversationManager()).getCurrentCid();
        // the conversation currently open gets no new message flags
        if (!TextUtils.isEmpty(cid) && !TextUtils.isEmpty(this.cid) && cid.equals(this.cid)) {
            return;
        }
        // Flags accumulate: 4 then 16 gives 20. They are cleared only by loadFromNet and replaced
        // only by setFromDb.
        this.messageType |= type;

    }

    @Override
    public boolean isSecurit() {
        // Group types 1 and 3 count as secure whatever the stored flag says.
        return groupType == 1 || groupType == 3 || isSecurit;
    }

    @Override
    public long getLastMsgId() {
        return lastMid;
    }

    public void setIsSecurit(boolean isSecurit) {
        this.isSecurit = isSecurit;
    }

    public void setIsAt(boolean isAt) {
        this.isAt = isAt;
    }

    @Override
    public String getDraft() {
        return draft;
    }

    @Override
    public void setDraft(String draft) {
        this.draft = draft;
    }

    @Override
    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    @Override
    public String getGroupToken() {
        return groupToken;
    }

    public void setGroupToken(String groupToken) {
        this.groupToken = groupToken;
    }

    @Override
    public String getChatBackgroud() {
        return chatBackgroud;
    }

    @Override
    public int getGroupType() {
        return groupType;
    }

    public void setChatBackgroud(String chatBackgroud) {
        this.chatBackgroud = chatBackgroud;
    }

    /**
     * Loads the fields from a stored row. The stored cid starts with the conversation type, which
     * getFromDb prefixes, so one character is removed; "2123" gives "123". This relies on the type
     * being a single digit. Members and the last message are read back from JSON, and an empty
     * text leaves them unset.
     */
    public void setFromDb(Conversation conversation) {
        cid = conversation.getCid().substring(1, conversation.getCid().length());
        conversationType = conversation.getConversationType();
        isNotification = conversation.getIsNotification();
        lastModifyTime = conversation.getLastModifyTime();
        name = conversation.getName();
        unreadCount = conversation.getUnreadCount();
        String l = conversation.getUrlList();
        if (!TextUtils.isEmpty(l)) {
            Type type = new TypeToken<List<GroupUser>>() {
            }.getType();
            members = (List<GroupUser>) Jsons.fromJson(l, type);
        }
        String msg = conversation.getLastMessage();
        if (!TextUtils.isEmpty(msg)) {
            lastMessage = (MessageVo) Jsons.fromJson(msg, new TypeToken<MessageVo>() {
            }.getType());
        }
        chatBackgroud = conversation.getChatBackgroud();
        isTop = conversation.getIsTop();
        groupToken = conversation.getGroupToken();
        isAt = conversation.getIsAt();
        messageType = conversation.getMessageType();
        draft = conversation.getDraft();
        isSecurit = conversation.getIsSecurit();
        isStateOpen = conversation.getIsOpenState();
        groupType = conversation.getGroupType();
        lastMid = conversation.getLastMid();
        lastPullMid = conversation.getLastPullMid();
    }

    /**
     * The inverse of setFromDb. With no last message, the stored text is "", which setFromDb reads
     * as none. Members are written only when there is at least one, so an empty list leaves that
     * column unset.
     */
    public Conversation getFromDb() {
        Conversation conversation = new Conversation();
        conversation.setCid(conversationType + cid);
        conversation.setConversationType(conversationType);
        conversation.setIsNotification(isNotification);
        if (lastMessage != null) {

            conversation.setLastMessage(Jsons.toJson(lastMessage));
        } else {
            conversation.setLastMessage("");
        }
        conversation.setLastModifyTime(lastModifyTime);
        conversation.setName(name);
        conversation.setUnreadCount(unreadCount);
        if (members != null && members.size() > 0) {
            conversation.setUrlList(Jsons.toJson(new ArrayList<>(this.members)));
        }
        conversation.setChatBackgroud(chatBackgroud);
        conversation.setGroupToken(groupToken);
        conversation.setIsTop(isTop);
        conversation.setIsAt(isAt);
        conversation.setMessageType(messageType);
        conversation.setDraft(draft);
        conversation.setIsSecurit(isSecurit);
        conversation.setIsOpenState(isStateOpen);
        conversation.setGroupType(groupType);
        conversation.setLastMid(lastMid);
        conversation.setLastPullMid(lastPullMid);
        return conversation;
    }

    /**
     * Skips a pushed message whose seqId matches one already shown, as happens when a message this
     * device sent is pushed back. It also skips one for another cid. A new id is cached; a cached
     * one is left as it is. A birthday message turns on the animation in the refresh event.
     */
    void addPushMsg(MessageVo vo) {
        for (MessageVo messageVo : mMsgList) {
            if (messageVo.seqId == vo.seqId) {
                return;
            }
        }
        if (!vo.cid.equals(cid)) {
            return;
        }
        EventReceiveMessage eventReceiveMessage = new EventReceiveMessage();
        if (!mCacheMap.containsKey(vo.messageId)) {
            mCacheMap.put(vo.messageId, vo);
        }
        if (MessageVo.isShowBirthAnimation(vo.type, vo.content)) {
            eventReceiveMessage.animationType = 1;
        }
        refresh(eventReceiveMessage);
    }

    /**
     * Only messages for this cid that were not cached are added, and only those are handed to an
     * open topic screen. A batch for another cid is ignored.
     */
    public void addPushMsg(String cid, List<MessageVo> list) {
        if (!TextUtils.isEmpty(this.cid) && cid.equals(this.cid)) {
            EventReceiveMessage eventReceiveMessage = new EventReceiveMessage();
            List<MessageVo> added = new ArrayList<>();
            for (MessageVo vo : list) {
                if (vo.cid.equals(this.cid)) {
                    if (MessageVo.isShowBirthAnimation(vo.type, vo.content)) {
                        eventReceiveMessage.animationType = 1;
                    }
                    if (!mCacheMap.containsKey(vo.messageId)) {
                        mCacheMap.put(vo.messageId, vo);
                        added.add(vo);
                    }
                }
            }
            postNewReplies(added);
            refresh(eventReceiveMessage);
        }
    }

    /**
     * New replies to the topic open on its screen (ChatTopicActivity.TOPIC_ID) are handed to that
     * screen, whose list holds the topic's replies only.
     */
    private static void postNewReplies(List<MessageVo> list) {
        List<MessageVo> replies = new ArrayList<>();
        for (MessageVo vo : list) {
            // Requiring a nonzero topicId keeps ordinary messages from matching when no topic
            // screen is open.
            if (vo.topicId != 0 && vo.topicId == ChatTopicActivity.TOPIC_ID) {
                replies.add(vo);
            }
        }
        if (!replies.isEmpty()) {
            EventBus.getDefault().post(new EventNewReplyMessage(replies));
        }
    }

    /**
     * The cache is cut down to the single pushed message inside a runnable posted to the Freeza
     * handler, and then a refresh is posted.
     */
    void addDestroyPushMsg(final MessageVo message) {
        Freeza.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                mCacheMap.clear();
                mCacheMap.put(message.messageId, message);
            }
        });
        refresh(new EventReceiveMessage());
    }

    /**
     * Sets a message's read-receipt count from a server update. The message is looked up in the
     * cache, then in the table for the type (types 1 and 3 use the single table). The screen is
     * refreshed even if the message is not found.
     */
    void updateUnreadCount(long messageId, int count) {
        MessageVo vo = mCacheMap.get(messageId);
        if (vo == null) {
            if (conversationType == 1 || conversationType == 3) {
                vo = DatabaseManager.getInstance().getSingleMessageManager().query(messageId);
            } else {
                vo = DatabaseManager.getInstance().getGroupMessageManager().query(messageId);
            }
        }
        if (vo != null) {
            vo.unreadCount = count;
            refreshDb(vo);
        }
        refresh(new EventReceiveMessage());
    }

    /**
     * Marks a message as having isMsmSend set and stores it. Only type 1 reads the single table
     * here, and other types read the group table.
     */
    void updateMsmSend(long messageId) {
        MessageVo vo = mCacheMap.get(messageId);
        if (vo == null) {
            if (conversationType == 1) {
                vo = DatabaseManager.getInstance().getSingleMessageManager().query(messageId);
            } else {
                vo = DatabaseManager.getInstance().getGroupMessageManager().query(messageId);
            }
        }
        if (vo != null) {
            vo.isMsmSend = true;
            refreshDb(vo);
        }
        refresh(new EventReceiveMessage());
    }


    /**
     * Makes this a group conversation (type 2) from the group record. groupType is copied too,
     * which feeds isSecurit.
     */
    public void setFromGroup(GroupVo groupVo) {
        chatBackgroud = groupVo.chatBackgroud;
        cid = String.valueOf(groupVo.cid);
        name = groupVo.name;
        groupToken = groupVo.groupToken;
        isNotification = groupVo.isNotification;
        members = groupVo.members;
        memberCount = groupVo.memberCount;
        conversationType = 2;
        isSecurit = groupVo.isSecurit;
        groupType = groupVo.type;
    }

    /**
     * Makes this a type 3 conversation. The account's logo URL is kept in groupToken.
     */
    public void setFromOpenAccount(OpenAccountVo openAccountVo) {
        cid = openAccountVo.openId;
        name = openAccountVo.name;
        isNotification = openAccountVo.isMute;
        conversationType = 3;
        groupToken = openAccountVo.logoUrl;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * Sends read acks for single chats and groups only; other types send nothing.
     */
    @Override
    public void readMessage(final List<MessageVo> list) {
        if (conversationType == 1) {
            sendSingleRead(list);
        } else if (conversationType == 2) {
            sendGroupRead(list);
        }
    }

    /**
     * Marks the messages read before the request. Success sets isReadSuccess, and failure clears
     * isRead again so they can be acked later. The result is stored in either case, on the
     * callback's thread.
     */
    private void sendSingleRead(final List<MessageVo> list) {
        if (list.size() == 0) {
            return;
        }
        ArrayList<AckSingleMsg> ackInfoList = new ArrayList<>();
        for (MessageVo vo : list) {
            AckSingleMsg ackSingleMsg = new AckSingleMsg();
            ackSingleMsg.setMsgId(vo.messageId);
            ackSingleMsg.setUserId(vo.sendId);
            ackInfoList.add(ackSingleMsg);
            vo.isRead = true;
        }
        SingleChatClient.get().async_ackReadMsg(ackInfoList, new AckReadMsgCallback() {
            @Override
            protected void process(int i) {
                if (i == 0) {
                    for (MessageVo vo : list) {
                        vo.isReadSuccess = true;
                    }
                } else {
                    for (MessageVo vo : list) {
                        vo.isRead = false;
                    }
                }
                refreshDb(list);
            }
        });
    }

    /**
     * Marks the messages read before the request. On success, isReadSuccess is set and the
     * messages are stored through the Freeza handler. On failure nothing is changed back, and
     * isRead stays true.
     */
    private void sendGroupRead(final List<MessageVo> list) {
        if (list.size() == 0) {
            return;
        }
        ArrayList<AckGroupMsg> ackInfoList = new ArrayList<>();
        for (MessageVo vo : list) {
            AckGroupMsg ackGroupMsg = new AckGroupMsg();
            ackGroupMsg.setMsgId(vo.messageId);
            ackGroupMsg.setUserId(vo.sendId);
            ackGroupMsg.setGroupId(Long.valueOf(cid));
            ackInfoList.add(ackGroupMsg);
            vo.isRead = true;
        }
        GroupChatClient.get().async_ackReadMsg(ackInfoList, new com.belrebex.protocol.groupchat.AckReadMsgCallback() {
            @Override
            protected void process(int i, final ArrayList<Long> arrayList) {
                if (i == 0) {
                    Freeza.getInstance().getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            for (MessageVo vo : list) {
                                vo.isReadSuccess = true;
                            }
                            refreshDb(list);
                        }
                    });
                }
            }
        });
    }


    /**
     * Compares by cid only, which lets list lookups and removals match a conversation by id.
     */
    @Override
    public boolean equals(Object o) {
        if (o != null) {
            ConversationImpl c = (ConversationImpl) o;
            return cid.equals(c.cid);
        }
        return false;
    }

    /**
     * Order for the conversation list, first item first. Secure groups the current user created
     * come first, then pinned or secure conversations, then the rest. Within each tier a nonzero
     * lastModifyTime sorts before 0 and newer before older; for example, 300 sorts before 200
     * because Long.compare(200, 300) is -1. When both times are 0, the newer last message wins and
     * a missing one sorts last.
     */
    @Override
    public int compareTo(ConversationImpl o) {
        if (isSecurit()) {
            GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(cid));
            if (group != null) {
                String uid = AccountManager.getInstance().getUserId();
                if (!TextUtils.isEmpty(group.createId) && !TextUtils.isEmpty(uid) && group.createId.equals(uid)) {
                    return -1;
                }
            }
        }

        if (o.isSecurit()) {
            GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(Long.valueOf(o.cid));
            if (group != null) {
                String uid = AccountManager.getInstance().getUserId();
                if (!TextUtils.isEmpty(group.createId) && !TextUtils.isEmpty(uid) && group.createId.equals(uid)) {
                    return 1;
                }
            }
        }
        boolean isTop1 = false;
        boolean isTop2 = false;
        if (isTop || isSecurit()) {
            isTop1 = true;
        }
        if (o.isTop || o.isSecurit()) {
            isTop2 = true;
        }
        if (isTop1 && !isTop2) {
            return -1;
        } else if (!isTop1 && isTop2) {
            return 1;
        } else if (lastModifyTime != 0 && o.lastModifyTime == 0) {
            return -1;
        } else if (lastModifyTime == 0 && o.lastModifyTime != 0) {
            return 1;
        } else if (lastModifyTime != 0 && o.lastModifyTime != 0) {
            return Long.compare(o.lastModifyTime, lastModifyTime);
        } else {
            if (lastMessage == null && o.lastMessage == null) {
                return 0;
            } else if (lastMessage != null && o.lastMessage == null) {
                return -1;
            } else if (lastMessage == null && o.lastMessage != null) {
                return 1;
            }
            if (lastMessage.sendTime == o.lastMessage.sendTime) {
                return 0;
            }
            return (lastMessage.sendTime < o.lastMessage.sendTime) ? 1 : -1;
        }
    }

    /**
     * clearMessage only empties the two holders, while this version also posts a refresh so the
     * screen empties.
     */
    public void clearMessages() {
        clearMessage();
        refresh(new EventReceiveMessage());
    }

    public void clearMessage() {
        mMsgList.clear();
        mCacheMap.clear();
    }

    /**
     * Moves a sent message from its provisional id to the server id in the cache and the database
     * row, then posts an event for this cid so the screen shows the new id and status.
     */
    private void refreshRet(long oldMessageId, MessageVo newMessage) {
        mCacheMap.remove(oldMessageId);
        mCacheMap.put(newMessage.messageId, newMessage);
        EventReceiveMessage eventReceiveMessage = new EventReceiveMessage(cid);
        EventBus.getDefault().post(eventReceiveMessage);
        if (conversationType == 2) {
            DatabaseManager.getInstance().getGroupMessageManager().refresh(oldMessageId, newMessage);
        } else {
            DatabaseManager.getInstance().getSingleMessageManager().refresh(oldMessageId, newMessage);
        }
    }

    /**
     * Writes one message to the group table for type 2 and to the single table otherwise. A null
     * message is ignored.
     */
    public void refreshDb(MessageVo newMessage) {
        if (newMessage == null) return;
        if (conversationType == 2) {
            DatabaseManager.getInstance().getGroupMessageManager().refresh(newMessage);
        } else {
            DatabaseManager.getInstance().getSingleMessageManager().refresh(newMessage);
        }
    }

    /**
     * The list form of refreshDb; a null or empty list is ignored.
     */
    public void refreshDb(List<MessageVo> newMessageList) {
        if (newMessageList == null || newMessageList.size() == 0) return;
        if (conversationType == 2) {
            DatabaseManager.getInstance().getGroupMessageManager().refresh(newMessageList);
        } else {
            DatabaseManager.getInstance().getSingleMessageManager().refresh(newMessageList);
        }
    }


    /**
     * A null notification flag counts as false.
     */
    public void setFromSingle(Single single) {
        chatBackgroud = single.getChatBackgroud();
        isNotification = single.getIsNotification() == null ? false : single.getIsNotification();
    }
}
