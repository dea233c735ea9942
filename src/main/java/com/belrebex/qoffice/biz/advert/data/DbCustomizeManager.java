/*
 * Stores Customize rows in the CustomizeEntity table. syncDeleteAll and syncInsert write on the
 * calling thread, so replacing the set means calling them in that order. queryByDate and
 * queryPopByDate read rows whose beginMs-to-endMs window holds the current time.
 */
package com.belrebex.qoffice.biz.advert.data;

import android.os.Handler;

import com.belrebex.base.core.db.generator.CustomizeEntity;
import com.belrebex.base.core.db.generator.CustomizeEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.advert.data.model.Customize;

import java.util.ArrayList;
import java.util.List;

/**
 * Local store of Customize rows. Queries give the rows whose period (beginMs to endMs) holds the
 * current time; writes run on the database handler.
 */
public class DbCustomizeManager {

    /**
     * Kept from the constructor; the sync write methods here run on the caller's thread and do not
     * post to it.
     */
    private final Handler mHandler;

    public DbCustomizeManager(Handler handler) {
        mHandler = handler;
    }

    /**
     * Without a session nothing is deleted and no error is raised.
     */
    public void syncDeleteAll() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCustomizeEntityDao().deleteAll();
        }
    }

    /**
     * This uses a plain insertInTx rather than insert-or-replace, so it pairs with syncDeleteAll
     * when the set is being replaced. A null list or a missing session inserts nothing.
     */
    public void syncInsert(List<CustomizeEntity> list) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null && list != null) {
            daoSession.getCustomizeEntityDao().insertInTx(list);
        }
    }

    /**
     * Rows of the type (Customize.TYPE_ALL for every type) valid now.
     */
    public List<CustomizeEntity> queryByDate(int type) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            // An empty list, not null, when the database is not open.
            return new ArrayList<>();
        }
        // The window test is inclusive at both ends. With now = 1000, a row with beginMs 1000 and
        // endMs 1000 is returned.
        long now = System.currentTimeMillis();
        // TYPE_ALL drops the type condition and keeps only the time window, so it returns valid
        // rows of every type.
        if (type == Customize.TYPE_ALL) {
            return daoSession.getCustomizeEntityDao().queryBuilder()
                    .where(CustomizeEntityDao.Properties.BeginMs.le(now), CustomizeEntityDao.Properties.EndMs.ge(now))
                    .list();
        }
        return daoSession.getCustomizeEntityDao().queryBuilder()
                .where(CustomizeEntityDao.Properties.Type.eq(type),
                        CustomizeEntityDao.Properties.BeginMs.le(now), CustomizeEntityDao.Properties.EndMs.ge(now))
                .list();
    }

    /**
     * Pop-ups go through the same time-window filter as every other type.
     */
    public List<CustomizeEntity> queryPopByDate() {
        return queryByDate(Customize.TYPE_POPUP);
    }
}
