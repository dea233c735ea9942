package com.belrebex.qoffice.biz.collection.model;

import java.util.List;

/**
 * One page of collected items and whether it is the last page.
 */
public class CollectionListVo {
    public List<CollectionVo> list;
    public boolean isEnd;

    public CollectionListVo(List<CollectionVo> list, boolean hasMore) {
        this.list = list;
        this.isEnd = !hasMore;
    }
}
