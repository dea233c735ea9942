/*
 * Keeps a local table of join-group records. Reads are a cold Observable that runs the query on
 * whatever scheduler subscribes to it. Writes are posted as Runnables to the Handler given at
 * construction, so they run on that Handler's thread in the order they were posted, and after the
 * call returns. A query subscribed right after an insert can therefore run before the write lands.
 * Each operation fetches the DaoSession when it runs and skips the database work when the session
 * is null.
 */
package com.belrebex.qoffice.biz.im.data.impl;

import android.os.Handler;

import com.belrebex.base.core.db.entity.JoinGroupEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.JoinGroupEntityDao;
import com.belrebex.core.db.DatabaseManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class DbGroupJoinManager {


    private Handler mHandler;

    public DbGroupJoinManager(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Emits exactly one list, newest CreateTime first, then completes. With no session or a null
     * result it emits an empty list, never null.
     */
    public Observable<List<JoinGroupEntity>> query(){
        return Observable.create(emitter -> {
            DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
            List<JoinGroupEntity> list = new ArrayList<>();
            if(daoSession != null){
                List<JoinGroupEntity> entities = daoSession.getJoinGroupEntityDao()
                    .queryBuilder()
                    .orderDesc(JoinGroupEntityDao.Properties.CreateTime)
                    .build()
                    .list();
                if(entities != null){
                    list.addAll(entities);
                }
            }
            emitter.onNext(list);
            emitter.onComplete();
        });

    }

    /**
     * Replaces the whole table with the given list. deleteAll and the insert share one runInTx
     * transaction, so both commit together or neither does. An empty list leaves the table empty.
     */
    public void insert(List<JoinGroupEntity> list){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    daoSession.runInTx(new Runnable() {
                        @Override
                        public void run() {
                            daoSession.getJoinGroupEntityDao().deleteAll();
                            daoSession.getJoinGroupEntityDao().insertOrReplaceInTx(list);
                        }
                    });
                }
            }
        });
    }

    /**
     * Adds or overwrites one row by key and leaves all other rows untouched.
     */
    public void insert(JoinGroupEntity entity){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    daoSession.getJoinGroupEntityDao().insertOrReplaceInTx(entity);
                }
            }
        });
    }

    /**
     * Deletes only rows where both groupId and uid match. Entity objects already loaded in the
     * session are not detached from its cache.
     */
    public void delete(long groupId,String uid){
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if(daoSession != null){
                    daoSession.getJoinGroupEntityDao().queryBuilder().where(
                            JoinGroupEntityDao.Properties.GroupId.eq(groupId),
                            JoinGroupEntityDao.Properties.Uid.eq(uid)
                    ).buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        });
    }


}
