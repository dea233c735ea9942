/*
 * Reads and writes collection entities in the local database through the shared DaoSession. Each
 * call fetches the session afresh; when it is null the write methods do nothing and getDataList
 * returns an erroring Observable. Writes use insert-or-replace, so saving an item whose key
 * already exists overwrites that row.
 */
package com.belrebex.qoffice.biz.collection.source.db;

import com.belrebex.base.core.db.entity.CollectionEntity;
import com.belrebex.base.core.db.generator.CollectionEntityDao;
import com.belrebex.base.core.db.generator.DaoSession;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.collection.model.mapper.CollectionMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class DbCollectionManager {

    public void insertOrReplace(final CollectionEntity entity) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            daoSession.getCollectionEntityDao().insertOrReplace(entity);
        }
    }

    public void delete(final String uniqueId) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // The uniqueId is used as the primary key of the row to remove.
            daoSession.getCollectionEntityDao().deleteByKey(uniqueId);
        }
    }

    public void batchSave(final List<CollectionEntity> list) {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // All entities are written in one transaction.
            daoSession.getCollectionEntityDao().insertOrReplaceInTx(list);
        }
    }

    public Observable<List<CollectionVo>> getDataList() {
        DaoSession daoSession = DatabaseManager.getInstance().getDaoSession();
        if (daoSession != null) {
            // The query runs when the Observable is subscribed, not when getDataList is called,
            // but uses the session captured here.
            return Observable.create((ObservableOnSubscribe<List<CollectionEntity>>) e -> {
                // Returns at most the 200 most recent items, newest first by collectTime.
                List<CollectionEntity> list = daoSession.getCollectionEntityDao().queryBuilder()
                        .limit(200)
                        .orderDesc(CollectionEntityDao.Properties.CollectTime)
                        .list();
                // A null result emits nothing, so subscribers receive only completion.
                if (list != null) {
                    e.onNext(list);
                }
                e.onComplete();
            })
                    .map((Function<List<CollectionEntity>, List<CollectionVo>>) list -> {
                        // An empty query result maps to a fresh empty list.
                        if (CollectionsUtil.isEmpty(list)) {
                            return new ArrayList<>();
                        }
                        List<CollectionVo> vos = new ArrayList<>(list.size());
                        for (CollectionEntity entity : list) {
                            vos.add(CollectionMapper.INSTANCE.db2Vo(entity));
                        }
                        return vos;
                    });
        }
        // Without a session, subscribers get an error instead of an empty list.
        return Observable.error(new RuntimeException());
    }

}
