/*
 * Persists chat conversations and emoji reaction records through the DAO session obtained from
 * DatabaseManager. Writes are posted as Runnables to the Handler given to the constructor, so they
 * run later on that handler's thread in posting order. Queries run at once on the calling thread
 * and may not yet see writes still queued. Operations that need a session do nothing, or return
 * null, 0 or an empty map, when none exists. Conversation rows are keyed by the belong type
 * followed by the chat id as one string, and emoji rows are folded into per-message, per-emoji
 * user lists.
 */
package com.belrebex.qoffice.biz.im.data;

import android.database.Cursor;
import android.os.Handler;

import com.belrebex.base.core.db.entity.EmojiMessageEntity;
import com.belrebex.base.core.db.generator.Conversation;
import com.belrebex.base.core.db.generator.ConversationDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.EmojiMessageEntityDao;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.protocol.msgstruct.EmojiMessage;
import com.belrebex.qoffice.biz.im.data.impl.ConversationImpl;
import com.belrebex.qoffice.biz.im.model.UserInfo;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DbConversationManager {

    /**
     * Handler that every asynchronous write is posted to; its looper decides which thread does the
     * database work.
     */
    private Handler mHandler;

    public DbConversationManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Saves already converted rows, replacing any row with the same key. The empty check happens
     * inside the posted task, and the list is read only when the task runs, so changes the caller
     * makes before then are saved too.
     */
    public void refreshDb(final List<Conversation> convs) {
        mHandler.post(() -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (daoSession != null) {
                if (convs.size() > 0) {
                    daoSession.getConversationDao().insertOrReplaceInTx(convs);
                }
            }

        });
    }

    /**
     * getFromDb is called only when the task runs, so the saved row reflects the conversation's
     * state at that moment, not at the time of the call.
     */
    public void refresh(final ConversationImpl conversation) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    Conversation dbConv = conversation.getFromDb();
                    daoSession.getConversationDao().insertOrReplace(dbConv);
                }
            }
        });
    }

    /**
     * Unlike the single-item overload, conversion happens here on the calling thread before
     * posting, so the rows capture the state at call time. Null or empty input returns without
     * posting anything.
     */
    public void refresh(List<ConversationImpl> conversations) {
        final List<Conversation> dbList = new ArrayList<>();
        if (conversations == null || conversations.size() == 0) {
            return;
        }
        for (ConversationImpl conv : conversations) {
            dbList.add(conv.getFromDb());
        }

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    if (dbList.size() > 0) {
                        daoSession.getConversationDao().insertOrReplaceInTx(dbList);
                    }
                }
            }
        });
    }

    /**
     * Loads every stored conversation, newest LastModifyTime first, wrapping each row through
     * setFromDb. Returns null rather than an empty list when there is no session or no row, so
     * callers must check for null.
     */
    public List<ConversationImpl> query() {

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<Conversation> convs = daoSession.getConversationDao()
                    .queryBuilder()
                    .orderDesc(ConversationDao.Properties.LastModifyTime).build()
                    .list();
            if (convs != null && convs.size() > 0) {
                List<ConversationImpl> out = new ArrayList<ConversationImpl>();
                for (Conversation conv : convs) {
                    ConversationImpl ret = new ConversationImpl();
                    ret.setFromDb(conv);
                    out.add(ret);
                }
                return out;
            }
        }

        return null;
    }

    public ConversationImpl query(String cid, int belongtype) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // The primary key is the belong type concatenated with the cid string; for example,
            // belongtype 1 and cid "2005" load key "12005". delete builds its key the same way.
            Conversation conv = daoSession.getConversationDao().load(belongtype + cid);
            if (conv != null) {
                ConversationImpl ret = new ConversationImpl();
                ret.setFromDb(conv);
                return ret;
            }
        }

        return null;
    }

    /**
     * Runs on the handler after any writes posted before it, since the handler runs tasks in
     * order.
     */
    public void deleteAll() {

        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getConversationDao().deleteAll();
                }
            }
        });

    }

    /**
     * Key is built as type + cid, matching the key that query(cid, belongtype) loads.
     */
    public void delete(final int type, final String cid) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getConversationDao().deleteByKey(type + cid);
                }
            }
        });

    }

    private void insert(final EmojiMessageEntity emojiMessageEntity) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getEmojiMessageEntityDao().insertInTx(emojiMessageEntity);
                }
            }
        });

    }

    /**
     * Builds the entity from the emoji message plus the chat context, then hands it to the private
     * insert so the write happens on the handler thread. chatId must be a decimal number, because
     * Long.valueOf throws NumberFormatException otherwise.
     */
    public void insert(EmojiMessage emojiMessage, String chatId, String chatUid, long msgId, long time) {
        EmojiMessageEntity emojiMessageEntity = new EmojiMessageEntity();
        emojiMessageEntity.setMasterId(emojiMessage.getMasterId());
        emojiMessageEntity.setMsgId(msgId);
        emojiMessageEntity.setUid(chatUid);
        emojiMessageEntity.setUserName(emojiMessage.getUserName());
        emojiMessageEntity.setType(emojiMessage.getType());
        emojiMessageEntity.setBAdd(emojiMessage.getBAdd());
        emojiMessageEntity.setChatId(Long.valueOf(chatId));
        emojiMessageEntity.setSendTime(time);
        insert(emojiMessageEntity);
    }

    /**
     * Writes the whole list in one transaction, immediately on the calling thread rather than
     * through the handler.
     */
    public void insert(List<EmojiMessageEntity> emojiMessageEntities) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getEmojiMessageEntityDao().insertInTx(emojiMessageEntities);
        }
    }

    /**
     * Returns the largest MsgId stored for the chat. It returns 0 when the chat has no rows, there
     * is no session, or the query throws; the exception is printed and not rethrown. The chat id
     * is bound as a query argument, and the cursor is closed in finally on every path.
     */
    public long queryLastId(String chatId) {
        long lastId = 0;
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        String sql = "select " + EmojiMessageEntityDao.Properties.MsgId.columnName + " from " +
                "EMOJI_MESSAGE_ENTITY where " + EmojiMessageEntityDao.Properties.ChatId.columnName
                + " = ? " + " order by " + EmojiMessageEntityDao.Properties.MsgId.columnName +
                " " + "desc limit 1";
        if (daoSession != null) {
            Cursor cursor = null;
            try {
                cursor = daoSession.getEmojiMessageEntityDao().getDatabase().rawQuery(sql, new
                        String[]{chatId});
                if (cursor != null && cursor.moveToFirst()) {
                    lastId = cursor.getLong(cursor.getColumnIndex(EmojiMessageEntityDao.Properties
                            .MsgId.columnName));
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return lastId;
    }

    /**
     * Finds the row with the highest MsgId for this chat, emoji type and master id sent by the
     * current account's user. Because the query is limited to one row, unique() gives that row or
     * null.
     */
    public EmojiMessageEntity queryLastMsg(String chatid, long masterId, int type) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getEmojiMessageEntityDao().queryBuilder().where
                    (EmojiMessageEntityDao.Properties.ChatId.eq(chatid),
                            EmojiMessageEntityDao.Properties.Type.eq(type),
                            EmojiMessageEntityDao.Properties.Uid.eq(AccountManager.getInstance().getUserId()),
                            EmojiMessageEntityDao.Properties.MasterId.eq(masterId)
                    ).orderDesc(EmojiMessageEntityDao.Properties.MsgId).limit(1).unique();
        }
        return null;
    }

    /**
     * For one chat, maps master id to emoji type to the users who reacted. The map is built from
     * at most the 500 rows with the highest MsgId, so older reactions beyond that are not counted.
     */
    public Map<Long, LinkedHashMap<Integer, List<UserInfo>>> query(long chatId) {

        Map<Long, LinkedHashMap<Integer, List<UserInfo>>> map = new HashMap<>();
        List<UserInfo> emojiMessageList = new ArrayList<>();
        List<String> emojiMessageId = new ArrayList<>();

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<EmojiMessageEntity> emojiMessageEntities = daoSession.getEmojiMessageEntityDao().queryBuilder()
                    .where(EmojiMessageEntityDao.Properties.ChatId.eq(chatId))
                    .orderDesc(EmojiMessageEntityDao.Properties.MsgId)
                    .limit(500)
                    .list();
            if (CollectionsUtil.isNotEmpty(emojiMessageEntities)) {
                for (EmojiMessageEntity emojiMessageEntity : emojiMessageEntities) {
                    long masterId = emojiMessageEntity.getMasterId();
                    int emojiType = emojiMessageEntity.getType();
                    UserInfo userInfo = new UserInfo(emojiMessageEntity.getUid(), emojiMessageEntity.getUserName(), emojiMessageEntity.isbAdd());
                    userInfo.setMasterId(masterId);
                    userInfo.setEmojiType(emojiType);
                    userInfo.setSendTime(emojiMessageEntity.getSendTime());
                    // Dedup key made of master id, emoji type and uid. Rows arrive newest first,
                    // so only the newest row per key is kept; for example, two rows for master 7,
                    // type 2 and uid "a" keep the one with the larger MsgId.
                    String temp = masterId + "_" + emojiType + "_" + userInfo.getUid();
                    if (emojiMessageId.contains(temp)) {
                        continue;
                    } else {
                        // Inserting at index 0 reverses the newest-first order, so the list ends
                        // up oldest first and users are later appended in that order.
                        emojiMessageList.add(0, userInfo);
                        emojiMessageId.add(temp);
                    }
                }
            }
        }

        // Groups users by master id, then by emoji type. The LinkedHashMap keeps emoji types in
        // the order their first user appears, oldest first.
        if (CollectionsUtil.isNotEmpty(emojiMessageList)) {
            for (UserInfo userInfo : emojiMessageList) {
                LinkedHashMap<Integer, List<UserInfo>> userMap;
                userMap = map.get(userInfo.getMasterId());
                if (userMap == null) {
                    userMap = new LinkedHashMap<>();
                    List<UserInfo> userList = new ArrayList<>();
                    userList.add(userInfo);
                    userMap.put(userInfo.getEmojiType(), userList);
                } else {
                    List<UserInfo> userList = userMap.get(userInfo.getEmojiType());
                    if (CollectionsUtil.isNotEmpty(userList)) {
                        // Uses UserInfo's equals to skip a user already present in this emoji's
                        // list.
                        if (userList.contains(userInfo)) {
                            continue;
                        } else {
                            userList.add(userInfo);
                            userMap.put(userInfo.getEmojiType(), userList);
                        }
                    } else {
                        userList = new ArrayList<>();
                        userList.add(userInfo);
                        userMap.put(userInfo.getEmojiType(), userList);
                    }
                }
                // Needed only for a new master id; for an existing one it stores the same map
                // object again.
                map.put(userInfo.getMasterId(), userMap);
            }
        }

        return map;
    }
}
