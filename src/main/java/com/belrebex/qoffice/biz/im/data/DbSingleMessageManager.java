/*
 * Stores one-to-one chat messages in the local database and reads them back as MessageVo objects.
 * Writes are posted to the Handler given to the constructor, so they run in post order on that
 * Handler's thread. Every query and refreshFromClound run on the caller's thread. Deletion is
 * usually soft, setting a delete flag on the row. Most queries hide those rows and also rows still
 * marked as cloud-only. Some write paths also hand type 1 messages to the search entry manager so
 * their content can be found.
 */
package com.belrebex.qoffice.biz.im.data;

import android.os.Handler;
import android.text.TextUtils;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.SingleMessage;
import com.belrebex.base.core.db.generator.SingleMessageDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.search.EntryManager;
import com.belrebex.qoffice.biz.im.model.MessageVo;

import java.util.ArrayList;
import java.util.List;

public class DbSingleMessageManager {

    /**
     * Every write in this class is posted here. Posted tasks run one after another, so two writes
     * keep their order, but a read made on another thread right after a write may not see it yet.
     */
    private Handler mHandler;

    public DbSingleMessageManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Saves one message. The row is built from vo on the calling thread, and only the insert is
     * posted.
     */
    public void refresh(final MessageVo vo) {
        // Messages whose cid equals "10003" are never stored, and refreshFromClound skips the same
        // cid. vo.cid must not be null here, or equals throws.
        if (vo.cid.equals("10003")) {
            return;
        }

        final SingleMessage msg = vo.getSingleFromDb();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getSingleMessageDao().insertOrReplace(msg);
                }
            }
        });
        // The search entry is added on the calling thread right away, so it can exist before the
        // posted insert has run. Only status 0 qualifies here, and addSingleMessageEntry then
        // keeps only type 1.
        if(vo.status == 0) {
            addSingleMessageEntry(msg);
        }
    }

    /**
     * Stores the message under its new id, then removes the row keyed by oldMid. If both ids are
     * equal, no row is removed.
     */
    public void refresh(final long oldMid, final MessageVo vo){
        final SingleMessage msg = vo.getSingleFromDb();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    SingleMessageDao singleMessageDao = daoSession.getSingleMessageDao();
                    singleMessageDao.insertOrReplace(msg);

                    // The insert has already replaced the row when both ids match, so deleting in
                    // that case would remove the message just stored.
                    if (oldMid != vo.messageId) {
                        singleMessageDao.deleteByKey(oldMid);
                    }
                }
            }
        });
        // Unlike refresh(MessageVo), there is no cid or status check: every call tries to index
        // the message, and only type 1 passes the filter.
        addSingleMessageEntry(msg);
    }

    /**
     * Ignores null or empty input. Otherwise it merges on the handler thread through
     * refreshFromClound with isClound false, so new rows are indexed for search; the returned list
     * is discarded.
     */
    public void refresh(final List<MessageVo> vo) {
        if (vo == null || vo.size() == 0) {
            return;
        }
        // The posted task works on this copy, so items the caller later adds to or removes from vo
        // do not affect it, though the MessageVo objects are the same.
        final List<MessageVo> list = new ArrayList<>();
        list.addAll(vo);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshFromClound(list, false);
            }
        });
    }

    /**
     * Merges incoming messages with stored ones and returns what the caller should show,
     * synchronously. Null items, null cids and cid "10003" are dropped. A new id is stored with
     * the given cloud flag and returned as passed in. A soft-deleted stored row is left alone and
     * omitted. Any other stored row is updated and returned either as the incoming vo or as a vo
     * rebuilt from the row. Returns an empty list when the session is missing or vo is empty; vo
     * itself must not be null.
     */
    public List<MessageVo> refreshFromClound(List<MessageVo> vo, boolean isClound) {
        List<MessageVo> resultList = new ArrayList<>();
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            if (vo.size() > 0) {
                List<SingleMessage> addList = new ArrayList<>();
                List<SingleMessage> updateList = new ArrayList<>();
                for (MessageVo temp : vo) {
                    if (temp == null || temp.cid == null || temp.cid.equals("10003")) {
                        continue;
                    }

                    // Lookup is by the incoming messageId. If one batch lists the same new id
                    // twice, both copies go into addList and the result, but insertOrReplaceInTx
                    // leaves a single row holding the later copy.
                    SingleMessage message = daoSession.getSingleMessageDao().load(temp.messageId);
                    if (message == null) {
                        SingleMessage singleMessage = temp.getSingleFromDb();
                        singleMessage.setIsClound(isClound);
                        addList.add(singleMessage);
                    }

                    // A soft-deleted row stays deleted: it is neither updated nor returned, so it
                    // does not come back through a sync.
                    if (message != null && message.getIsDelete()) {
                        continue;
                    }

                    if (message != null) {
                        // The stored unread count wins unless it is 0. Stored 0 with incoming 3
                        // becomes 3, stored 2 with incoming 5 stays 2, and an incoming 0 never
                        // changes it.
                        if (temp.unreadCount > 0) {
                            int count = message.getUnreadcount();
                            if (count == 0) {
                                message.setUnreadcount(temp.unreadCount);
                            }
                        }
                        // cacheMsg is the stored row as a MessageVo. Its cid is replaced by the
                        // incoming cid when they differ, so the row and the returned vo agree.
                        MessageVo cacheMsg = MessageVo.getMessageVo(message.getType());
                        cacheMsg.setSingleFromDb(message);

                        if (!cacheMsg.cid.equals(temp.cid)) {
                            cacheMsg.cid = temp.cid;
                            message.setCid(temp.cid);
                        }

                        //如果内容为空，则将后台的内容塞入
                        if (TextUtils.isEmpty(message.getExtra())) {
                            String str = temp.getExtraData(false);
                            if (!TextUtils.isEmpty(str)) {
                                message.setExtra(str);
                            }

                            // The incoming vo is returned only when the stored extra was empty.
                            // Otherwise the stored version is returned, so stored extra data takes
                            // priority over what arrived.
                            resultList.add(temp);
                        } else {
                            resultList.add(cacheMsg);
                        }

                        // Any stored row that reaches this point loses its cloud-only flag, even
                        // when isClound is true, so the queries that filter on IsClound false
                        // start returning it.
                        if (message.getIsClound() != null && message.getIsClound()) {
                            message.setIsClound(false);
                        }

                        updateList.add(message);
                    } else {
                        resultList.add(temp);
                    }
                }

                // Updated and new rows are written in one insertOrReplaceInTx call, updated rows
                // first in the list.
                if (updateList.size() > 0 || addList.size() > 0) {
                    updateList.addAll(addList);
                    daoSession.getSingleMessageDao().insertOrReplaceInTx(updateList);
                }

                // Only rows first stored by this call with isClound false are indexed. Updated
                // rows and rows stored as cloud-only are not.
                if (addList.size() > 0 && !isClound) {
                    for (SingleMessage single : addList) {
                        addSingleMessageEntry(single);
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Returns the latest cnt visible messages of a cid, newest first, where visible means neither
     * soft-deleted nor cloud-only. Returns null, not an empty list, when nothing matches or there
     * is no session.
     */
    public List<MessageVo> queryByCid(String cid, int cnt) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<SingleMessage> list = daoSession.getSingleMessageDao().queryBuilder()
                    .where(SingleMessageDao.Properties.Cid.eq(cid))
                    .where(SingleMessageDao.Properties.IsDelete.eq(0))
                    .where(SingleMessageDao.Properties.IsClound.eq(false))
                    .orderDesc(SingleMessageDao.Properties.Time)
                    .limit(cnt)
                    .build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> msgList = new ArrayList<>();
                for (SingleMessage message : list) {
                    // getMessageVo picks the vo instance from the stored type before the row's
                    // fields are copied in.
                    MessageVo vo = MessageVo.getMessageVo(message.getType());
                    vo.setSingleFromDb(message);
                    msgList.add(vo);
                }
                return msgList;
            }
        }
        return null;
    }

    /**
     * Paging step with the same filters, keeping only messages strictly older than time. Passing
     * the time of the oldest message from the previous page returns the next cnt before it,
     * without repeating that message.
     */
    public List<MessageVo> queryByCid(String cid, long time, int cnt) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<SingleMessage> list = daoSession.getSingleMessageDao().queryBuilder()
                    .where(SingleMessageDao.Properties.Cid.eq(cid))
                    .where(SingleMessageDao.Properties.Time.lt(time))
                    .where(SingleMessageDao.Properties.IsDelete.eq(0))
                    .where(SingleMessageDao.Properties.IsClound.eq(false))
                    .orderDesc(SingleMessageDao.Properties.Time)
                    .limit(cnt)
                    .build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> msgList = new ArrayList<>();
                for (SingleMessage message : list) {
                    MessageVo vo = MessageVo.getMessageVo(message.getType());
                    vo.setSingleFromDb(message);
                    msgList.add(vo);
                }
                return msgList;
            }

        }
        return null;
    }

    /**
     * Like queryByCid, but across every cid in barIds, newest first, with limit applied to the
     * whole result rather than per cid.
     */
    public List<MessageVo> queryAppMsg(List<String> barIds, int limit) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<SingleMessage> list = daoSession.getSingleMessageDao().queryBuilder()
                    .where(SingleMessageDao.Properties.Cid.in(barIds))
                    .where(SingleMessageDao.Properties.IsDelete.eq(0))
                    .where(SingleMessageDao.Properties.IsClound.eq(false))
                    .orderDesc(SingleMessageDao.Properties.Time)
                    .limit(limit)
                    .build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> msgList = new ArrayList<>();
                for (SingleMessage message : list) {
                    MessageVo vo = MessageVo.getMessageVo(message.getType());
                    vo.setSingleFromDb(message);
                    msgList.add(vo);
                }
                return msgList;
            }

        }
        return null;
    }

    /**
     * Older page for queryAppMsg: keeps only times strictly below time.
     */
    public List<MessageVo> queryAppMsgByTime(List<String> barIds, long time, int limit) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<SingleMessage> list = daoSession.getSingleMessageDao().queryBuilder()
                    .where(SingleMessageDao.Properties.Cid.in(barIds))
                    .where(SingleMessageDao.Properties.Time.lt(time))
                    .where(SingleMessageDao.Properties.IsDelete.eq(0))
                    .where(SingleMessageDao.Properties.IsClound.eq(false))
                    .orderDesc(SingleMessageDao.Properties.Time)
                    .limit(limit)
                    .build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> msgList = new ArrayList<>();
                for (SingleMessage message : list) {
                    MessageVo vo = MessageVo.getMessageVo(message.getType());
                    vo.setSingleFromDb(message);
                    msgList.add(vo);
                }
                return msgList;
            }

        }
        return null;
    }

    /**
     * Same as queryByCid(cid, time, 20).
     */
    public List<MessageVo> queryByTime(String cid, long time) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<SingleMessage> list = daoSession.getSingleMessageDao().queryBuilder()
                    .where(SingleMessageDao.Properties.Cid.eq(cid))
                    .where(SingleMessageDao.Properties.Time.lt(time))
                    .where(SingleMessageDao.Properties.IsDelete.eq(0))
                    .where(SingleMessageDao.Properties.IsClound.eq(false))
                    .orderDesc(SingleMessageDao.Properties.Time)
                    .limit(20)
                    .build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> msgList = new ArrayList<>();
                for (SingleMessage message : list) {
                    MessageVo vo = MessageVo.getMessageVo(message.getType());
                    vo.setSingleFromDb(message);
                    msgList.add(vo);
                }
                return msgList;
            }
        }
        return null;
    }

    /**
     * Both bounds apply to the Time column and both are exclusive. For example, start 100 and end
     * 200 return times 101 to 199, newest first, with no limit.
     */
    public List<MessageVo> queryByMid(String cid, long start, long end) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<SingleMessage> list = daoSession.getSingleMessageDao().queryBuilder()
                    .where(SingleMessageDao.Properties.Cid.eq(cid))
                    .where(SingleMessageDao.Properties.Time.gt(start))
                    .where(SingleMessageDao.Properties.Time.lt(end))
                    .where(SingleMessageDao.Properties.IsDelete.eq(0))
                    .where(SingleMessageDao.Properties.IsClound.eq(false))
                    .orderDesc(SingleMessageDao.Properties.Time)
                    .build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> msgList = new ArrayList<>();
                for (SingleMessage message : list) {
                    MessageVo vo = MessageVo.getMessageVo(message.getType());
                    vo.setSingleFromDb(message);
                    msgList.add(vo);
                }
                return msgList;
            }
        }
        return null;
    }

    /**
     * Returns every non-deleted message at or after time, time itself included, newest first, with
     * no limit. Unlike the paging queries, it also returns cloud-only rows.
     */
    public List<MessageVo> queryBySearch(String cid, long time) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<SingleMessage> list = daoSession.getSingleMessageDao().queryBuilder()
                    .where(SingleMessageDao.Properties.Cid.eq(cid))
                    .where(SingleMessageDao.Properties.Time.ge(time))
                    .where(SingleMessageDao.Properties.IsDelete.eq(0))
                    .orderDesc(SingleMessageDao.Properties.Time)
                    .build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> msgList = new ArrayList<>();
                for (SingleMessage message : list) {
                    MessageVo vo = MessageVo.getMessageVo(message.getType());
                    vo.setSingleFromDb(message);
                    msgList.add(vo);
                }
                return msgList;
            }
        }
        return null;
    }



    /**
     * Returns all non-deleted messages of one type in a cid, oldest first, cloud-only rows
     * included.
     */
    public List<MessageVo> queryByCidAndType(String cid, int type) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<SingleMessage> list = daoSession.getSingleMessageDao().queryBuilder()
                    .where(SingleMessageDao.Properties.Cid.eq(cid))
                    .where(SingleMessageDao.Properties.Type.eq(type))
                    .where(SingleMessageDao.Properties.IsDelete.eq(0))
                    .orderAsc(SingleMessageDao.Properties.Time)
                    .build().list();
            if (list != null && list.size() > 0) {
                List<MessageVo> msgList = new ArrayList<>();
                for (SingleMessage message : list) {
                    MessageVo vo = MessageVo.getMessageVo(message.getType());
                    vo.setSingleFromDb(message);
                    msgList.add(vo);
                }
                return msgList;
            }
        }
        return null;
    }

    /**
     * Same as the single-type version, but matches any type in list.
     */
    public List<MessageVo> queryByCidAndType(String cid, List<Integer> list) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<SingleMessage> msgs = daoSession.getSingleMessageDao().queryBuilder()
                    .where(SingleMessageDao.Properties.Cid.eq(cid))
                    .where(SingleMessageDao.Properties.Type.in(list))
                    .where(SingleMessageDao.Properties.IsDelete.eq(0))
                    .orderAsc(SingleMessageDao.Properties.Time)
                    .build().list();
            if (msgs != null && msgs.size() > 0) {
                List<MessageVo> msgList = new ArrayList<>();
                for (SingleMessage message : msgs) {
                    MessageVo vo = MessageVo.getMessageVo(message.getType());
                    vo.setSingleFromDb(message);
                    msgList.add(vo);
                }
                return msgList;
            }
        }
        return null;
    }

    /**
     * A soft-deleted message reads as absent: null is returned for it, just as for an unknown id.
     */
    public MessageVo query(long messageId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            SingleMessage message = daoSession.getSingleMessageDao().load(messageId);
            if (message != null) {
                MessageVo vo = MessageVo.getMessageVo(message.getType());
                vo.setSingleFromDb(message);
                if (vo.isDelete) {
                    return null;
                } else {
                    return vo;
                }
            }
        }
        return null;
    }

    /**
     * Unlike query(long), a soft-deleted or cloud-only row still counts as existing.
     */
    public boolean isExist(long messageId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            SingleMessage singleMessage = daoSession.getSingleMessageDao().load(messageId);
            if (singleMessage != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * isReal true removes the cid's rows. False only sets the delete flag on each row, so isExist
     * still finds them and refreshFromClound will not restore them.
     */
    public void deleteFromCid(final String cid, final boolean isReal) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    SingleMessageDao dao = daoSession.getSingleMessageDao();
                    if (isReal) {
                        // Deletes in SQL, then detaches cached entities so objects already
                        // loaded for this cid are no longer held in the session.
                        dao.queryBuilder().where(SingleMessageDao.Properties.Cid.eq(cid))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                        dao.detachAll();
                    } else {
                        List<SingleMessage> list =dao.queryBuilder()
                                .where(SingleMessageDao.Properties.Cid.eq(cid))
                                .list();
                        if(list != null && list.size() > 0){
                            for(SingleMessage temp : list){
                                temp.setIsDelete(true);
                            }
                            dao.insertOrReplaceInTx(list);
                        }
                    }
                }
            }
        });
    }

    /**
     * Soft-deletes one message. An id with no row is ignored.
     */
    public void delete(final long messageId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    SingleMessageDao dao = daoSession.getSingleMessageDao();

                    SingleMessage message = dao.load(messageId);
                    if(message != null){
                        message.setIsDelete(true);
                        dao.insertOrReplace(message);
                    }
                }
            }
        });
    }

    /**
     * isToDelete true removes the rows by key in one transaction. False loads the rows that exist
     * and sets their delete flag; ids with no row are ignored.
     */
    public void delete(final List<Long> midList,final boolean isToDelete) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    SingleMessageDao dao = daoSession.getSingleMessageDao();
                    if(isToDelete){
                        dao.deleteByKeyInTx(midList);
                    }else {
                        List<SingleMessage> list = dao.queryBuilder()
                                .where(SingleMessageDao.Properties.Mid.in(midList)).list();
                        if(list != null && list.size() > 0){
                            for(SingleMessage temp : list){
                                temp.setIsDelete(true);
                            }
                            dao.insertOrReplaceInTx(list);
                        }
                    }
                }
            }
        });
    }

    /**
     * Removes every stored message row, soft-deleted ones included. The search entries added by
     * this class are not removed here.
     */
    public void deleteAll(){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    SingleMessageDao dao = daoSession.getSingleMessageDao();

                    dao.deleteAll();
                }
            }
        });
    }

    /**
     * Only type 1 messages reach the search entry manager, keyed by mid with their content; null
     * is ignored.
     */
    private void addSingleMessageEntry(SingleMessage message){
        if(message != null && message.getType() == 1) {
            EntryManager.INSTANCE.getSingleMsgEntryManager().addEntry(message.getMid()
                    , message.getContent(),false);
        }
    }

}
