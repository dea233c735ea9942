/*
 * Local greenDAO storage for TeamRemindEntity rows, with writes, a delete by key and a reactive
 * lookup by remind id. Each method fetches the shared DaoSession and does nothing, or errors for
 * the lookup, when it is null.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.TeamRemindEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TeamRemindEntityDao;
import com.belrebex.core.db.DatabaseManager;

import io.reactivex.Observable;

public class DbTeamRemindManager {

    /**
     * A plain insert, so a duplicate primary key fails; insertOrReplace below overwrites instead.
     */
    public void insert(TeamRemindEntity teamRemindEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemindEntityDao().insert(teamRemindEntity);
        }
    }

    /**
     * Emits the reminder found by its remind id, or nothing, then completes. More than one match
     * makes unique() throw, which becomes onError.
     */
    public Observable<TeamRemindEntity> getRemindById(long remindId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(emitter -> {
                TeamRemindEntity teamRemindEntity = daoSession.getTeamRemindEntityDao().queryBuilder().where(TeamRemindEntityDao.Properties.RemindId.eq(remindId)).unique();
                if (teamRemindEntity != null) {
                    emitter.onNext(teamRemindEntity);
                }
                emitter.onComplete();
            });
        } else {
            return Observable.error(new RuntimeException());
        }
    }

    /**
     * Changes an existing row by the entity's key and never creates one.
     */
    public void update(TeamRemindEntity teamRemindEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemindEntityDao().update(teamRemindEntity);
        }
    }

    public void insertOrReplace(TeamRemindEntity teamRemindEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemindEntityDao().insertOrReplace(teamRemindEntity);
        }
    }

    /**
     * Deletes by primary key, while getRemindById filters on the RemindId property.
     */
    public void delete(long remindId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamRemindEntityDao().deleteByKey(remindId);
        }
    }
}
