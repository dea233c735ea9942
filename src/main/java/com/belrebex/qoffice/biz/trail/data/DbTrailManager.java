/*
 * Reads and writes TrailRecordEntity rows through the greenDAO session that DatabaseManager
 * supplies on each call. When no session is available, writes do nothing, insertOrReplace returns
 * 0, getRecordById1 returns null, and each Observable query fails at once with a RuntimeException.
 * Otherwise the query is deferred into Observable.create, so it runs on the subscribing thread at
 * subscription time, using the session captured when the method was called. Each query Observable
 * emits at most one value and then completes.
 */
package com.belrebex.qoffice.biz.trail.data;

import com.belrebex.base.core.db.entity.TrailRecordEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.TrailRecordEntityDao;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DbTrailManager {

    /**
     * Returns the row id from the DAO's insertOrReplace, or 0 when no session exists.
     */
    public long insertOrReplace(TrailRecordEntity trailRecordEntity) {

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            TrailRecordEntityDao trailRecordEntityDao = daoSession.getTrailRecordEntityDao();
            return trailRecordEntityDao.insertOrReplace(trailRecordEntity);
        }
        return 0;
    }

    /**
     * Skips any record whose RecordId or StartTime already matches a stored row, running one query
     * per record, then inserts the rest in a single transaction. With no session nothing is
     * queried or written.
     */
    public void batchInsert(List<TrailRecordEntity> trailRecordEntityList) {

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            List<TrailRecordEntity> insertList = new ArrayList<>();
            for (TrailRecordEntity record : trailRecordEntityList) {
                List<TrailRecordEntity> linkList = daoSession.getTrailRecordEntityDao().queryBuilder().whereOr(TrailRecordEntityDao.Properties.RecordId.eq(record.getRecordId()), TrailRecordEntityDao.Properties.StartTime.eq(record.getStartTime())).list();
                if (CollectionsUtil.isEmpty(linkList)) {
                    insertList.add(record);
                }
            }

            daoSession.getTrailRecordEntityDao().insertInTx(insertList);
        }
    }

    /**
     * 根据日期查找轨迹
     *
     * @param startTime 日期
     */
    public Observable<List<TrailRecordEntity>> getRecordsByDate(long startTime) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(e -> {
                // Compares the Date column for equality with the argument; the StartTime column is
                // not used despite the parameter name.
                List<TrailRecordEntity> recordEntityList = daoSession.getTrailRecordEntityDao().queryBuilder().where((TrailRecordEntityDao.Properties.Date.eq(startTime))).list();
                if (recordEntityList != null) {
                    e.onNext(recordEntityList);
                }
                e.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }

    /**
     * 查询最新一条的轨迹
     */
    public Observable<TrailRecordEntity> getLatestRecord() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(e -> {
                // Takes the row with the newest StartTime; an empty table completes without
                // emitting.
                TrailRecordEntity recordEntity = daoSession.getTrailRecordEntityDao().queryBuilder().orderDesc(TrailRecordEntityDao.Properties.StartTime).limit(1).unique();
                if (recordEntity != null) {
                    e.onNext(recordEntity);
                }
                e.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }

    /**
     * 分页查询本地已结束的轨迹
     */
    public Observable<List<TrailRecordEntity>> getRecordsByLimit(long startTime, int limit) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(e -> {
                // Keeps only finished trails (EndTime not 0) whose StartTime is at or before the
                // argument, newest first, capped at limit rows. A row whose StartTime equals the
                // argument is included.
                List<TrailRecordEntity> recordEntityList = daoSession.getTrailRecordEntityDao().queryBuilder().where((TrailRecordEntityDao.Properties.StartTime.le(startTime)),TrailRecordEntityDao.Properties.EndTime.notEq(0)).orderDesc(TrailRecordEntityDao.Properties.StartTime).limit(limit).list();
                if (recordEntityList != null) {
                    e.onNext(recordEntityList);
                }
                e.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }

    /**
     * 根据本地id获取轨迹
     */
    public Observable<TrailRecordEntity> getRecordById(long recordId) {

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(e -> {
                // Matches the local Id key; a missing row completes with no item rather than an
                // error.
                TrailRecordEntity trailRecordEntity = daoSession.getTrailRecordEntityDao().queryBuilder().where(TrailRecordEntityDao.Properties.Id.eq(recordId)).unique();
                if (trailRecordEntity != null) {
                    e.onNext(trailRecordEntity);
                }
                e.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }

    /**
     * 根据本地id同步获取轨迹
     */
    public TrailRecordEntity getRecordById1(long recordId) {

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // Blocking variant that runs on the caller's thread; it returns null both for a
            // missing session and for no match.
            return daoSession.getTrailRecordEntityDao().queryBuilder().where(TrailRecordEntityDao.Properties.Id.eq(recordId)).unique();

        }
        return null;
    }

    /**
     * 获取异常记录（未结束）
     */
    public Observable<List<TrailRecordEntity>> getAbnormalRecords() {

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(e -> {
                // EndTime 0 is the value getRecordsByLimit excludes, so these are the trails that
                // were never ended.
                List<TrailRecordEntity> recordEntityList = daoSession.getTrailRecordEntityDao().queryBuilder().where((TrailRecordEntityDao.Properties.EndTime.eq(0))).list();
                if (recordEntityList != null) {
                    e.onNext(recordEntityList);
                }
                e.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }

    /**
     * 获取未上传的所有记录
     */
    public Observable<List<TrailRecordEntity>> getNotUploadRecords() {

        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(e -> {

                List<TrailRecordEntity> recordEntityList = daoSession.getTrailRecordEntityDao().queryBuilder().where((TrailRecordEntityDao.Properties.RecordId.eq(0))).list();
                if (recordEntityList != null) {
                    e.onNext(recordEntityList);
                }
                e.onComplete();
            });
        }
        return Observable.error(new RuntimeException());
    }
}
