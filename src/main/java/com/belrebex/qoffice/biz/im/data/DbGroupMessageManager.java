/*
 * Stores group chat messages, reads them back as MessageVo objects, and feeds messages of type 1
 * into the group message search index. Writes are posted to the Handler given at construction and
 * run in order on its thread. Queries, and refreshFromClound when called directly, run on the
 * calling thread. Deletion is usually soft: the row stays with isDelete set, so each query filters
 * on IsDelete, and refreshFromClound skips such rows so a later sync does not bring the message
 * back. Rows with isClound set, which were added from an offline fetch, are left out of the normal
 * conversation queries (queryByCid, queryByTime and queryByMid) until a later sync clears the
 * flag.
 */
package com.belrebex.qoffice.biz.im.data;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.GroupMessage;
import com.belrebex.base.core.db.generator.GroupMessageDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.search.EntryManager;
import com.belrebex.qoffice.biz.im.model.MessageVo;
import com.belrebex.qoffice.common.ServiceManager;

import java.util.ArrayList;
import java.util.List;

public class DbGroupMessageManager {
    /**
     * Queue that receives every write as a Runnable; writes run in the order they were posted.
     */
    private Handler mHandler;

    public DbGroupMessageManager(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Upserts one message. The entity is built on the calling thread before posting, and the
     * search entry is added right away, which can be before the posted write has run.
     */
    public void  refresh(final MessageVo msg) {
        final GroupMessage dbMsg = msg.getGroupFromDb();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getGroupMessageDao().insertOrReplace(dbMsg);
                }
            }
        });

        // Only messages with status 0 are indexed here; any other status still gets stored but
        // gets no search entry.
        if (msg.status == 0) {
            addGroupMessageEntry(dbMsg);
        }
    }

    /**
     * Swaps a message's key from oldMid to the one in msg. The new row is written before the old
     * one is removed, so the message is never missing from storage. If both ids are equal, no
     * row is removed.
     */
    public void refresh(final long oldMid, final MessageVo msg) {
        final GroupMessage dbMsg = msg.getGroupFromDb();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    GroupMessageDao groupMessageDao = daoSession.getGroupMessageDao();
                    groupMessageDao.insertOrReplace(dbMsg);
                    if (oldMid != msg.messageId) {
                        groupMessageDao.deleteByKey(oldMid);
                    }
                }
            }
        });
        // Unlike refresh(msg), this indexes the message whatever its status.
        addGroupMessageEntry(dbMsg);
    }

    /**
     * Asynchronous form of refreshFromClound with isFromOffine false. It returns at once on null
     * or empty input. The list is copied when the call is made, so later changes by the caller do
     * not reach the posted write.
     */
    public void refresh(final List<MessageVo> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        final List<MessageVo> copy = new ArrayList<>(list);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshFromClound(copy,false);
            }
        });
    }

    /**
     * Merges incoming messages with stored ones by message id and returns what the caller should
     * show. A new message is queued for insert and returned as given. A stored message with
     * isDelete set is skipped and left out of the result. Any other stored message is updated from
     * the incoming one and returned. Every insert and update is written in one transaction at the
     * end, on the calling thread.
     */
    public List<MessageVo> refreshFromClound(List<MessageVo> list,boolean isFromOffine) {
        List<MessageVo> resultList = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null && list.size() > 0) {
            List<GroupMessage> addList = new ArrayList<>();
            List<GroupMessage> updateList = new ArrayList<>();
            for (MessageVo msg : list) {
                GroupMessage groupMessage = daoSession.getGroupMessageDao().load(msg.messageId);
                if (groupMessage == null) {
                    GroupMessage newMessage = msg.getGroupFromDb();
                    // A message first seen through an offline fetch is marked isClound, which
                    // hides it from queryByCid, queryByTime and queryByMid.
                    newMessage.setIsClound(isFromOffine);
                    addList.add(newMessage);
                }

                if (groupMessage != null && groupMessage.getIsDelete()) {
                    continue;
                }

                if (groupMessage != null) {
                    // The unread count is only filled in when the stored count is 0. For example,
                    // stored 0 and incoming 3 gives 3, but stored 2 and incoming 5 stays 2.
                    if (msg.unreadCount > 0 && groupMessage.getUnreadcount() == 0) {
                        groupMessage.setUnreadcount(msg.unreadCount);
                    }

                    // When the stored row has no extra data, it takes the incoming extra if that
                    // is non-empty, and the incoming message is returned. Otherwise the stored
                    // row, rebuilt through getMessageVo for its type, is returned, so stored extra
                    // data wins over incoming data.
                    if (TextUtils.isEmpty(groupMessage.getExtra())) {
                        String extra = msg.getExtraData(false);
                        if (!TextUtils.isEmpty(extra)) {
                            groupMessage.setExtra(extra);
                        }
                        resultList.add(msg);
                    } else {
                        MessageVo tmp = MessageVo.getMessageVo(groupMessage.getType());
                        tmp.setGroupFromDb(groupMessage);
                        resultList.add(tmp);
                    }
                    // Seeing the message again in a sync clears the offline flag, so the message
                    // shows up in the conversation queries from then on.
                    if (groupMessage.getIsClound() != null && groupMessage.getIsClound().booleanValue()) {
                        groupMessage.setIsClound(false);
                    }
                    // The at-me flag can only be turned on here, never off, so a later copy
                    // without it does not clear it.
                    if (msg.isAtMe) {
                        groupMessage.setIsAtMe(true);
                    }

                    updateList.add(groupMessage);
                } else {
                    resultList.add(msg);
                }
            }
            if (updateList.size() > 0 || addList.size() > 0) {
                // New and changed rows are written together, so the batch is stored all at once or
                // not at all.
                updateList.addAll(addList);
                daoSession.getGroupMessageDao().insertOrReplaceInTx(updateList);
            }

            // Newly inserted rows are indexed only for online syncs; rows that arrive from an
            // offline fetch are stored without a search entry.
            if (addList.size() > 0 && !isFromOffine) {
                for (GroupMessage msg : addList) {
                    addGroupMessageEntry(msg);
                }
            }
        }

        return resultList;
    }

    /**
     * Upserts entities that have already been built, as one transaction on the Handler thread.
     * Every entity in the list is passed to the indexer right away on the calling thread; only
     * those of type 1 get an entry.
     */
    public void refreshMsg(final List<GroupMessage> dbList) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null && dbList.size() > 0) {
                    daoSession.getGroupMessageDao().insertOrReplaceInTx(dbList);
                }
            }
        });
        for (GroupMessage msg : dbList) {
            addGroupMessageEntry(msg);
        }
    }

    /**
     * Returns the newest limit messages of the conversation, newest first, leaving out
     * soft-deleted and offline-only rows. Returns null when none match.
     */
    public List<MessageVo> queryByCid(String cid, int limit) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<GroupMessage> list = daoSession.getGroupMessageDao().queryBuilder()
                    .where(GroupMessageDao.Properties.Cid.eq(cid),
                            GroupMessageDao.Properties.IsDelete.eq(0),
                            GroupMessageDao.Properties.IsClound.eq(0))
                    .orderDesc(GroupMessageDao.Properties.Time).limit(limit).build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> resultList = new ArrayList<>();
                for (GroupMessage msg : list) {
                    MessageVo messageVo = MessageVo.getMessageVo(msg.getType());
                    messageVo.setGroupFromDb(msg);
                    resultList.add(messageVo);
                }
                return resultList;
            }
        }
        return null;
    }

    /**
     * Pages backwards through history: up to 20 messages strictly older than time, newest first.
     * Returns null when there are no older messages.
     */
    public List<MessageVo> queryByTime(String cid, long time) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<GroupMessage> list = daoSession.getGroupMessageDao().queryBuilder()
                    .where(GroupMessageDao.Properties.Cid.eq(cid),
                            GroupMessageDao.Properties.Time.lt(time),
                            GroupMessageDao.Properties.IsDelete.eq(0),
                            GroupMessageDao.Properties.IsClound.eq(0))
                    .orderDesc(GroupMessageDao.Properties.Time).limit(20).build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> resultList = new ArrayList<>();
                for (GroupMessage msg : list) {
                    MessageVo messageVo = MessageVo.getMessageVo(msg.getType());
                    messageVo.setGroupFromDb(msg);
                    resultList.add(messageVo);
                }
                return resultList;
            }
        }
        return null;
    }


    /**
     * Returns the messages strictly between time and endTime, oldest first, with no limit.
     * Messages at either bound are left out.
     */
    public List<MessageVo> queryByMid(String cid, long time,long endTime) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<GroupMessage> list = daoSession.getGroupMessageDao().queryBuilder()
                    .where(GroupMessageDao.Properties.Cid.eq(cid),
                            GroupMessageDao.Properties.Time.gt(time),
                            GroupMessageDao.Properties.Time.lt(endTime),
                            GroupMessageDao.Properties.IsDelete.eq(0),
                            GroupMessageDao.Properties.IsClound.eq(0))
                    .orderAsc(GroupMessageDao.Properties.Time).build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> resultList = new ArrayList<>();
                for (GroupMessage msg : list) {
                    MessageVo messageVo = MessageVo.getMessageVo(msg.getType());
                    messageVo.setGroupFromDb(msg);
                    resultList.add(messageVo);
                }
                return resultList;
            }
        }
        return null;
    }


    /**
     * Unlike the conversation queries, this also returns offline-only rows. It includes messages
     * at exactly time and orders them newest first.
     */
    public List<MessageVo> queryBySearch(String cid, long time) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<GroupMessage> list = daoSession.getGroupMessageDao().queryBuilder()
                    .where(GroupMessageDao.Properties.Cid.eq(cid),
                            GroupMessageDao.Properties.Time.ge(time),
                            GroupMessageDao.Properties.IsDelete.eq(0))
                    .orderDesc(GroupMessageDao.Properties.Time).build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> resultList = new ArrayList<>();
                for (GroupMessage msg : list) {
                    MessageVo messageVo = MessageVo.getMessageVo(msg.getType());
                    messageVo.setGroupFromDb(msg);
                    resultList.add(messageVo);
                }
                return resultList;
            }
        }
        return null;
    }

    /**
     * Returns the replies to parentMid, restricted to type 1 and oldest first, or null when there
     * are none.
     */
    public List<MessageVo> queryReplyMessages(String cid, long parentMid) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<GroupMessage> list = daoSession.getGroupMessageDao().queryBuilder()
                    .where(GroupMessageDao.Properties.Cid.eq(cid),
                            GroupMessageDao.Properties.Type.eq(1),
                            GroupMessageDao.Properties.ParentMid.eq(parentMid),
                            GroupMessageDao.Properties.IsDelete.eq(0))
                    .orderAsc(GroupMessageDao.Properties.Time).build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> resultList = new ArrayList<>();
                for (GroupMessage msg : list) {
                    MessageVo messageVo = MessageVo.getMessageVo(msg.getType());
                    messageVo.setGroupFromDb(msg);
                    resultList.add(messageVo);
                }
                return resultList;
            }
        }
        return null;
    }

    public List<MessageVo> queryByCidAndType(String cid, int type) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<GroupMessage> list = daoSession.getGroupMessageDao().queryBuilder()
                    .where(GroupMessageDao.Properties.Cid.eq(cid),
                            GroupMessageDao.Properties.Type.eq(type),
                            GroupMessageDao.Properties.IsDelete.eq(0))
                    .orderAsc(GroupMessageDao.Properties.Time).build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> resultList = new ArrayList<>();
                for (GroupMessage msg : list) {
                    MessageVo messageVo = MessageVo.getMessageVo(msg.getType());
                    messageVo.setGroupFromDb(msg);
                    resultList.add(messageVo);
                }
                return resultList;
            }
        }
        return null;
    }

    /**
     * Same as the single-type form, but the type matches any value in the list.
     */
    public List<MessageVo> queryByCidAndType(String cid, List<Integer> type) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<GroupMessage> list = daoSession.getGroupMessageDao().queryBuilder()
                    .where(GroupMessageDao.Properties.Cid.eq(cid),
                            GroupMessageDao.Properties.Type.in(type),
                            GroupMessageDao.Properties.IsDelete.eq(0))
                    .orderAsc(GroupMessageDao.Properties.Time).build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> resultList = new ArrayList<>();
                for (GroupMessage msg : list) {
                    MessageVo messageVo = MessageVo.getMessageVo(msg.getType());
                    messageVo.setGroupFromDb(msg);
                    resultList.add(messageVo);
                }
                return resultList;
            }
        }
        return null;
    }

    /**
     * Returns at most 100 newest at-me messages of type 1 or 45, across all conversations. The
     * type choice is joined by AND with the other conditions, and the result is an empty list
     * rather than null when nothing matches.
     */
    public List<MessageVo> queryAtMe() {
        List<MessageVo> resultList = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<GroupMessage> list = daoSession.getGroupMessageDao().queryBuilder()
                    .whereOr(GroupMessageDao.Properties.Type.eq(1), GroupMessageDao.Properties.Type.eq(45))
                    .where(GroupMessageDao.Properties.IsAtMe.eq(1),
                            GroupMessageDao.Properties.IsDelete.eq(0))
                    .orderDesc(GroupMessageDao.Properties.Time).limit(100).build().list();
            if (list != null && list.size() > 0) {
                for (GroupMessage msg : list) {
                    MessageVo messageVo = MessageVo.getMessageVo(msg.getType());
                    messageVo.setGroupFromDb(msg);
                    resultList.add(messageVo);
                }
            }
        }
        return resultList;
    }

    /**
     * Collects up to 100 newest messages, from any conversation, whose sender is in the
     * especially-marked user list, leaving out type 9. Returns null when that user list is empty,
     * and an empty list when no message matches.
     */
    public List<MessageVo> querySpecial() {
       List<String> userIdList = ServiceManager.getInstance().getEspeciallyMemberManager()
                .getAllEspeciallyUserId();
        if (userIdList == null || userIdList.size() == 0) {
            return null;
        }
        List<MessageVo> resultList = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<GroupMessage> list = daoSession.getGroupMessageDao().queryBuilder()
                    .where(GroupMessageDao.Properties.Uid.in(userIdList),
                            GroupMessageDao.Properties.IsDelete.eq(0),
                            GroupMessageDao.Properties.Type.notEq(9))
                    .orderDesc(GroupMessageDao.Properties.Time).limit(100).build().list();
            if (list != null && list.size() > 0) {
                for (GroupMessage msg : list) {
                    MessageVo messageVo = MessageVo.getMessageVo(msg.getType());
                    messageVo.setGroupFromDb(msg);
                    resultList.add(messageVo);
                }
            }
        }
       return resultList;
    }


    /**
     * Loads by primary key and returns null both when the row is missing and when it is
     * soft-deleted.
     */
    public MessageVo query(long msgid) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            GroupMessage msg = daoSession.getGroupMessageDao().load(msgid);
            if (msg != null) {
                MessageVo messageVo = MessageVo.getMessageVo(msg.getType());
                messageVo.setGroupFromDb(msg);
                if (messageVo.isDelete) {
                    return null;
                }
                return messageVo;
            }
        }
        return null;
    }

    /**
     * With isFullDelete the rows are removed; otherwise they are only marked deleted, which keeps
     * a later sync from restoring them.
     */
    public void deleteFromCid(final String cid,final boolean isFullDelete) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    GroupMessageDao groupMessageDao = daoSession.getGroupMessageDao();
                    if (isFullDelete) {
                        groupMessageDao.queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                        // The bulk delete leaves already loaded entities in the DAO's cache, so
                        // detachAll drops them and later loads read the database instead of stale
                        // objects.
                        groupMessageDao.detachAll();
                    } else {
                        List<GroupMessage> list = groupMessageDao.queryBuilder().where(GroupMessageDao.Properties.Cid.eq(cid)).list();
                        if (list != null && list.size() > 0) {
                            for (GroupMessage groupMessage : list) {
                                groupMessage.setIsDelete(true);
                            }
                            groupMessageDao.insertOrReplaceInTx(list);
                        }
                    }
                }
            }
        });
    }

    /**
     * Soft delete of one message: the row stays, with isDelete set. A missing id is ignored.
     */
    public void delete(final long msgid) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    GroupMessageDao groupMessageDao = daoSession.getGroupMessageDao();
                    GroupMessage groupMessage = groupMessageDao.load(msgid);
                    if (groupMessage != null) {
                        groupMessage.setIsDelete(true);
                        groupMessageDao.insertOrReplace(groupMessage);
                    }
                }
            }
        });
    }

    /**
     * With isFullDelete the rows are removed by key, so a later sync can insert them again.
     * Otherwise they are marked deleted in one transaction.
     */
    public void delete(final List<Long> msgid, final boolean isFullDelete) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    GroupMessageDao groupMessageDao = daoSession.getGroupMessageDao();
                    if (isFullDelete) {
                        groupMessageDao.deleteByKeyInTx(msgid);
                    } else {
                        List<GroupMessage> list = groupMessageDao.queryBuilder().where(GroupMessageDao.Properties.Mid.in(msgid)).list();
                        if (list != null && list.size() > 0) {
                            for (GroupMessage msg : list) {
                                msg.setIsDelete(true);
                            }
                            groupMessageDao.insertOrReplaceInTx(list);
                        }
                    }
                }
            }
        });
    }

    /**
     * Removes every stored group message across all conversations, ignoring the soft-delete flag.
     */
    public void deleteAll() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getGroupMessageDao().deleteAll();
                }
            }
        });
    }

    /**
     * Adds an entry keyed by message id with the message content; entries for other types and for
     * null messages are skipped.
     */
    private void addGroupMessageEntry(GroupMessage msg) {
        // only text messages are indexed for search
        if (msg != null &&
                msg.getType() == 1) {
            EntryManager.INSTANCE.getGroupMsgEntryManager().addEntry(msg.getMid(),msg.getContent(),false);
        }
    }
}
