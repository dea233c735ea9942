/*
 * Wraps CollectClient calls in RxJava sources so each network request runs only when subscribed.
 * Every operation first passes its emitter to isThereInternetConnection and stops without further
 * signals if that fails. A result code of 0 completes the source, and any other code is raised as
 * an AceException carrying it. Fetched CollectInfo records are sorted and converted to view models
 * through CollectionMapper.
 */
package com.belrebex.qoffice.biz.collection.source.net;

import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.core.BaseManager;
import com.belrebex.base.core.exception.AceException;
import com.belrebex.protocol.collect.CollectClient;
import com.belrebex.protocol.collect.CollectInfo;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.collection.model.mapper.CollectionMapper;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CollectionApiWrapper extends BaseManager {
    /**
     * Page size passed to each getData request.
     */
    public static final int EACH_REQUEST_COUNT = 20;
    private static CollectionApiWrapper instance;

    private CollectionApiWrapper() {

    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static CollectionApiWrapper getInstance() {
        if (instance == null) {
            instance = new CollectionApiWrapper();
        }
        return instance;
    }

    public Observable<CollectionListVo> getData(final long sortTime) {
        return Observable.create((ObservableOnSubscribe<CollectionListVo>) e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            ArrayList<CollectInfo> arrayList = new ArrayList<>();
            MutableBoolean hasMore = new MutableBoolean();
            // The client fills arrayList and hasMore as out parameters; the returned int is the
            // status code checked below.
            int result = CollectClient.get().getData(sortTime, EACH_REQUEST_COUNT, arrayList, hasMore);
            if (result == 0) {
                List<CollectionVo> list = new ArrayList<>(arrayList.size());
                // Sorts newest first: with o1 at time 5 and o2 at 9 the comparator returns 1,
                // placing o2 before o1.
                Collections.sort(arrayList, new Comparator<CollectInfo>() {
                    @Override
                    public int compare(CollectInfo o1, CollectInfo o2) {
                        if (o2.getCollectTime() > o1.getCollectTime()) {
                            return 1;
                        } else if (o2.getCollectTime() < o1.getCollectTime()) {
                            return -1;
                        }
                        return 0;
                    }
                });
                for (CollectInfo info : arrayList) {
                    list.add(CollectionMapper.INSTANCE.ace2Vo(info));
                }
                // hasMore travels with the page so callers know whether another request would
                // return more.
                e.onNext(new CollectionListVo(list, hasMore.get()));
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }

    public Completable addCollection(final CollectionVo vo) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            int result = CollectClient.get().addInfo(CollectionMapper.INSTANCE.vo2Ace(vo));
            if (result == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }

    public Completable addCollections(final List<CollectionVo> voList) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            ArrayList<CollectInfo> list = new ArrayList<>();
            for (CollectionVo vo : voList) {
                list.add(CollectionMapper.INSTANCE.vo2Ace(vo));
            }
            // All items go in one request, so one status code covers the whole batch.
            int result = CollectClient.get().addInfos(list);
            if (result == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }

    public Completable delete(final String uniqueId) {
        return Completable.create(e -> {
            if (!isThereInternetConnection(e)) {
                return;
            }
            int result = CollectClient.get().delInfo(uniqueId);
            if (result == 0) {
                e.onComplete();
            } else {
                e.onError(new AceException(result));
            }
        });
    }

}
