/*
 * Persists mini-app cards (SmallAppEntity) per org through the shared greenDAO session. Each call
 * gets the session, and when there is none it skips the work or returns null. Lookups by app id
 * are scoped to the org that AccountManager reports at call time, so they only see rows saved
 * under the current org.
 */
package com.belrebex.qoffice.biz.function.data;

import android.os.Handler;

import com.belrebex.base.core.db.entity.SmallAppEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.SmallAppEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.login.data.AccountManager;

import java.util.List;

public class DbSmallAppManager {

    private Handler mDbHandler;

    public DbSmallAppManager(Handler handler) {
        this.mDbHandler = handler;
    }

    /**
     * Deletes the org's rows before inserting so that a card no longer in the list disappears; an
     * empty list therefore clears the org's cards. Unlike DbFunctionManager.refresh, this method
     * is not synchronized.
     */
    public void refresh(List<SmallAppEntity> smallAppList, long orgId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getSmallAppEntityDao().queryBuilder()
                    .where(SmallAppEntityDao.Properties.OrgId.eq(orgId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            daoSession.getSmallAppEntityDao().insertOrReplaceInTx(smallAppList);
        }
    }

    /**
     * Removes any row with the same org and app id before writing. orgId and appId only select
     * what to delete, so the entity must already carry its own org id for getSmallAppById to find
     * it later.
     */
    public void insert(SmallAppEntity smallAppEntity, long orgId, int appId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getSmallAppEntityDao().queryBuilder()
                    .where(SmallAppEntityDao.Properties.OrgId.eq(orgId), SmallAppEntityDao.Properties.AppId.eq(appId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            daoSession.getSmallAppEntityDao().insertOrReplace(smallAppEntity);
        }
    }

    public List<SmallAppEntity> queryAll() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getSmallAppEntityDao().queryBuilder().list();
        }
        return null;
    }

    public SmallAppEntity getSmallAppById(int id) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return daoSession.getSmallAppEntityDao().queryBuilder()
                    .where(SmallAppEntityDao.Properties.AppId.eq(id), SmallAppEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()))
                    .unique();
        }
        return null;
    }
}
