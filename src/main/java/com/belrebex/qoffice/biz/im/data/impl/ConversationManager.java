/*
 * Holds the signed-in user's conversations in a concurrent map keyed by cid. init fills the map
 * from the database, and enter, refreshGroup and the delete and clear methods change it; those
 * that change stored state also write the database and post an EventConversationChange. Group and
 * chat settings reach the server through three wrappers. netCall runs on a background thread and
 * reports to an ApiCallback on the main thread, while netObservable and netCompletable run on
 * whatever thread subscribes and turn a non-zero code into an AceException. Nicknames live only in
 * memory, keyed by cid and uid, and the chat on screen is tracked through enter and quit.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import android.os.Build;
import android.text.TextUtils;

import com.belrebex.base.component.aace.packer.PackData;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.component.aace.wrapper.MutableString;
import com.belrebex.base.core.db.DbHelper;
import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.thread.task.AsyncTask;
import com.belrebex.component.util.Handlers;
import com.belrebex.component.util.Jsons;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.eventbus.EventConversationChange;
import com.belrebex.protocol.clientsms.ClientSmsClient;
import com.belrebex.protocol.departmentgroup.DepartmentGroupCenterClient;
import com.belrebex.protocol.feedback.FeedbackServiceClient;
import com.belrebex.protocol.feedback.FeedbackVo;
import com.belrebex.protocol.groupstruct.GroupRenewInfo;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.msgstruct.EmojiMessage;
import com.belrebex.protocol.msgstruct.OfflineMsgRecord;
import com.belrebex.protocol.offlinemsg.OfflineMsgClient;
import com.belrebex.protocol.pushcenter.IosTokenClient;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.protocol.groupstruct.JoinGroupApplyInfo;
import com.belrebex.protocol.msgcenter.SingleChatClient;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.IConversationManager;
import com.belrebex.qoffice.biz.im.model.GroupMemberVo;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.biz.im.vo.UnreadMemberVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.router.model.IPhoneRecordVo;
import com.belrebex.router.model.IUserVo;
import com.belrebex.uban.BuildConfig;

import de.greenrobot.event.EventBus;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the conversations of the signed-in user (loaded from the database, kept in memory) and
 * runs the group and chat settings against the group chat server.
 */
public class ConversationManager implements IConversationManager {

    /** Conversation ids that are not chats with a person or group. */
    private static final String CID_KEFU = "10002";
    private static final String CID_SYSTEM = "10003";
    private static final String CID_ROBOT = "19999";

    /**
     * Concurrent because background work such as getKefuUnread and delDepartmentGroup reads or
     * removes entries while the main thread changes the map.
     */
    private final Map<String, ConversationImpl> mConversationMap = new ConcurrentHashMap<>();
    /**
     * Keys are cid + "_" + uid, e.g. "123_45". The map is held only in memory and lasts until
     * clear.
     */
    private final Map<String, String> mNickMap = new ConcurrentHashMap<>();
    /**
     * The cid of the chat on screen, set by enter and cleared by quit or clear; null when no chat
     * is on screen.
     */
    private String mCurrentCid;

    private interface NetCall {
        int call();
    }

    /**
     * Runs a server call off the main thread; on code 0 runs onSuccess, then reports to ac on the
     * main thread.
     */
    private void netCall(final NetCall call, final Runnable onSuccess, final ApiCallback<Void> ac) {
        // The server call runs on an AsyncTask thread, and its result moves to the main thread, so
        // onSuccess and ac both run there. onSuccess runs first, so a caller told of success
        // already finds the local state updated. A failing call reports its code with an empty
        // message.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final int ret = call.call();
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (ret == 0) {
                            if (onSuccess != null) {
                                onSuccess.run();
                            }
                            if (ac != null) {
                                ac.onDataReceived(null);
                            }
                        } else if (ac != null) {
                            ac.onException(ret, "");
                        }
                    }
                });
            }
        });
    }

    private Observable<Boolean> netObservable(final NetCall call) {
        // Observable.create runs the call on the subscribing thread, so callers choose the thread
        // with subscribeOn. Success always emits true; failure carries the code in an
        // AceException.
        return Observable.create(emitter -> {
            int ret = call.call();
            if (ret == 0) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    private Completable netCompletable(final NetCall call) {
        // Same contract as netObservable but without a value. doOnComplete steps chained onto it
        // run only when the code was 0.
        return Completable.create(emitter -> {
            int ret = call.call();
            if (ret == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /**
     * Loads the stored conversations into memory, after login (again as MainActivity starts): those held
     * already stay, as a login's messages may have come before their rows were written.
     */
    public void init() {
        // A null query result leaves the map as it is.
        List<ConversationImpl> list = DatabaseManager.getInstance().getConversationManager().query();
        if (list != null) {
            for (ConversationImpl conversation : list) {
                if (!mConversationMap.containsKey(conversation.getCid())) {
                    mConversationMap.put(conversation.getCid(), conversation);
                }
            }
        }
        // Posted even when nothing was loaded. The empty cid is the same one refreshGroups posts
        // for a change not tied to one chat.
        EventBus.getDefault().post(new EventConversationChange(""));
    }

    private List<ConversationImpl> sortedList() {
        // A fresh copy on each call, sorted by ConversationImpl's own ordering, so callers may
        // reorder or trim it without touching the map. All three getters below return it.
        List<ConversationImpl> list = new ArrayList<>(mConversationMap.values());
        Collections.sort(list);
        return list;
    }

    @Override
    public List<ConversationImpl> getTabConversations() {
        return sortedList();
    }

    @Override
    public List<ConversationImpl> getConversations() {
        return sortedList();
    }

    @Override
    public List<ConversationImpl> syncGetConversations() {
        return sortedList();
    }

    @Override
    public IConversation enter(String cid, String name, int ctype) {
        // A null or empty cid returns null and leaves the current chat unchanged.
        if (TextUtils.isEmpty(cid)) {
            return null;
        }
        ConversationImpl conversation = mConversationMap.get(cid);
        // A held conversation is returned as it is, even when name differs; name and ctype matter
        // only when a conversation must be created.
        if (conversation == null) {
            conversation = new ConversationImpl(cid, ctype);
            if (!TextUtils.isEmpty(name)) {
                conversation.setName(name);
            } else if (ctype == 2 && TextUtils.isDigitsOnly(cid)) {
                GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.parseLong(cid));
                if (groupVo != null) {
                    conversation.setName(groupVo.name);
                }
            }
            // a message box page (an app's messages, or a list of apps' ids) is no chat of the tab's until a message comes
            if (!cid.contains(",") && !AppCommonUtils.isMessageBoxNative(cid)) {
                mConversationMap.put(cid, conversation);
            }
        }
        // Set for every non-empty cid, whether or not it is stored.
        mCurrentCid = cid;
        return conversation;
    }

    @Override
    public void quit(String cid) {
        // Only a matching cid is cleared: after enter A then enter B, quit A leaves B current.
        if (cid != null && cid.equals(mCurrentCid)) {
            mCurrentCid = null;
        }
    }

    @Override
    public String getCurrentCid() {
        return mCurrentCid;
    }

    @Override
    public IConversation getConversation(String cid) {
        return cid == null ? null : mConversationMap.get(cid);
    }

    @Override
    public void clear() {
        // Memory only; the stored rows stay, and init reloads them.
        mConversationMap.clear();
        mNickMap.clear();
        mCurrentCid = null;
    }

    /**
     * Stores the conversation and tells the lists that it changed.
     */
    public void refreshGroup(ConversationImpl conversation, EventConversationChange event) {
        // A null conversation changes nothing and posts no event. The put replaces any entry under
        // the same cid, so a caller may pass a new object.
        if (conversation == null) {
            return;
        }
        mConversationMap.put(conversation.getCid(), conversation);
        DatabaseManager.getInstance().getConversationManager().refresh(conversation);
        EventBus.getDefault().post(event);
    }

    public void refreshGroups(List<ConversationImpl> list) {
        for (ConversationImpl conversation : list) {
            mConversationMap.put(conversation.getCid(), conversation);
        }
        // One database call and one event for the whole list, rather than one per conversation.
        DatabaseManager.getInstance().getConversationManager().refresh(list);
        EventBus.getDefault().post(new EventConversationChange(""));
    }

    public void refresh(EventConversationChange event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Removes the conversation here and hides it on the server for the user's other devices.
     */
    @Override
    public void deleteConversation(final String cid) {
        ConversationImpl conversation = mConversationMap.get(cid);
        // The type is read before deleteConversationImpl removes the entry; an unknown cid counts
        // as a single chat.
        final boolean isGroup = conversation != null && conversation.getConversationType() == 2;
        deleteConversationImpl(cid, false);
        // The local removal and its event come first. The server call runs later on a background
        // thread, and its result is not checked.
        AsyncTask.start(() -> {
            if (isGroup) {
                OfflineMsgClient.get().delGroupChat(Long.parseLong(cid));
            } else {
                OfflineMsgClient.get().delSingleChat(cid);
            }
        });
    }

    @Override
    public void deleteConversation(List<String> cids) {
        for (String cid : cids) {
            deleteConversation(cid);
        }
    }

    /**
     * Removes the conversation from memory and database; fromPush marks a removal made on another
     * device.
     */
    public void deleteConversationImpl(String cid, boolean fromPush) {
        // The database row is deleted using the removed entry's type. An event for cid is posted
        // even when nothing was held.
        ConversationImpl conversation = mConversationMap.remove(cid);
        if (conversation != null) {
            DatabaseManager.getInstance().getConversationManager().delete(conversation.getConversationType(), cid);
        }
        EventBus.getDefault().post(new EventConversationChange(cid));
    }

    @Override
    public void clearAllMessage() {
        // Local only: unlike clearMessages, no server call is made for these.
        for (ConversationImpl conversation : mConversationMap.values()) {
            realClearMessage(conversation, false);
        }
    }

    /**
     * Clears the chat history here and on the server, up to the latest message.
     */
    @Override
    public void clearMessages(final String cid) {
        final ConversationImpl conversation = mConversationMap.get(cid);
        if (conversation != null) {
            MessageVo last = conversation.getLastMessage();
            // Read before realClearMessage nulls the last message; a conversation with no last
            // message sends 0. For example, a last message id of 500 clears the server history up
            // to 500.
            final long lastId = last == null ? 0 : last.messageId;
            final boolean isGroup = conversation.getConversationType() == 2;
            realClearMessage(conversation, false);
            // The server call runs after the local clearing, in the background, and its code is
            // ignored.
            AsyncTask.start(() -> {
                String uid = AccountManager.getInstance().getUserId();
                if (isGroup) {
                    OfflineMsgClient.get().clearGroupMsg(Long.parseLong(cid), uid, lastId);
                } else {
                    OfflineMsgClient.get().clearSingleMsg(cid, uid, lastId);
                }
            });
        }
    }

    /**
     * Clears the messages of a conversation here, in memory and on the phone's database (its rows marked deleted, so a
     * history merged later skips them) and its row's last message; fromPush marks a clearing made on another device.
     */
    public static void realClearMessage(ConversationImpl conversation, boolean fromPush) {
        // Static: it uses only its argument and the database, not mConversationMap, so the
        // conversation stays listed with an empty history. The order is memory, then the
        // conversation row, then the message rows by type (2 for a group), then the event.
        conversation.clearMessages();
        conversation.setLastMessage(null);
        DatabaseManager.getInstance().getConversationManager().refresh(conversation);
        if (conversation.getConversationType() == 2) {
            DatabaseManager.getInstance().getGroupMessageManager().deleteFromCid(conversation.getCid(), false);
        } else {
            DatabaseManager.getInstance().getSingleMessageManager().deleteFromCid(conversation.getCid(), false);
        }
        EventBus.getDefault().post(new EventConversationChange(conversation.getCid()));
    }

    @Override
    public void saveNick(String cid, String uid, String nick) {
        // A null nick removes the entry, and getNick then returns null.
        if (nick == null) {
            mNickMap.remove(cid + "_" + uid);
        } else {
            mNickMap.put(cid + "_" + uid, nick);
        }
    }

    @Override
    public String getNick(String cid, String uid) {
        return mNickMap.get(cid + "_" + uid);
    }

    @Override
    public boolean isKefu(String cid) {
        return CID_KEFU.equals(cid);
    }

    @Override
    public boolean isSystem(String cid) {
        return CID_SYSTEM.equals(cid);
    }

    @Override
    public boolean isRobotCid(String cid) {
        return CID_ROBOT.equals(cid);
    }

    @Override
    public boolean isStrongRemind(String cid) {
        // Kept in shared preferences under "strong_remind_" + cid, so it survives clear and
        // defaults to false for a chat never set.
        return SharePrefsManager.getInstance().getBoolean("strong_remind_" + cid, false);
    }

    @Override
    public void setStrongRemind(String cid, boolean strongRemind) {
        SharePrefsManager.getInstance().putBoolean("strong_remind_" + cid, strongRemind);
    }

    @Override
    public boolean isPedometerPraise(String cid) {
        // Only read in this class; nothing here writes the key.
        return SharePrefsManager.getInstance().getBoolean("pedometer_praise_" + cid, false);
    }

    @Override
    public boolean isCanChat(long groupId) {
        // True only when the group is known locally; no server call is made.
        return ServiceManager.getInstance().getGroupManager().getGroup(groupId) != null;
    }

    @Override
    public Single getSingleConversation(String cid) {
        return DatabaseManager.getInstance().getSingleManager().query(cid);
    }

    public void setSingleTopImpl(String cid, String name, boolean isTop) {
        // enter finds the conversation, or creates it as a single chat (ctype 1) named name only
        // if it is new. quit then clears the current cid that enter set.
        ConversationImpl conversation = (ConversationImpl) enter(cid, name, 1);
        quit(cid);
        conversation.setTop(isTop);
        refreshGroup(conversation, new EventConversationChange(cid));
    }

    public void setGroupTopImpl(String cid, boolean isTop) {
        // A group not in the map is left alone, unlike the single-chat version, which creates the
        // conversation.
        ConversationImpl conversation = mConversationMap.get(cid);
        if (conversation != null) {
            conversation.setTop(isTop);
            refreshGroup(conversation, new EventConversationChange(cid));
        }
    }

    @Override
    public void setSingleTop(final String cid, String tid, final boolean isTop) {
        // The local change and its event come first; the server call follows in the background
        // with its result unchecked. tid is passed on as the name of a conversation that must be
        // created.
        setSingleTopImpl(cid, tid, isTop);
        AsyncTask.start(() -> OfflineMsgClient.get().setSingleTop(cid, AccountManager.getInstance().getUserId(), isTop));
    }

    @Override
    public void setGroupTop(final long orgId, String cid, final boolean isTop) {
        // The conversation is looked up by orgId as text.
        setGroupTopImpl(String.valueOf(orgId), isTop);
        AsyncTask.start(() -> OfflineMsgClient.get().setGroupTop(orgId, AccountManager.getInstance().getUserId(), isTop));
    }

    public void setGroupNotificationImpl(String cid, boolean enable) {
        ConversationImpl conversation = mConversationMap.get(cid);
        if (conversation != null) {
            // true here means muted, as in setGroupNotification.
            conversation.setNotification(enable);
            refreshGroup(conversation, new EventConversationChange(cid));
        }
        // A cid that is not a number only skips the group row; the conversation above has already
        // changed.
        try {
            GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.parseLong(cid));
            if (groupVo != null) {
                groupVo.isNotification = enable;
                DatabaseManager.getInstance().getGroupManager().refresh(groupVo);
            }
        } catch (NumberFormatException e) {
            // not a group id
        }
    }

    public void setSingleNotificationImpl(String cid, boolean enable) {
        ConversationImpl conversation = mConversationMap.get(cid);
        if (conversation != null) {
            conversation.setNotification(enable);
            refreshGroup(conversation, new EventConversationChange(cid));
        }
        // A chat with no stored row gets a new one built from the cid, so the setting is kept even
        // before any message arrives.
        Single single = getSingleConversation(cid);
        single = single != null ? single : new Single(cid, null, null, null);
        single.setIsNotification(enable);
        DatabaseManager.getInstance().getSingleManager().refresh(single);
    }

    /**
     * A muted group is one without notification: enable mutes it, on the server and its row.
     */
    @Override
    public void setGroupNotification(final String cid, final boolean enable, ApiCallback<Void> ac) {
        // Local state changes only after the server accepts. A failure leaves both the
        // conversation and the group row as they were and reports the code to ac.
        netCall(() -> GroupChatClient.get().setGroupMute(Long.parseLong(cid), enable),
                () -> setGroupNotificationImpl(cid, enable), ac);
    }

    @Override
    public void setSingleNotification(String cid, boolean enable, boolean setSelf, ApiCallback<Void> ac) {
        if (setSelf) {
            // the push center keeps it for the user's other phones and next login (sycSingleNotifivation)
            netCall(() -> IosTokenClient.get().changeUserMuteByMe(cid, enable, false),
                    () -> setSingleNotificationImpl(cid, enable), ac);
            return;
        }
        // With setSelf false only local state changes, and success is reported to ac at once on
        // the caller's thread, with no server call.
        setSingleNotificationImpl(cid, enable);
        if (ac != null) {
            ac.onDataReceived(null);
        }
    }

    @Override
    public boolean setGroupBackgroud(String cid, String url) {
        // Returns false for a non-numeric cid or for a group unknown locally, changing nothing.
        // Otherwise it updates the group row, the conversation row if held, and posts an event
        // with isBackMask false.
        try {
            GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(Long.parseLong(cid));
            if (groupVo == null) {
                return false;
            }
            groupVo.chatBackgroud = url;
            DatabaseManager.getInstance().getGroupManager().refresh(groupVo);
            ConversationImpl conversation = mConversationMap.get(cid);
            if (conversation != null) {
                conversation.setChatBackgroud(url);
                DatabaseManager.getInstance().getConversationManager().refresh(conversation);
            }
            EventConversationChange event = new EventConversationChange(cid);
            event.isBackMask = false;
            EventBus.getDefault().post(event);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void setSingleBackgroud(String cid, String url) {
        // Unlike the group version, this cannot fail a lookup: a missing single row is created
        // first.
        Single single = getSingleConversation(cid);
        single = single != null ? single : new Single(cid, null, null, null);
        single.setChatBackgroud(url);
        DatabaseManager.getInstance().getSingleManager().refresh(single);
        ConversationImpl conversation = mConversationMap.get(cid);
        if (conversation != null) {
            conversation.setChatBackgroud(url);
            DatabaseManager.getInstance().getConversationManager().refresh(conversation);
        }
        EventBus.getDefault().post(new EventConversationChange(cid));
    }

    @Override
    public void getMembers(final String cid, final ApiCallback<List<GroupMemberVo>> ac) {
        // Every result below, the cached fallback included, is reported through this wrapper.
        final ApiCallback<List<GroupMemberVo>> callback = new GroupMemberPhoneCallback(this, ac);
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                long gid = Long.parseLong(cid);
                final ArrayList<GroupUser> users = new ArrayList<>();
                MutableBoolean isFinal = new MutableBoolean();
                final int ret = GroupChatClient.get().getGroupMembersBatch(gid, "", 10000, 0, users, isFinal);
                // On a failed fetch, stored members are used when there are any. With none stored,
                // the failure code is reported further down.
                if (ret != 0) {
                    List<GroupMemberVo> list = DatabaseManager.getInstance().getGroupMemberManager().query(gid);
                    if (list != null && list.size() > 0) {
                        Handlers.postMain(new CachedGroupMembersTask(ConversationManager.this, callback, list));
                        return;
                    }
                }
                final List<GroupMemberVo> members = new ArrayList<>();
                // Only a successful fetch is stored. An empty member list still counts as success.
                if (ret == 0) {
                    for (GroupUser user : users) {
                        members.add(new GroupMemberVo().setFromNet(gid, user));
                    }
                    DatabaseManager.getInstance().getGroupMemberManager().refresh(gid, members);
                }
                // Callbacks run on the main thread on every path.
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (ret == 0) {
                            callback.onDataReceived(members);
                        } else {
                            callback.onException(ret, "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Members without a phone in the list get the one stored in the contacts.
     */
    void handleMemberPhone(List<GroupMemberVo> list) {
        // For each member with neither a phone nor a name, the name is taken from the nick saved
        // for that group and user; for group 7 and uid "45" that is the entry "7_45". Members that
        // have a phone, or already a name, are left alone. A null list is ignored.
        if (list == null) {
            return;
        }
        for (GroupMemberVo member : list) {
            if (TextUtils.isEmpty(member.phone)) {
                String nick = getNick(String.valueOf(member.cid), member.uid);
                if (!TextUtils.isEmpty(nick) && TextUtils.isEmpty(member.name)) {
                    member.name = nick;
                }
            }
        }
    }

    @Override
    public void getMembersPhone(String cid, ApiCallback<List<GroupMemberVo>> cb) {
        // Same fetch and fallback as getMembers.
        getMembers(cid, cb);
    }

    @Override
    public void getMembersBySelect(String cid, final ApiCallback<List<UserVo>> ac) {
        getMembers(cid, new ApiCallback<List<GroupMemberVo>>() {
            @Override
            public void onDataReceived(List<GroupMemberVo> obj) {
                // Each member's uid must parse as a long; only the uid and the name are copied.
                List<UserVo> users = new ArrayList<>();
                for (GroupMemberVo member : obj) {
                    UserVo userVo = new UserVo();
                    userVo.uid = Long.parseLong(member.uid);
                    userVo.name = member.name;
                    users.add(userVo);
                }
                ac.onDataReceived(users);
            }

            @Override
            public void onProgress(Object obj, int progress) {
            }

            @Override
            public void onException(int errorCode, String msg) {
                ac.onException(errorCode, msg);
            }
        });
    }

    @Override
    public Completable preloadMembersFromNet(final String cid) {
        // Fetches and stores the members without returning them. The Completable fails with the
        // code when the server call fails.
        return netCompletable(() -> {
            long gid = Long.parseLong(cid);
            ArrayList<GroupUser> users = new ArrayList<>();
            int ret = GroupChatClient.get().getGroupMembersBatch(gid, "", 10000, 0, users, new MutableBoolean());
            if (ret == 0) {
                List<GroupMemberVo> members = new ArrayList<>();
                for (GroupUser user : users) {
                    members.add(new GroupMemberVo().setFromNet(gid, user));
                }
                DatabaseManager.getInstance().getGroupMemberManager().refresh(gid, members);
            }
            return ret;
        });
    }

    @Override
    public void addMember(final long cid, List<IUserVo> userList, ApiCallback<Void> ac) {
        final ArrayList<GroupUser> users = new ArrayList<>();
        for (IUserVo userVo : userList) {
            GroupUser user = new GroupUser();
            user.setUserId(userVo.getUid());
            user.setUserName(userVo.getName());
            users.add(user);
        }
        // Filled by the server call with the ids it reports as absent, and those members are
        // stored as not activated. For example, adding "1" and "2" with "2" absent stores 1 as
        // activated and 2 as not.
        final ArrayList<String> absents = new ArrayList<>();
        netCall(() -> GroupChatClient.get().addMembers(cid, users, new ArrayList<>(), absents), () -> {
            List<GroupMemberVo> members = new ArrayList<>();
            for (GroupUser user : users) {
                user.setIsActivate(!absents.contains(user.getUserId()));
                members.add(new GroupMemberVo().setFromNet(cid, user));
            }
            // Only the added members' rows are written, and the event carries them in
            // addMemberList.
            DatabaseManager.getInstance().getGroupMemberManager().refresh(members);
            EventConversationChange event = new EventConversationChange(String.valueOf(cid));
            event.addMemberList = members;
            EventBus.getDefault().post(event);
        }, ac);
    }

    @Override
    public void kickoutMember(final long cid, final List<GroupMemberVo> mList, ApiCallback<Void> ac) {
        final ArrayList<String> uids = new ArrayList<>();
        for (GroupMemberVo member : mList) {
            uids.add(member.uid);
        }
        netCall(() -> GroupChatClient.get().kickoutMembers(cid, uids), () -> {
            // The kicked members' rows are removed only after the server agrees, and the event
            // lists their uids.
            DatabaseManager.getInstance().getGroupMemberManager().delete(cid, uids);
            EventConversationChange event = new EventConversationChange(String.valueOf(cid));
            event.kickoutMemberIdList = uids;
            EventBus.getDefault().post(event);
        }, ac);
    }

    @Override
    public void quitGroup(final String cid, ApiCallback<Void> ac) {
        netCall(() -> GroupChatClient.get().quitGroup(Long.parseLong(cid)), () -> {
            // deleteConversationImpl already posts a plain event for cid; a second event then
            // carries isQuit.
            deleteConversationImpl(cid, false);
            EventConversationChange event = new EventConversationChange(cid);
            event.isQuit = true;
            EventBus.getDefault().post(event);
        }, ac);
    }

    @Override
    public void destroyGroup(final String cid, ApiCallback<Void> ac) {
        netCall(() -> GroupChatClient.get().destroyGroup(Long.parseLong(cid)), () -> {
            // As in quitGroup, the plain delete event comes first and a second event carries
            // isDetroy.
            deleteConversationImpl(cid, false);
            EventConversationChange event = new EventConversationChange(cid);
            event.isDetroy = true;
            EventBus.getDefault().post(event);
        }, ac);
    }

    @Override
    public void changeTitle(final long orgId, final String title, ApiCallback<Void> ac) {
        netCall(() -> GroupChatClient.get().modifyGroupName(orgId, title), () -> {
            // The held conversation and the stored group are both renamed. With no held
            // conversation the event is posted directly, because refreshGroup ignores null and
            // would post nothing.
            ConversationImpl conversation = mConversationMap.get(String.valueOf(orgId));
            if (conversation != null) {
                conversation.setName(title);
            }
            GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(orgId);
            if (group != null) {
                group.name = title;
                DatabaseManager.getInstance().getGroupManager().refresh(group);
            }
            EventConversationChange event = new EventConversationChange(String.valueOf(orgId));
            event.isModifyName = true;
            if (conversation != null) {
                refreshGroup(conversation, event);
            } else {
                EventBus.getDefault().post(event);
            }
        }, ac);
    }

    @Override
    public void changeNotice(final long orgId, final String notice, ApiCallback<Void> ac) {
        netCall(() -> GroupChatClient.get().modifyGroupNotice(orgId, notice), () -> {
            // Only the group row changes; no event is posted.
            GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(orgId);
            if (group != null) {
                group.notice = notice;
                DatabaseManager.getInstance().getGroupManager().refresh(group);
            }
        }, ac);
    }

    @Override
    public void modifyNick(final long orgId, final String nick, ApiCallback<Void> ac) {
        // The saved nick is the user's own in this group, so getNick with orgId and the user's own
        // id returns it afterwards.
        netCall(() -> GroupChatClient.get().modifyNick(orgId, nick),
                () -> saveNick(String.valueOf(orgId), AccountManager.getInstance().getUserId(), nick), ac);
    }

    @Override
    public Observable<Boolean> setOtherGroupNick(final long groupId, final String nick, String jsonExtra) {
        // Nothing local changes; the caller learns only whether the server accepted.
        return netObservable(() -> GroupChatClient.get().modifyOthrerNick(groupId, jsonExtra, nick));
    }

    @Override
    public void changeCreator(final long orgId, final String newCreator, String adminName, ApiCallback<Void> ac) {
        // Only an event is posted; no local group data changes here.
        netCall(() -> GroupChatClient.get().modifyGroupCreator(orgId, newCreator), () -> {
            EventConversationChange event = new EventConversationChange(String.valueOf(orgId));
            event.isModifyCreator = true;
            EventBus.getDefault().post(event);
        }, ac);
    }

    @Override
    public Completable changeGroupType(final long orgId, final int ctype, final long orgType, final ArrayList<String> adminuids) {
        return netCompletable(() -> GroupChatClient.get().modifyGroupType(orgId, ctype, orgType, adminuids)).doOnComplete(() -> {
            // Runs only after the server accepts, on the subscribing thread.
            GroupVo group = ServiceManager.getInstance().getGroupManager().getGroup(orgId);
            if (group != null) {
                group.type = ctype;
                // orgType is kept only when the new type is 5; any other type resets orgId to 0.
                // So ctype 5 with orgType 88 stores 88, while ctype 3 stores 0.
                group.orgId = ctype == 5 ? orgType : 0;
                DatabaseManager.getInstance().getGroupManager().refresh(group);
            }
            // The admin uids' member rows are removed and, when there are any, listed in
            // kickoutMemberIdList; an empty list puts null there.
            DatabaseManager.getInstance().getGroupMemberManager().delete(orgId, adminuids);
            EventConversationChange event = new EventConversationChange(String.valueOf(orgId));
            event.isModifyType = true;
            event.kickoutMemberIdList = adminuids.isEmpty() ? null : adminuids;
            EventBus.getDefault().post(event);
        });
    }

    @Override
    public void setCanBida(final long cid, final boolean enable, ApiCallback<Void> ac) {
        // No local state is kept for this setting, so there is no success step.
        netCall(() -> GroupChatClient.get().modifyGroupBida(cid, enable), null, ac);
    }

    @Override
    public void setBackMask(final long cid, final boolean set, ApiCallback<Void> cb) {
        netCall(() -> GroupChatClient.get().modifyGroupBackMask(cid, set), null, cb);
    }

    @Override
    public Observable<Boolean> modifyJoinAuth(final long groupId, final boolean isModify) {
        return netObservable(() -> GroupChatClient.get().modifyGroupJoinAuth(groupId, isModify));
    }

    @Override
    public Observable<Boolean> setAutoFeedback(final long groupId, final boolean open) {
        // The server takes the opposite flag: open true sends false.
        return netObservable(() -> GroupChatClient.get().modifyGroupFeedback(groupId, !open));
    }

    @Override
    public Observable<Boolean> modifyJoinOnlyAdmin(final long groupId, final boolean isModify) {
        return netObservable(() -> GroupChatClient.get().modifyGroupJoinOnlyAdmin(groupId, isModify));
    }

    @Override
    public Observable<Boolean> setCanAt(final long groupId, final boolean onOff) {
        // As in setAutoFeedback the flag is inverted: onOff true sends false.
        return netObservable(() -> GroupChatClient.get().modifyGroupAt(groupId, !onOff));
    }

    @Override
    public void setOnlyShowNick(final long groupId, final boolean set, ApiCallback<Void> ac) {
        netCall(() -> GroupChatClient.get().modifyUserShowOrder(groupId, set), null, ac);
    }

    @Override
    public Completable setGag(final long cid, List<GroupMemberVo> mids, final boolean set) {
        final ArrayList<String> uids = new ArrayList<>();
        for (GroupMemberVo member : mids) {
            uids.add(member.uid);
        }
        // The caller's member objects are marked only after the server agrees, and are then stored
        // from a copy of the list.
        return netCompletable(() -> GroupChatClient.get().gagGroupMember(cid, uids, set)).doOnComplete(() -> {
            for (GroupMemberVo member : mids) {
                member.isGag = set;
            }
            DatabaseManager.getInstance().getGroupMemberManager().refresh(new ArrayList<>(mids));
        });
    }

    @Override
    public Observable<Boolean> getGroupGag(final long groupId) {
        return Observable.create(emitter -> {
            ArrayList<Long> gids = new ArrayList<>();
            ArrayList<Long> gids2 = new ArrayList<>();
            // Emits true when groupId is in the second list the server fills.
            int ret = GroupChatClient.get().getUserGagGroups(gids, gids2);
            if (ret == 0) {
                emitter.onNext(gids2.contains(groupId));
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    @Override
    public Completable setAddGroup(final boolean onoff) {
        return netCompletable(() -> GroupChatClient.get().setUserJoinControl(onoff));
    }

    @Override
    public Observable<Boolean> getAddGroup() {
        return Observable.create(emitter -> {
            MutableBoolean allow = new MutableBoolean();
            int ret = GroupChatClient.get().getUserJoinControl(allow);
            if (ret == 0) {
                emitter.onNext(allow.get());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    @Override
    public Observable<Boolean> passJoinApply(final JoinGroupEntity apply) {
        return netObservable(() -> GroupChatClient.get().passJoinApply(apply.getGroupId(), apply.getUid(), new MutableLong()));
    }

    @Override
    public Observable<Boolean> delGroupJoinMsg(final long orgId, final String accountId) {
        return netObservable(() -> GroupChatClient.get().delJoinApply(orgId, accountId, new MutableLong()));
    }

    @Override
    public Completable addJoinGroup(final long cid, final String postScript) {
        // The user's own id joins with postScript. The empty last argument is the slot where
        // joinByCode passes its code.
        return netCompletable(() -> GroupChatClient.get().joinGroup(cid, AccountManager.getInstance().getUserId(), postScript, ""));
    }

    @Override
    public Observable<List<JoinGroupEntity>> getJoinGroupMessage() {
        // Read from the database only; syncJoinGroupMsg fills it from the server.
        return DatabaseManager.getInstance().getGroupJoinManager().query();
    }

    @Override
    public void clearUnreadMessage(final String cid, final int type, final long currentMid) {
        ConversationImpl conversation = mConversationMap.get(cid);
        if (conversation != null) {
            // The local count drops to 0 and the event goes out at once. The server is told later,
            // in the background, and its result is unchecked.
            conversation.setUnreadCount(0);
            refreshGroup(conversation, new EventConversationChange(cid));
        }
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                // Type 2 is a group, whose cid must parse as a long; any other type goes to the
                // single chat call.
                if (type == 2) {
                    GroupChatClient.get().clearGroupUnreadMsgCount(Long.parseLong(cid), currentMid);
                } else {
                    SingleChatClient.get().clearUnreadMsgCount(cid, currentMid);
                }
            }
        });
    }

    @Override
    public void clearUnreadConversation(String cid) {
        ConversationImpl conversation = mConversationMap.get(cid);
        if (conversation != null) {
            // Passes 0 as currentMid. A conversation that is not held is skipped, including the
            // server call.
            clearUnreadMessage(cid, conversation.getConversationType(), 0);
        }
    }

    @Override
    public void getUnreadMembers(final String cid, final long mid, final ApiCallback<UnreadMemberVo> cb) {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final ArrayList<GroupUser> read = new ArrayList<>();
                final ArrayList<GroupUser> unread = new ArrayList<>();
                // Both lists are converted on the main thread, and cb must not be null.
                final int ret = GroupChatClient.get().getGroupMsgUnreadInfo(Long.parseLong(cid), mid, read, unread,
                        new MutableBoolean(), new MutableBoolean());
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (ret == 0) {
                            UnreadMemberVo vo = new UnreadMemberVo();
                            vo.setReadList(toMembers(cid, read));
                            vo.setUnreadList(toMembers(cid, unread));
                            cb.onDataReceived(vo);
                        } else {
                            cb.onException(ret, "");
                        }
                    }
                });
            }
        });
    }

    private static List<GroupMemberVo> toMembers(String cid, List<GroupUser> users) {
        List<GroupMemberVo> list = new ArrayList<>();
        // cid must be numeric; every user gets that group id.
        long gid = Long.parseLong(cid);
        for (GroupUser user : users) {
            list.add(new GroupMemberVo().setFromNet(gid, user));
        }
        return list;
    }

    @Override
    public void createConversation(List<IUserVo> iUserVos, String title, int type, long orgId, final ApiCallback<String> acParse) {
        // Runs the Observable on an io thread and posts both outcomes to the main thread. A
        // failure that is not an AceException reports code -1 with its message.
        createConversation(iUserVos, title, type, orgId).subscribeOn(Schedulers.io()).subscribe(gid -> {
            Handlers.postMain(() -> acParse.onDataReceived(String.valueOf(gid)));
        }, e -> Handlers.postMain(() -> acParse.onException(e instanceof AceException ? ((AceException) e).getCode() : -1, e.getMessage())));
    }

    @Override
    public Observable<Long> createConversation(final List<IUserVo> iUserVos, final String title, final int groupType, final long orgId) {
        return Observable.create(emitter -> {
            ArrayList<GroupUser> users = new ArrayList<>();
            for (IUserVo userVo : iUserVos) {
                GroupUser user = new GroupUser();
                user.setUserId(userVo.getUid());
                user.setUserName(userVo.getName());
                users.add(user);
            }
            MutableLong gid = new MutableLong();
            // gid is filled by the server on success.
            int ret = GroupChatClient.get().createGroup(title, users, groupType, new ArrayList<>(), orgId, gid,
                    new MutableString(), new ArrayList<>());
            if (ret == 0) {
                // the new group joins the user's groups before its chat opens
                fetchGroups(String.valueOf(gid.get()));
                // Emitted only after fetchGroups returns, which blocks until the groups are
                // stored.
                emitter.onNext(gid.get());
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    /** The user's groups fetched and stored, then the lists told of the group (cid) once the rows are written: the 群组 page reads them from the database. */
    static void fetchGroups(String cid) {
        // Blocks the calling thread until the groups are fetched, so it runs inside background
        // work: createConversation, joinByCode and syncDepartmentGroups call it there.
        ServiceManager.getInstance().getGroupManager().getGroupsFromNet(false).blockingSubscribe();
        EventConversationChange event = new EventConversationChange(cid);
        event.isCreateGroup = true;
        DbHelper.getInstance().getDBHandler().post(() -> EventBus.getDefault().post(event));
    }

    @Override
    public Observable<List<GroupUser>> checkGroupMember(final long groupId, final long orgId) {
        return Observable.create(emitter -> {
            ArrayList<GroupUser> users = new ArrayList<>();
            int ret = GroupChatClient.get().checkGroup4Org(groupId, orgId, users);
            if (ret == 0) {
                emitter.onNext(users);
                emitter.onComplete();
            } else {
                emitter.onError(new AceException(ret));
            }
        });
    }

    @Override
    public Completable sendVoice(final long orgId, final long duration) {
        return netCompletable(() -> GroupChatClient.get().sendMsgVoice(orgId, duration));
    }

    @Override
    public void saveDraft(String cid, int type, String draft, String atMids) {
        ConversationImpl conversation = mConversationMap.get(cid);
        // The draft is stored for any cid, held or not; only a held conversation posts an event.
        SharePrefsManager.getInstance().putString("draft_" + cid, draft);
        SharePrefsManager.getInstance().putString("draft_at_" + cid, atMids);
        if (conversation != null) {
            EventBus.getDefault().post(new EventConversationChange(cid));
        }
    }

    @Override
    public void refreshMail(MessageVo mailVo) {
        // A mail with no cid is filed under MAIL_CID, and the message itself is changed to carry
        // that cid.
        if (TextUtils.isEmpty(mailVo.cid)) {
            mailVo.cid = IConversation.MAIL_CID;
        }
        // The same enter-then-quit pattern as setSingleTopImpl: the conversation is created as
        // type 1 when missing, then given the mail as its last message and stored.
        ConversationImpl conversation = (ConversationImpl) enter(mailVo.cid, mailVo.name, 1);
        quit(mailVo.cid);
        conversation.setLastMessage(mailVo);
        refreshGroup(conversation, new EventConversationChange(mailVo.cid));
    }

    @Override
    public void clearMailConversation() {
        // Iterates a copy because deleteConversationImpl removes entries while the loop runs. A
        // conversation counts as mail when its last message is TYPE_NEW_MAIL.
        for (ConversationImpl conversation : new ArrayList<>(mConversationMap.values())) {
            MessageVo last = conversation.getLastMessage();
            if (last != null && last.type == MessageVo.TYPE_NEW_MAIL) {
                deleteConversationImpl(conversation.getCid(), false);
            }
        }
    }

    @Override
    public Observable<List<MessageVo>> loadMsgbox(String cid) {
        return loadMsgbox(cid, 0);
    }

    @Override
    public Observable<List<MessageVo>> loadMsgbox(final String cid, final long beginid) {
        return Observable.create(emitter -> {
            // cid may list several message boxes joined by commas; "a,b" queries both.
            List<String> cids = Arrays.asList(cid.split(","));
            // A beginid above 0 continues from that point, and 0 or less reads the first page;
            // each page holds 20. A null result becomes an empty list.
            List<MessageVo> list = beginid > 0
                    ? DatabaseManager.getInstance().getSingleMessageManager().queryAppMsgByTime(cids, beginid, 20)
                    : DatabaseManager.getInstance().getSingleMessageManager().queryAppMsg(cids, 20);
            emitter.onNext(list == null ? new ArrayList<>() : list);
            emitter.onComplete();
        });
    }

    @Override
    public void delDepartmentGroup(final long orgId, final long deptId, final ApiCallback<Long> ac) {
        longCall(() -> {
            MutableLong resp = new MutableLong();
            int ret = DepartmentGroupCenterClient.get().delDepartmentGroup(orgId, deptId, resp);
            // The local group is looked up only on success. When found, it leaves the group cache
            // and its conversation is deleted locally. The server code and resp are returned as
            // the pair longCall expects.
            GroupVo group = ret == 0 ? ServiceManager.getInstance().getGroupManager().isExists(orgId, deptId) : null;
            if (group != null) {
                ServiceManager.getInstance().getGroupManager().removeFromCache(group.cid);
                deleteConversationImpl(String.valueOf(group.cid), false);
            }
            return new long[]{ret, resp.get()};
        }, ac);
    }

    private interface LongCall {
        long[] call();
    }

    /**
     * Runs a server call that answers a code and a number; the number goes to ac on code 0.
     */
    private void longCall(final LongCall call, final ApiCallback<Long> ac) {
        // result[0] is the code, cast to int for onException; result[1] reaches ac only when the
        // code is 0. ac must not be null.
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                final long[] result = call.call();
                Handlers.postMain(new Runnable() {
                    @Override
                    public void run() {
                        if (result[0] == 0) {
                            ac.onDataReceived(result[1]);
                        } else {
                            ac.onException((int) result[0], "");
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches the ids of the department groups the user is in and marks those groups so.
     */
    @Override
    public void getDepartmentGroups() {
        AsyncTask.start(this::syncDepartmentGroups);
    }

    /** As getDepartmentGroups, on this thread: one not on the phone yet is fetched with the user's groups, marked as it arrives. */
    private void syncDepartmentGroups() {
        // Asks only for changes since the stored version. A failed call stores nothing, so the
        // next run asks from the same point.
        ArrayList<Long> gids = new ArrayList<>();
        MutableLong version = new MutableLong();
        long from = SharePrefsManager.getInstance().getLong("department_groups_version", 0L);
        if (DepartmentGroupCenterClient.get().getDepartmentGroups(from, 0, gids, version) != 0) {
            return;
        }
        List<Long> known = departmentGroups();
        String missing = null;
        // Each returned id joins the stored list if it is new. A locally known group not yet
        // marked gets type 2 and is saved. An unknown one goes into missing, which keeps only the
        // last such id: with ids 5 and 9 both unknown it holds "9". fetchGroups fetches every
        // group either way, but its event names only that id.
        for (Long gid : gids) {
            if (!known.contains(gid)) {
                known.add(gid);
            }
            GroupVo groupVo = ServiceManager.getInstance().getGroupManager().getGroup(gid);
            if (groupVo == null) {
                missing = String.valueOf(gid);
            } else if (!groupVo.isDepartmentGroup()) {
                groupVo.type = 2;
                DatabaseManager.getInstance().getGroupManager().refresh(groupVo);
            }
        }
        // The list and the new version are saved before fetchGroups, so a group arriving in that
        // fetch can be checked against them.
        SharePrefsManager.getInstance().putString("department_groups", Jsons.toJson(known));
        SharePrefsManager.getInstance().putLong("department_groups_version", version.get());
        if (missing != null) {
            fetchGroups(missing);
        }
    }

    /** The ids of the department and org groups getDepartmentGroups has named: GroupManager marks each as it arrives. */
    public List<Long> departmentGroups() {
        // Stored as JSON in shared preferences; with nothing stored, "[]" gives an empty list.
        return Jsons.fromJson(SharePrefsManager.getInstance().getString("department_groups", "[]"),
                new DepartmentGroupIdsTypeToken(this).getType());
    }

    @Override
    public void createDepartmentGroup(final long orgId, final long deptId, final ApiCallback<Long> ac) {
        longCall(() -> {
            MutableLong affected = new MutableLong();
            MutableLong groupId = new MutableLong();
            int ret = DepartmentGroupCenterClient.get().createDepartmentGroup(orgId, deptId, affected, groupId);
            if (ret == 0) {
                // the group made joins the user's groups, marked, before the screen is told
                syncDepartmentGroups();
            }
            // groupId reaches ac only after syncDepartmentGroups has run on this same background
            // thread.
            return new long[]{ret, groupId.get()};
        }, ac);
    }

    /**
     * The group's base information and members, fresh from the server; the members are stored.
     */
    @Override
    public Observable getGroupDetail(final String cid) {
        return Observable.create(emitter -> {
            long gid = Long.parseLong(cid);
            GroupRenewInfo info = new GroupRenewInfo();
            ArrayList<GroupUser> users = new ArrayList<>();
            // On a non-zero code the Observable errors and nothing is stored.
            int ret = GroupChatClient.get().getGroupInfo(gid, 0, info, new MutableBoolean(), users, new ArrayList<>());
            if (ret != 0) {
                emitter.onError(new AceException(ret));
                return;
            }
            DatabaseManager.getInstance().getGroupMemberManager().refresh(gid, toMembers(cid, users));
            emitter.onNext(info);
            emitter.onComplete();
        });
    }

    @Override
    public void refreshMatchContacts() {
    }

    /**
     * The mail conversation shows the mailbox's unread count.
     */
    @Override
    public void refreshMailUnReadCount(int unreadCount) {
        ConversationImpl conversation = mConversationMap.get(IConversation.MAIL_CID);
        if (conversation != null) {
            // Only a held mail conversation changes; otherwise the count is dropped.
            conversation.setUnreadCount(unreadCount);
            refreshGroup(conversation, new EventConversationChange(IConversation.MAIL_CID));
        }
    }

    /**
     * A new call record refreshes the phone notice conversation.
     */
    @Override
    public void refreshPhoneRecord(IPhoneRecordVo vo) {
        ConversationImpl conversation = mConversationMap.get(IConversation.PHONE_CID);
        if (conversation != null) {
            // The conversation itself is unchanged; it is stored again and its event is posted.
            refreshGroup(conversation, new EventConversationChange(IConversation.PHONE_CID));
        }
    }

    /**
     * 0 when the person is not masked, 1 when the user masked them, 2 when the company did.
     */
    @Override
    public Observable<Integer> getSingleMask(final String cid) {
        return Observable.create(emitter -> {
            MutableBoolean self = new MutableBoolean();
            MutableBoolean company = new MutableBoolean();
            int ret = OfflineMsgClient.get().getUserMask(cid, self, company);
            if (ret != 0) {
                emitter.onError(new AceException(ret));
                return;
            }
            // The user's own mask wins, so both set gives 1.
            emitter.onNext(self.get() ? 1 : company.get() ? 2 : 0);
            emitter.onComplete();
        });
    }

    @Override
    public Observable<Boolean> setSingleMask(final String cid, final boolean set) {
        return netObservable(() -> OfflineMsgClient.get().setUserMask(cid, set));
    }

    /**
     * Fetches the join applications of the groups the user created and stores them.
     */
    @Override
    public void syncJoinGroupMsg() {
        AsyncTask.start(new Runnable() {
            @Override
            public void run() {
                List<GroupVo> groups = DatabaseManager.getInstance().getGroupManager().query();
                if (groups == null) {
                    return;
                }
                String me = AccountManager.getInstance().getUserId();
                List<JoinGroupEntity> entities = new ArrayList<>();
                for (GroupVo groupVo : groups) {
                    // Only groups the user created are queried; with no signed-in user id, every
                    // group is skipped.
                    if (me == null || !me.equals(groupVo.createId)) {
                        continue;
                    }
                    ArrayList<JoinGroupApplyInfo> applies = new ArrayList<>();
                    // A failed request for one group skips that group, and the rest still run.
                    if (GroupChatClient.get().checkJoinApply(groupVo.cid, new MutableLong(), applies) != 0) {
                        continue;
                    }
                    for (JoinGroupApplyInfo apply : applies) {
                        entities.add(new JoinGroupEntity(null, apply.getName(), apply.getGroupName(), apply.getSrcName(),
                                apply.getUid(), apply.getStatus(), apply.getGroupId(), apply.getCreateTime()));
                    }
                }
                // All applications are inserted in one call, and nothing is inserted when none
                // came.
                if (!entities.isEmpty()) {
                    DatabaseManager.getInstance().getGroupJoinManager().insert(entities);
                }
            }
        });
    }

    @Override
    public void passGetBasicInfo(long orgId, String code, ApiCallback<GroupVo> ac) {
        // The empty second argument and the code are passed straight to the group manager.
        ServiceManager.getInstance().getGroupManager().getBasicInfo(orgId, "", code, ac);
    }

    @Override
    public void joinByCode(GroupVo gvo, String code, String nickname, ApiCallback<Void> ac) {
        netCall(() -> {
            // The nickname goes in the slot addJoinGroup uses for its postscript, and the code
            // goes last.
            int ret = GroupChatClient.get().joinGroup(gvo.cid, AccountManager.getInstance().getUserId(), nickname, code);
            if (ret == 0) {
                // the group joins the user's groups before its chat opens, as one made here does
                fetchGroups(String.valueOf(gvo.cid));
            }
            return ret;
        }, null, ac);
    }

    /**
     * Fetches up to 20 messages of the given message boxes after extraInfo from the server.
     */
    @Override
    public Observable<List<MessageVo>> loadMsgboxFromNet(final ArrayList<String> cidlist, final long extraInfo) {
        return Observable.create(emitter -> {
            ArrayList<OfflineMsgRecord> records = new ArrayList<>();
            // Up to 20 records after extraInfo across all listed boxes. OfflineMsgManager converts
            // each record and appends it to list.
            int ret = OfflineMsgClient.get().getBusinessMsgs(cidlist, extraInfo, 20, records, new MutableBoolean());
            if (ret != 0) {
                emitter.onError(new AceException(ret));
                return;
            }
            List<MessageVo> list = new ArrayList<>();
            for (OfflineMsgRecord record : records) {
                OfflineMsgManager.getSingleMessageVo(record.getFromUserId(), record, list, null, null, null);
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    @Override
    public void setMessageWork(boolean onOff) {
        SharePrefsManager.getInstance().putBoolean("message_work", onOff);
    }

    @Override
    public Completable sycSingleNotifivation() {
        // The main screen subscribes on its own thread: the call goes to an io thread.
        return Completable.create(emitter -> {
            ArrayList<String> muted = new ArrayList<>();
            int ret = IosTokenClient.get().getMuteUsersByMe(muted, new ArrayList<>());
            // On a failed call nothing local changes. onErrorComplete below turns the error into
            // completion, so subscribers never see it.
            if (ret != 0) {
                emitter.onError(new AceException(ret));
                return;
            }
            List<Single> stored = DatabaseManager.getInstance().getSingleManager().query();
            for (Single single : stored != null ? stored : new ArrayList<Single>()) {
                // First pass: a chat stored as muted that the server no longer lists is unmuted
                // locally.
                if (Boolean.TRUE.equals(single.getIsNotification()) && !muted.contains(single.getCid())) {
                    setSingleNotificationImpl(single.getCid(), false); // unmuted on another phone
                }
            }
            // Second pass: every cid the server lists is muted, whether or not it was stored
            // before.
            for (String cid : muted) {
                setSingleNotificationImpl(cid, true); // muted
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).onErrorComplete();
    }

    @Override
    public Completable sendSMS(final long orgId, final String ct, final ArrayList<String> mids) {
        // The sender name is the account's own; mids and ct are passed on unchanged.
        return netCompletable(() -> ClientSmsClient.get().sendSms(orgId, AccountManager.getInstance().getName(), mids, 1, ct));
    }

    /**
     * Stores an emoji reply pushed for a single chat message and tells the open chat.
     */
    @Override
    public void insertEmojiForPush(byte[] content, String sendId, String sendName, long emojiId, long timestamp) {
        EmojiMessage emojiMessage = new EmojiMessage();
        // Content that does not unpack into an EmojiMessage is dropped, and no event is posted.
        if (PackData.string2Struct(content, emojiMessage)) {
            DatabaseManager.getInstance().getConversationManager().insert(emojiMessage, sendId, sendName, emojiId, timestamp);
            EventBus.getDefault().post(new EventConversationChange(sendId));
        }
    }

    @Override
    public void junge(String cid, int type, String content, String extra, ApiCallback<Void> ac) {
        final FeedbackVo vo = new FeedbackVo();
        // The cid, content and extra are joined by spaces, e.g. "123 spam pic"; a null extra
        // appears as the text "null".
        vo.setContent(cid + " " + content + " " + extra);
        vo.setType(type);
        vo.setUid(AccountManager.getInstance().getUserId());
        vo.setModel(Build.MODEL);
        vo.setOs("Android " + Build.VERSION.RELEASE);
        vo.setAppVer(BuildConfig.VERSION_NAME);
        netCall(() -> FeedbackServiceClient.get().addFeedback(vo), null, ac);
    }

    /**
     * The customer service conversation shows the unread count kept on the server.
     */
    @Override
    public void getKefuUnread() {
        AsyncTask.start(() -> {
            MutableInteger count = new MutableInteger();
            ConversationImpl conversation = mConversationMap.get(CID_KEFU);
            // Runs on a background thread, so refreshGroup's write and event happen off the main
            // thread. A failed call or a missing customer service conversation changes nothing.
            if (OfflineMsgClient.get().getOfflineMsgCount(count) == 0 && conversation != null) {
                conversation.setUnreadCount(count.get());
                refreshGroup(conversation, new EventConversationChange(CID_KEFU));
            }
        });
    }
}
