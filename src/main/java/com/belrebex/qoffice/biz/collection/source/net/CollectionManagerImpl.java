/*
 * Implements CollectionManager by running each network call from CollectionApiWrapper and then
 * mirroring its success into the local database. Fetched pages are batch-saved as they arrive,
 * added items are saved after the server accepts them, and deletes remove the local row after the
 * server confirms. Because the local step sits in doOnNext or doOnComplete, a failed request
 * leaves the database unchanged.
 */
package com.belrebex.qoffice.biz.collection.source.net;

import com.belrebex.base.core.db.entity.CollectionEntity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.core.db.DatabaseManager;
import com.belrebex.core.eventbus.EventAddCollection;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.collection.model.mapper.CollectionMapper;

import de.greenrobot.event.EventBus;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CollectionManagerImpl implements CollectionManager {

    @Override
    public Observable<CollectionListVo> getData(long sortTime) {
        return CollectionApiWrapper.getInstance().getData(sortTime)
                .doOnNext(collectionListVo -> {
                    List<CollectionVo> list = collectionListVo.list;
                    // Empty pages skip the database call.
                    if (!CollectionsUtil.isEmpty(list)) {
                        List<CollectionEntity> entityList = new ArrayList<>(list.size());
                        for (CollectionVo vo : list) {
                            entityList.add(CollectionMapper.INSTANCE.vo2Db(vo));
                        }
                        DatabaseManager.getInstance().getDbCollectionManager().batchSave(entityList);
                    }
                });
    }

    @Override
    public Completable add(CollectionVo vo) {
        return CollectionApiWrapper.getInstance().addCollection(vo)
                .doOnComplete(() -> {
                    // Runs only after the server returned status 0 for this item.
                    CollectionEntity entity = CollectionMapper.INSTANCE.vo2Db(vo);
                    DatabaseManager.getInstance().getDbCollectionManager().insertOrReplace(entity);
                    // Only the single-item add posts EventAddCollection; the list form below saves
                    // without an event.
                    EventBus.getDefault().post(new EventAddCollection(vo));
                });
    }

    @Override
    public Completable add(final List<CollectionVo> voList) {
        return CollectionApiWrapper.getInstance().addCollections(voList)
                .doOnComplete(() -> {
                    List<CollectionEntity> entityList = new ArrayList<>();
                    for (CollectionVo vo : voList) {
                        entityList.add(CollectionMapper.INSTANCE.vo2Db(vo));
                    }
                    DatabaseManager.getInstance().getDbCollectionManager().batchSave(entityList);
                });
    }

    @Override
    public Completable delete(final String uniqueId) {
        // The local row is removed only after the server confirms the delete.
        return CollectionApiWrapper.getInstance().delete(uniqueId)
                .doOnComplete(() -> DatabaseManager.getInstance().getDbCollectionManager().delete(uniqueId));
    }

}
