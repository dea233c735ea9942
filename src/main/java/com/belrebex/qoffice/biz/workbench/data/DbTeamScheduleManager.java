/*
 * Local greenDAO storage for TeamScheduleEntity rows. The detail lookup converts the stored entity
 * to a TeamScheduleVo through WorkbenchMapper, and the writes and delete work on entities
 * directly. Each method fetches the shared DaoSession first and does nothing, or errors for the
 * lookup, when it is null.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.TeamScheduleEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TeamScheduleEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;
import com.belrebex.qoffice.biz.workbench.model.teamschedule.TeamScheduleVo;

import io.reactivex.Observable;

public class DbTeamScheduleManager {

    public void insert(TeamScheduleEntity teamScheduleEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamScheduleEntityDao().insert(teamScheduleEntity);
        }
    }

    /**
     * The query runs on subscription. A found row is emitted after mapping through scheduleDb2Vo;
     * with no row nothing is emitted, the mapper is never called, and the stream just completes.
     */
    public Observable<TeamScheduleVo> getDetailById(long scheduleId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.<TeamScheduleEntity>create(emitter -> {
                TeamScheduleEntity teamScheduleEntity = daoSession.getTeamScheduleEntityDao().queryBuilder().where(TeamScheduleEntityDao.Properties.ScheduleId.eq(scheduleId)).unique();
                if (teamScheduleEntity != null) {
                    emitter.onNext(teamScheduleEntity);
                }
                emitter.onComplete();
            }).map(WorkbenchMapper.INSTANCE::scheduleDb2Vo);
        }
        // Reached only when the session is null, because the branch above returns; a subscriber
        // gets an immediate error.
        return Observable.error(new RuntimeException());
    }

    public void update(TeamScheduleEntity teamScheduleEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamScheduleEntityDao().update(teamScheduleEntity);
        }
    }

    /**
     * Inserts a new schedule or overwrites the row with the same key. Plain insert fails on a
     * duplicate, and update changes only an existing row.
     */
    public void insertOrReplace(TeamScheduleEntity teamScheduleEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamScheduleEntityDao().insertOrReplace(teamScheduleEntity);
        }
    }

    public void delete(long scheduleId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getTeamScheduleEntityDao().deleteByKey(scheduleId);
        }
    }
}
