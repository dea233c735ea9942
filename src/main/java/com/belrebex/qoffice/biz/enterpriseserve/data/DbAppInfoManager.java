/*
 * Keeps the locally stored app list in the AppInfoEntity table, split by app type and
 * organization. clear and both refresh overloads are posted to the constructor's handler and run
 * later on its thread in posting order, while the query methods run at once on the caller's
 * thread. Every method fetches the DaoSession from DatabaseManager and skips its work, returning
 * an empty list or null, when that session is null.
 */
package com.belrebex.qoffice.biz.enterpriseserve.data;

import android.os.Handler;

import com.belrebex.base.core.db.entity.AppInfoEntity;
import com.belrebex.base.core.db.generator.AppInfoEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventAppCenterLoad;
import com.belrebex.qoffice.biz.enterpriseserve.model.AppInfoVo;
import com.belrebex.qoffice.biz.enterpriseserve.model.mapper.EnterpriseServiceMapper;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.work.model.AppOrderVo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DbAppInfoManager {

    /**
     * Runs every write; reads bypass it, so a read right after refresh may still see the previous
     * rows.
     */
    private Handler mDbHandler;

    public DbAppInfoManager(Handler handler) {
        mDbHandler = handler;
    }

    public void clear(final int appType) {
        // The organization is read when the task runs, not when clear is called, so an org switch
        // in between changes which rows are deleted.
        mDbHandler.post(() -> {
            DaoSession session = DatabaseManager.getInstance().getDaoSession();
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            if (session != null) {
                // greenDAO deletes in SQL here and leaves already-loaded entities attached to the
                // DAO's identity scope.
                session.getAppInfoEntityDao()
                       .queryBuilder()
                       .where(AppInfoEntityDao.Properties.AppType.eq(appType),
                                AppInfoEntityDao.Properties.OrgId.eq(orgId))
                       .buildDelete()
                       .executeDeleteWithoutDetachingEntities();
            }
        });
    }

    /**
     * Replaces the current org's rows of appType with vos; the mapper stamps each entity with that
     * org and type and derives its pinyin, hot and new fields. When vos is empty only the delete
     * happens, leaving the type with no rows.
     */
    public void refresh(final int appType, final List<AppInfoVo> vos) {
        mDbHandler.post(() -> {
            DaoSession session = DatabaseManager.getInstance().getDaoSession();
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            if (session != null) {
                session.getAppInfoEntityDao()
                       .queryBuilder()
                       .where(AppInfoEntityDao.Properties.AppType.eq(appType),
                               AppInfoEntityDao.Properties.OrgId.eq(orgId))
                       .buildDelete()
                       .executeDeleteWithoutDetachingEntities();
                if (CollectionsUtil.isNotEmpty(vos)) {
                    session.getAppInfoEntityDao()
                           .insertOrReplaceInTx(EnterpriseServiceMapper.INSTANCE.voToEntitys(vos, orgId, appType));
                }
            }
        });
    }

    /**
     * Unlike the other refresh, inserts the entities unchanged, so they must already carry the
     * right orgId and appType to be found by queryApp. EventAppCenterLoad is posted from the
     * handler thread after the insert, and only when a session exists.
     */
    public void refresh(List<AppInfoEntity> appInfoEntitys, final int appType) {
        mDbHandler.post(() -> {
            DaoSession session = DatabaseManager.getInstance().getDaoSession();
            long orgId = AccountManager.getInstance().getCurrentOrgId();
            if (session != null) {
                session.getAppInfoEntityDao()
                       .queryBuilder()
                       .where(AppInfoEntityDao.Properties.AppType.eq(appType),
                               AppInfoEntityDao.Properties.OrgId.eq(orgId))
                       .buildDelete()
                       .executeDeleteWithoutDetachingEntities();
                session.getAppInfoEntityDao().insertOrReplaceInTx(appInfoEntitys);
                EventBus.getDefault().post(new EventAppCenterLoad());
            }
        });
    }

    /**
     * Returns the current org's rows of appType whose IsNew column is 1, the value voToEntity
     * stores for an app that passes both new checks.
     */
    public List<AppInfoEntity> getIsNewApps(int appType) {
        List<AppInfoEntity> list = new ArrayList<>();
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            list = session.getAppInfoEntityDao().queryBuilder()
                    .where(AppInfoEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()), AppInfoEntityDao.Properties.AppType.eq(appType)
                    ,AppInfoEntityDao.Properties.IsNew.eq(1))
                    .build().list();
        }
        return list;
    }


    /**
     * Like getIsNewApps without the IsNew filter.
     */
    public List<AppInfoEntity> queryApp(int appType) {
        List<AppInfoEntity> list = new ArrayList<>();
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            list = session.getAppInfoEntityDao().queryBuilder()
                    .where(AppInfoEntityDao.Properties.OrgId.eq(AccountManager.getInstance().getCurrentOrgId()), AppInfoEntityDao.Properties.AppType.eq(appType))
                    .build().list();
        }
        return list;
    }

    /**
     * Among rows for the given org and appId with Type 0 or 1, the one with the highest Sequence
     * wins: rows with sequence 3 and 7 yield the 7 row. Returns null when nothing matches.
     */
    public AppInfoVo query(long orgId, String appId) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            List<AppInfoEntity> appInfoEntityList = session.getAppInfoEntityDao().queryBuilder()
                    .where(AppInfoEntityDao.Properties.OrgId.eq(orgId), AppInfoEntityDao.Properties.AppId.eq(appId)
                            , AppInfoEntityDao.Properties.Type.in(0, 1))
                    .orderDesc(AppInfoEntityDao.Properties.Sequence)
                    .build().list();
            if (appInfoEntityList != null && appInfoEntityList.size() > 0) {
                AppInfoEntity appInfoEntity = appInfoEntityList.get(0);
                return EnterpriseServiceMapper.INSTANCE.entityToVo(appInfoEntity);
            }
        }
        return null;
    }

    /**
     * Only app-type-1 rows are searched. greenDAO's unique() returns null when no row matches and
     * throws when several do.
     */
    public AppInfoEntity query(AppOrderVo vo) {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        if (session != null) {
            return session.getAppInfoEntityDao().queryBuilder()
                    .where(AppInfoEntityDao.Properties.OrgId.eq(vo.getOrgId()),
                            AppInfoEntityDao.Properties.AppId.eq(vo.getAppId())
                            , AppInfoEntityDao.Properties.Type.eq(vo.getType())
                            , AppInfoEntityDao.Properties.AppType.eq(1)
                            , AppInfoEntityDao.Properties.ShortCutId.eq(vo.getShortCutId()))
                    .unique();
        }

        return null;
    }


}
