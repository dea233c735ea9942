/*
 * Stores per-organization entity lists keyed by orgId, reading them back newest first by time.
 * Reads are offered as an RxJava Observable that queries when subscribed. Writes are posted to the
 * Handler given at construction and run in order on its thread.
 */
package com.belrebex.qoffice.biz.im.data;

import android.os.Handler;

import com.belrebex.base.core.db.entity.OrgAnnouEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.OrgAnnouEntityDao;
import com.belrebex.core.db.DatabaseManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class DbSignManager {
    private Handler mHandler;

    public DbSignManager(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * Nothing is read until subscription, and the read runs on whatever thread subscribes. The
     * subscriber gets one list and then completion; the list is empty when no session exists or
     * nothing is stored.
     */
    public Observable<List<OrgAnnouEntity>> query(final long orgId) {
        return Observable.create(new ObservableOnSubscribe<List<OrgAnnouEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<OrgAnnouEntity>> emitter) throws Exception {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                List<OrgAnnouEntity> signList = new ArrayList<>();
                if (daoSession != null) {
                    List<OrgAnnouEntity> list = daoSession.getOrgAnnouEntityDao().queryBuilder()
                            .where(OrgAnnouEntityDao.Properties.OrgId.eq(orgId))
                            .orderDesc(OrgAnnouEntityDao.Properties.Time).list();
                    if (list != null) {
                        signList.addAll(list);
                    }
                }
                emitter.onNext(signList);
                emitter.onComplete();
            }
        });
    }


    /**
     * Replaces the whole stored set for orgId: the old rows are deleted first, so entries missing
     * from list are dropped.
     */
    public void refresh(final long orgId, final List<OrgAnnouEntity> list) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    OrgAnnouEntityDao orgAnnouEntityDao = daoSession.getOrgAnnouEntityDao();
                    orgAnnouEntityDao.queryBuilder()
                            .where(OrgAnnouEntityDao.Properties.OrgId.eq(orgId))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    orgAnnouEntityDao.insertOrReplaceInTx(list);
                }
            }
        });
    }

    /**
     * Upserts a single entity without touching the other rows of its organization.
     */
    public void replace(final OrgAnnouEntity entity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
                if (daoSession != null) {
                    daoSession.getOrgAnnouEntityDao().insertOrReplaceInTx(entity);
                }
            }
        });
    }
}
