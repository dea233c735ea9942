/*
 * Keeps deal messages in the database. clear, queryAll and getCount run at once on the caller's
 * thread, while insert and the deletes are posted to the Handler and applied later, in order.
 */
package com.belrebex.qoffice.biz.im.data;

import android.os.Handler;

import com.belrebex.base.core.db.entity.DealMessage;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.DealMessageDao;
import com.belrebex.core.db.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class DbDealMessageManager {

    private Handler mHandler;

    public DbDealMessageManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Runs synchronously, so any insert still queued on the handler is written after this clear
     * and survives it.
     */
    public void clear() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getDealMessageDao().deleteAll();
        }
    }

    /**
     * Never returns null: rows come newest Time first, or an empty list when there is no session.
     */
    public List<DealMessage> queryAll() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        List<DealMessage> ret = null;
        if (daoSession != null) {
            ret = daoSession.getDealMessageDao().queryBuilder().orderDesc(DealMessageDao.Properties.Time)
                    .build().list();
        }
        if (ret == null) {
            ret = new ArrayList<>();
        }
        return ret;
    }

    /**
     * Counts all rows; 0 when there is no session.
     */
    public long getCount() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getDealMessageDao().queryBuilder().count();
        }

        return 0;
    }

    public void insert(final DealMessage deal) {

        mHandler.post(() -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (daoSession != null) {

                daoSession.getDealMessageDao().insertOrReplaceInTx(deal);
            }
        });
    }

    public void deleteByMids(List<Long> ids) {
        // Copies the ids first, so later changes to the caller's list do not alter what the posted
        // task deletes.
        final List<Long> list = new ArrayList<>();
        list.addAll(ids);
        mHandler.post(() -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (daoSession != null) {
                daoSession.getDealMessageDao().deleteByKeyInTx(list);
            }
        });
    }

    public void deleteByMid(Long id) {
        mHandler.post(() -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            if (daoSession != null) {
                daoSession.getDealMessageDao().deleteByKey(id);
            }
        });
    }
}
