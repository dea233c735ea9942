/*
 * Reads, deletes and writes workbench rows in the local greenDAO database, always through the DAO
 * session taken from DatabaseManager at call time. Both searches select rows whose remind time
 * lies in an inclusive range and whose large type matches, with one overload also matching the
 * team. They then map the list through WorkbenchMapper.dbToMapVos into a pair of Long-keyed tree
 * maps. When the session is null the searches return an error stream, while the delete and save
 * methods just return without touching anything. batchSave stamps every entity with the given
 * large type before inserting the list in one transaction.
 */
package com.belrebex.qoffice.biz.workbench.data;

import android.util.Pair;

import com.belrebex.base.core.db.entity.WorkbenchEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.WorkbenchEntityDao;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.workbench.model.main.WorkbenchDetailVo;
import com.belrebex.qoffice.biz.workbench.model.mapper.WorkbenchMapper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DbWorkbenchManager {

    /**
     * The query runs inside create, so nothing touches the database until subscription, and it
     * runs on the subscribing thread; a null list would complete without emitting, leaving map
     * unused.
     */
    public Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>, TreeMap<Long, Boolean>>> searchWorkbenchByTime(long startTime, long endTime, int largeType) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return Observable.error(new RuntimeException());
        }
        return Observable.<List<WorkbenchEntity>>create(emitter -> {
            List<WorkbenchEntity> entities = daoSession.getWorkbenchEntityDao().queryBuilder()
                    .where(
                            WorkbenchEntityDao.Properties.RemindTime.ge(startTime),
                            WorkbenchEntityDao.Properties.RemindTime.le(endTime),
                            WorkbenchEntityDao.Properties.LargeType.eq(largeType)
                    )
                    .list();

            if (entities != null) {
                emitter.onNext(entities);
            }
            emitter.onComplete();
        }).map(WorkbenchMapper.INSTANCE::dbToMapVos);

    }

    /**
     * Same as the three-argument search, with a fourth condition on team id, so a row from another
     * team in the same range is left out.
     */
    public Observable<Pair<TreeMap<Long, ArrayList<WorkbenchDetailVo>>,TreeMap<Long, Boolean>>> searchWorkbenchByTime(long startTime, long endTime, int largeType, long teamId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return Observable.error(new RuntimeException());
        }
        return Observable.<List<WorkbenchEntity>>create(emitter -> {
            List<WorkbenchEntity> entities = daoSession.getWorkbenchEntityDao().queryBuilder()
                    .where(
                            WorkbenchEntityDao.Properties.RemindTime.ge(startTime),
                            WorkbenchEntityDao.Properties.RemindTime.le(endTime),
                            WorkbenchEntityDao.Properties.LargeType.eq(largeType),
                            WorkbenchEntityDao.Properties.TeamId.eq(teamId)
                    )
                    .list();

            if (entities != null) {
                emitter.onNext(entities);
            }
            emitter.onComplete();
        }).map(WorkbenchMapper.INSTANCE::dbToMapVos);
    }

    public void deleteWorkbenchByTime(long startTime, long endTime, int largeType) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }
        // Filters on range and large type only, so rows of every team in the range are removed;
        // the bulk delete runs as SQL and leaves already loaded entities attached to the session
        // cache.
        daoSession.getWorkbenchEntityDao().queryBuilder()
                .where(WorkbenchEntityDao.Properties.RemindTime.ge(startTime),
                        WorkbenchEntityDao.Properties.RemindTime.le(endTime),
                        WorkbenchEntityDao.Properties.LargeType.eq(largeType))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void batchSave(List<WorkbenchEntity> workbenchEntities, int largeType) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }
        for (WorkbenchEntity workbenchEntity : workbenchEntities) {
            // Overwrites the caller's objects in place, so any large type they carried before is
            // lost.
            workbenchEntity.setLargeType(largeType);
        }
        daoSession.getWorkbenchEntityDao().insertInTx(workbenchEntities);
    }

    public void insertOrReplace(WorkbenchEntity entity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession == null) {
            return;
        }
        // Unlike batchSave, a row with the same key is replaced rather than added.
        daoSession.getWorkbenchEntityDao().insertOrReplace(entity);
    }
}
