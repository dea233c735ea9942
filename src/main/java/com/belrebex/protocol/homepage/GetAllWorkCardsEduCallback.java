/*
 * __process creates an empty WorkCard list, has HomepageServiceClient.__unpackGetAllWorkCardsEdu
 * decode the ResponseNode into it, then passes the returned int code and that list to the
 * subclass's process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetAllWorkCardsEduCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        java.util.ArrayList<WorkCard> _list = new java.util.ArrayList<WorkCard>();
        process(HomepageServiceClient.__unpackGetAllWorkCardsEdu(responseNode, _list), _list);
    }

    protected abstract void process(int __ret, java.util.ArrayList<WorkCard> _list);
}
