/*
 * Event object carrying the collection entry that was added, set by its only constructor.
 */
package com.belrebex.core.eventbus;

import com.belrebex.qoffice.biz.collection.model.CollectionVo;

/**
 * A collection entry was added.
 */
public class EventAddCollection {
    public CollectionVo collectionVo;

    public EventAddCollection(CollectionVo collectionVo) {
        this.collectionVo = collectionVo;
    }
}
