/*
 * Keeps single-conversation rows in the local database. Both refresh methods post their writes to
 * the supplied Handler, so the writes run later on that Handler's thread. The two query methods
 * read at once on the caller's thread, so a query made right after a refresh may not yet see its
 * rows.
 */
package com.belrebex.qoffice.biz.im.data;

import android.os.Handler;

import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.Single;
import com.belrebex.core.db.DatabaseManager;

import java.util.List;

public class DbSingleConverManager {

    private Handler mHandler;

    public DbSingleConverManager(Handler handler) {
        mHandler = handler;
    }

    public void refresh(final Single singler) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getSingleDao().insertOrReplace(singler);
                }
            }
        });
    }

    /**
     * Replaces the whole table. deleteAll and the batch insert run inside one runInTx transaction,
     * so if either throws, the transaction is not marked successful and the old rows stay instead
     * of an empty table.
     */
    public void refresh(final List<Single> singler) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.runInTx(new Runnable() {
                        @Override
                        public void run() {
                            daoSession.getSingleDao().deleteAll();
                            daoSession.getSingleDao().insertOrReplaceInTx(singler);
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns null both when no session is available and when no row has this key.
     */
    public Single query(String cid) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getSingleDao().load(cid);
        }
        return null;
    }

    /**
     * Returns null, not an empty list, when the session is missing.
     */
    public List<Single> query() {
        if (DatabaseManager.getInstance().getDaoSession() != null) {
            return DatabaseManager.getInstance().getDaoSession().getSingleDao().loadAll();
        }
        return null;
    }

}
