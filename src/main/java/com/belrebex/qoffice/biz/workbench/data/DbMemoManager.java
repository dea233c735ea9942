/*
 * Local greenDAO storage for MemoEntity rows: writes, a delete by key and a reactive lookup by
 * memo id. Each call fetches the shared DaoSession and skips the work, or errors for the lookup,
 * when it is null.
 */
package com.belrebex.qoffice.biz.workbench.data;

import com.belrebex.base.core.db.entity.MemoEntity;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.base.core.db.generator.MemoEntityDao;
import com.belrebex.core.db.DatabaseManager;

import io.reactivex.Observable;

public class DbMemoManager {

    /**
     * Despite its name this calls insertOrReplace, so it behaves the same as insertOrReplace below
     * and overwrites an existing row with the same key.
     */
    public void insert(MemoEntity memoEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMemoEntityDao().insertOrReplace(memoEntity);
        }
    }

    /**
     * The query runs on subscription and emits one memo or none before completing; duplicate memo
     * ids make unique() throw, which arrives as onError.
     */
    public Observable<MemoEntity> getMemoById(long memoId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            return Observable.create(emitter -> {
                MemoEntity memoEntity = daoSession.getMemoEntityDao().queryBuilder().where(MemoEntityDao.Properties.MemoId.eq(memoId)).unique();
                if (memoEntity != null) {
                    emitter.onNext(memoEntity);
                }
                emitter.onComplete();
            });
        } else {
            return Observable.error(new RuntimeException());
        }
    }

    /**
     * greenDAO's update only changes an existing row found by the entity's key; it does not
     * insert.
     */
    public void update(MemoEntity memoEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMemoEntityDao().update(memoEntity);
        }
    }

    public void insertOrReplace(MemoEntity memoEntity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMemoEntityDao().insertOrReplace(memoEntity);
        }
    }

    public void delete(long memoId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getMemoEntityDao().deleteByKey(memoId);
        }
    }
}
