/*
 * Declares the collection operations callers use: paged fetch by sortTime, adding one or many
 * items, and deleting by uniqueId.
 */
package com.belrebex.qoffice.biz.collection.source.net;

import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface CollectionManager {

    Observable<CollectionListVo> getData(final long sortTime);

    Completable add(final CollectionVo vo);

    Completable add(final List<CollectionVo> voList);

    Completable delete(final String uniqueId);
}
