/*
 * __process creates an empty WorkCard list, lets HomepageServiceClient.__unpackGetAllWorkCards
 * decode the ResponseNode into it, and forwards the returned code plus that same list to the
 * abstract process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetAllWorkCardsCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        java.util.ArrayList<WorkCard> _list = new java.util.ArrayList<WorkCard>();
        process(HomepageServiceClient.__unpackGetAllWorkCards(responseNode, _list), _list);
    }

    protected abstract void process(int __ret, java.util.ArrayList<WorkCard> _list);
}
