/*
 * Callbacks through which the collection presenter delivers cached items, a network page together
 * with a flag saying whether to replace the list first, and a confirmed deletion.
 */
package com.belrebex.qoffice.biz.collection;

import com.belrebex.base.core.LoadDataView;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;

import java.util.List;

public interface CollectionView extends LoadDataView {
    void onLoadLocalSuccess(List<CollectionVo> collectionsList);

    void onLoadDataSuccess(CollectionListVo listVo,boolean clear);

    void onDeleteSuccess(CollectionVo vo);
}
