/*
 * Keeps an in-memory map of groups, keyed by cid, in front of the database group table, and feeds
 * each group's name and member names into the group search index. getGroupFromCache rebuilds the
 * map from the database rows, keeping objects already in the map. getGroupsFromNet fetches joined
 * groups changed since a stored version, or all of them when forced, and handleGroup writes them
 * to the map, the database and any matching conversations. The mFullGroupList flag is set by the
 * fetch just before it emits, and handleGroup reads it in the map step to decide whether to
 * rebuild the map and drop stale secure conversations. getGroup and isExists fall back to the
 * database and cache what they find there.
 */
package com.belrebex.qoffice.biz.contacts.data.impl;

import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.utils.ApiCallback;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.search.EntryManager;
import com.belrebex.core.utils.FrameworkUtils;
import com.belrebex.protocol.groupchat.GetGroupBaseInfoCallback;
import com.belrebex.protocol.groupchat.GroupChatClient;
import com.belrebex.protocol.groupstruct.GroupInfo;
import com.belrebex.protocol.groupstruct.GroupUser;
import com.belrebex.qoffice.biz.contacts.data.IGroupManager;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.data.impl.ConversationManager;
import com.belrebex.qoffice.biz.im.model.GroupVo;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class GroupManager extends BaseManager implements IGroupManager {

    /**
     * Keyed by group cid. It is a concurrent map because it is read and rewritten from observable
     * subscribers as well as from plain calls such as getGroup.
     */
    private ConcurrentHashMap<Long, GroupVo> mCacheMap = new ConcurrentHashMap<>();

    /**
     * Starts true. After each successful fetch it is true only if that request began from version
     * 0, meaning the result is the whole joined-group list rather than a change set.
     */
    private volatile boolean mFullGroupList = true;

    /**
     * Replaces any map entry with the same cid, writes the group through to the database and adds
     * its search entry. The search entry is skipped when the group name is empty.
     */
    public void addToCache(GroupVo groupVo) {
        mCacheMap.put(groupVo.cid, groupVo);
        DatabaseManager.getInstance().getGroupManager().refresh(groupVo);
        addGroupEntry(groupVo);
    }

    @Override
    public void removeFromCache(long gid) {
        mCacheMap.remove(gid);
        DatabaseManager.getInstance().getGroupManager().delete(gid);
    }

    @Override
    public GroupVo getSecurityGroup(String uid) {
        List<GroupVo> groupVos = DatabaseManager.getInstance().getGroupManager().querySecurity();
        if (groupVos != null && groupVos.size() > 0) {
            for (GroupVo groupVo : groupVos) {
                if (groupVo.memberCount == 2 && groupVo.members != null && groupVo.members.size() == 2) {
                    for (GroupUser user : groupVo.members) {
                        if (user.getUserId().equals(uid)) {
                            return groupVo;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public Observable<List<GroupVo>> getGroupFromCache() {
        return Observable.create(new ObservableOnSubscribe<List<GroupVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GroupVo>> e) {
                // The database decides which groups exist. A row whose cid is already cached is
                // replaced by the cached object, so objects already handed out from the map are
                // the ones returned.
                List<GroupVo> groups = DatabaseManager.getInstance().getGroupManager().query();
                if (CollectionsUtil.isEmpty(groups)) {
                    mCacheMap.clear();
                    e.onNext(new ArrayList<>());
                } else {
                    List<GroupVo> list = new ArrayList<>();
                    for (GroupVo groupVo : groups) {
                        if (mCacheMap.containsKey(groupVo.cid)) {
                            list.add(mCacheMap.get(groupVo.cid));
                        } else {
                            list.add(groupVo);
                        }
                    }
                    // Clearing before refilling drops map entries for groups no longer in the
                    // database. An empty query empties the map in the branch above.
                    mCacheMap.clear();
                    for (GroupVo groupVo : list) {
                        mCacheMap.put(groupVo.cid, groupVo);
                    }
                    e.onNext(list);
                }
                // Completes after exactly one onNext on both branches, so subscribers always get a
                // list, possibly empty.
                e.onComplete();
            }
        });
    }

    @Override
    public Observable<List<GroupVo>> getGroupsFromNet(final boolean force) {
        return Observable.create(new ObservableOnSubscribe<List<GroupInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GroupInfo>> e) {
                // With no connection the observable completes without emitting, so the map step
                // never runs and neither the cache nor the stored version changes.
                if (isThereInternetConnection()) {
                    MutableBoolean complete = new MutableBoolean();
                    // The stored version makes the server return only changes. For example, with a
                    // stored version of 57 the request asks for changes since 57; with force the
                    // version becomes 0 and the whole list is requested.
                    long version = SharePrefsManager.getInstance().getLong("group_version_new");
                    if (force) {
                        version = 0;
                    }
                    ArrayList<GroupInfo> arrayList = new ArrayList<>();
                    MutableLong nextVersion = new MutableLong();
                    // The call returns a status code and fills arrayList and nextVersion through
                    // the passed holders before it returns.
                    int code = GroupChatClient.get().getJoinedGroups(version, 1, 0, complete, arrayList, nextVersion);
                    // The version advances and the list is emitted only on code 0, so a failed
                    // call never reaches handleGroup.
                    if (code == 0) {
                        SharePrefsManager.getInstance().putLong("group_version_new", nextVersion.get());
                        // Set before onNext so that handleGroup, which runs in the map step for
                        // this same emission, sees the flag for this batch.
                        mFullGroupList = version == 0;
                        e.onNext(arrayList);
                    }
                }
                e.onComplete();
            }
        }).map(new Function<List<GroupInfo>, List<GroupVo>>() {
            @Override
            public List<GroupVo> apply(List<GroupInfo> groupInfos) {
                // Updates the cache, the database and the conversations first, then adds a search
                // entry for each fetched group.
                List<GroupVo> groups = handleGroup(groupInfos);
                for (GroupInfo groupInfo : groupInfos) {
                    addGroupEntry(groupInfo);
                }
                return groups;
            }
        });
    }

    /**
     * When a full list was fetched, treats infos as the full joined-group set: the map is rebuilt
     * from it alone, so an empty list empties the cache and leaves no secure conversations. An
     * incremental list only updates the groups it contains.
     */
    private List<GroupVo> handleGroup(List<GroupInfo> infos) {
        ConversationManager conversationManager = (ConversationManager) ServiceManager.getInstance().getConversationManager();
        List<GroupVo> groups = new ArrayList<>();
        List<ConversationImpl> list = new ArrayList<>();
        if (mFullGroupList) {
            // On a full list the map is rebuilt from this batch alone. The secure-conversation
            // check below relies on the map then holding exactly the joined groups.
            mCacheMap.clear();
        }
        if (infos != null && infos.size() > 0) {
            // Read once per batch and then checked for every group.
            List<Long> departmentGroups = conversationManager.departmentGroups();
            for (GroupInfo groupInfo : infos) {
                GroupVo groupVo = new GroupVo();
                groupVo.setFromNet(groupInfo);
                // the picked background (设置聊天背景) is the phone's own: the server keeps none
                GroupVo kept = DatabaseManager.getInstance().getGroupManager().query(groupInfo.getGroupId());
                if (kept != null) {
                    groupVo.chatBackgroud = kept.chatBackgroud;
                }
                // a department's or the org's group, as getDepartmentGroups named it
                if (departmentGroups.contains(groupVo.cid) && !groupVo.isDepartmentGroup()) {
                    groupVo.type = 2;
                }

                // Conversations are looked up by the group id as a string. Only existing ones are
                // updated, and they are collected so refreshGroups is called once at the end.
                ConversationImpl conversation = (ConversationImpl) conversationManager.getConversation(String.valueOf(groupInfo.getGroupId()));
                if (conversation != null) {
                    conversation.setFromGroup(groupVo);
                    list.add(conversation);
                }

                groups.add(groupVo);
                mCacheMap.put(groupVo.cid, groupVo);
            }
            // One batched database write for all fetched groups.
            DatabaseManager.getInstance().getGroupManager().refresh(groups);
        }

        // Drop secure group conversations whose group is no longer joined
        List<ConversationImpl> conversations = conversationManager.getConversations();
        List<String> deleteList = new ArrayList<>();
        for (IConversation conver : conversations) {
            // Only a full list shows which groups were left, so an incremental batch never deletes
            // conversations here.
            if (mFullGroupList && conver.getConversationType() == 2 && conver.isSecurit()) {
                // The conversation cid is a string and is parsed to a Long to match the map's
                // keys.
                if (!mCacheMap.containsKey(Long.valueOf(conver.getCid()))) {
                    deleteList.add(conver.getCid());
                }
            }
        }
        if (deleteList.size() > 0) {
            conversationManager.deleteConversation(deleteList);
        }
        if (list.size() > 0) {
            conversationManager.refreshGroups(list);
        }

        return groups;
    }

    @Override
    public void getBasicInfo(final long gid, String passport, String code, final ApiCallback<GroupVo> callback) {
        GroupChatClient.get().async_getGroupBaseInfo(gid, code, passport, 500, new GetGroupBaseInfoCallback() {
            @Override
            protected void process(final int i, final GroupInfo groupInfo) {
                if (FrameworkUtils.handleIMCode(i, callback)) {
                    Handlers.postMain(new Runnable() {
                        @Override
                        public void run() {
                            GroupVo groupVo = new GroupVo();
                            groupVo.setFromNet(groupInfo);
                            callback.onDataReceived(groupVo);
                        }
                    });
                }
            }
        });
    }

    @Override
    public GroupVo getGroup(long gid) {
        GroupVo groupVo = mCacheMap.get(gid);
        if (groupVo == null) {
            groupVo = DatabaseManager.getInstance().getGroupManager().query(gid);
            if (groupVo != null) {
                mCacheMap.put(gid, groupVo);
            }
        }
        return groupVo;
    }


    // Names not starting with a Chinese character sort first, then by collation
    public static Comparator<GroupVo> tribeComparator = new Comparator<GroupVo>() {

        // Collator for the default locale, used only when both names fall in the same
        // first-character bucket.
        private final Collator collator = Collator
                .getInstance();

        @Override
        public int compare(GroupVo o1, GroupVo o2) {
            // An empty name sorts first; two empty names compare equal.
            if (TextUtils.isEmpty(o1.name)) {
                return TextUtils.isEmpty(o2.name) ? 0 : -1;
            }
            if (TextUtils.isEmpty(o2.name)) {
                return 1;
            }
            // Only the first character picks the bucket. For example, if isChinese reports the
            // first character of "Alpha" as non-Chinese and the other name's first character as
            // Chinese, the result is -1 whatever the collation says.
            final char name1 = o1.name.charAt(0);
            final char name2 = o2.name.charAt(0);

            boolean isEnglish1 = !CommonUtils.isChinese(name1);
            boolean isEnglish2 = !CommonUtils.isChinese(name2);

            if (isEnglish1) {
                if (!isEnglish2) {
                    return -1;
                }
            } else if (isEnglish2) {
                return 1;
            }

            // Both names are in the same bucket, so locale collation decides.
            return collator.compare(o1.name, o2.name);
        }
    };


    /**
     * Builds the indexed text as the name, a "|", then the non-empty avatar user names joined by
     * "|". For example, name "Team" with users A, an empty name and B gives "Team|A|B", and a
     * group with no named users gives "Team|". Groups with an empty name are not indexed.
     */
    private void addGroupEntry(GroupInfo groupInfo) {
        StringBuilder nameBuilder=new StringBuilder();
        nameBuilder.append(groupInfo.getGroupName());
        nameBuilder.append("|");
        ArrayList<GroupUser> users = groupInfo.getAvatarUser();
        if(users != null && users.size() > 0) {
            List<String> names = new ArrayList<>();
            for (GroupUser user : users) {
                if(!TextUtils.isEmpty(user.getUserName())){
                    names.add(user.getUserName());
                }
            }
            if (names.size() > 0) {
                Joiner.on("|").appendTo(nameBuilder, names);
            }
        }
        if (TextUtils.isEmpty(groupInfo.getGroupName())) {
            return;
        }
        EntryManager.INSTANCE.getGroupEntryManager().addEntry(groupInfo.getGroupId(),nameBuilder.toString() , false);
    }

    /**
     * Same as the GroupInfo overload, but it takes the member list and cid from a cached GroupVo.
     */
    private void addGroupEntry(GroupVo groupVo) {
        StringBuilder nameBuilder=new StringBuilder();
        nameBuilder.append(groupVo.name);
        nameBuilder.append("|");
        List<GroupUser> users = groupVo.members;
        if(users != null && users.size() > 0) {
            List<String> names = new ArrayList<>();
            for (GroupUser user : users) {
                if(!TextUtils.isEmpty(user.getUserName())){
                    names.add(user.getUserName());
                }
            }
            if (names.size() > 0) {
                Joiner.on("|").appendTo(nameBuilder, names);
            }
        }
        if (TextUtils.isEmpty(groupVo.name)) {
            return;
        }
        EntryManager.INSTANCE.getGroupEntryManager().addEntry(groupVo.cid, nameBuilder.toString(), false);
    }

    @Override
    public GroupVo isExists(long orgId, long departmentId) {
        Collection<GroupVo> list = mCacheMap.values();
        for (GroupVo g : list) {
            if (g.orgId > 0 && g.orgId == orgId && g.departmentId == departmentId) {
                return g;
            }
        }

        List<GroupVo> groups = DatabaseManager.getInstance().getGroupManager().query(orgId, departmentId);
        if (groups != null && groups.size() > 0) {
            for (GroupVo g : groups) {
                mCacheMap.put(g.cid, g);
                if (g.orgId > 0 && g.orgId == orgId && g.departmentId == departmentId) {
                    return g;
                }
            }
        }

        return null;
    }

    @Override
    public void clear() {
        mCacheMap.clear();
    }
}
