/*
 * Stores and reads FunctionEntity rows per org through the shared greenDAO session from
 * DatabaseManager. Every method fetches the session on each call and, when it is absent, does
 * nothing or returns null. Callers must therefore treat null as "no session" for the list queries,
 * and as "no session or no match" for getFunctionById.
 */
package com.belrebex.qoffice.biz.function.data;

import android.os.Handler;

import com.belrebex.base.core.db.entity.FunctionEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.FunctionEntityDao;
import com.belrebex.core.db.DatabaseManager;

import java.util.List;

/**
 * do: 应用数据库管理类。
 */

public class DbFunctionManager {

    private Handler mDbHandler;

    public DbFunctionManager(Handler dbHandler) {
        this.mDbHandler = dbHandler;
    }

    /**
     * Replaces the whole function set of one org, leaving other orgs' rows untouched. The org's
     * rows are deleted first so that entries missing from the new list do not survive. The list is
     * then written in one transaction, replacing any row with the same key. Synchronized so two
     * refreshes on this instance cannot interleave their delete and insert steps.
     */
    public synchronized void refresh(List<FunctionEntity> functions, long orgId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getFunctionEntityDao().queryBuilder()
                    .where(FunctionEntityDao.Properties.OrgId.eq(orgId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            daoSession.getFunctionEntityDao().insertOrReplaceInTx(functions);
        }
    }


    public List<FunctionEntity> queryAll() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getFunctionEntityDao().queryBuilder().list();
        }
        return null;
    }

    public synchronized FunctionEntity getFunctionById(long id, long orgId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // unique() returns null when no row matches both app id and org, and greenDAO throws
            // if more than one does.
            return daoSession.getFunctionEntityDao()
                    .queryBuilder()
                    .where(FunctionEntityDao.Properties.AppId.eq(id), FunctionEntityDao.Properties.OrgId.eq(orgId))
                    .unique();
        }
        return null;
    }

    public List<FunctionEntity> getFunctionByType(int type, long orgId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getFunctionEntityDao()
                    .queryBuilder()
                    .where(FunctionEntityDao.Properties.Type.eq(type), FunctionEntityDao.Properties.OrgId.eq(orgId))
                    .list();
        }
        return null;
    }

    public void deleteAll() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getFunctionEntityDao().deleteAll();
        }
    }
}
