/*
 * __process creates an empty DataVo list, has HomepageServiceClient.__unpackGetAllDataCards decode
 * the ResponseNode into it, and hands the returned int code and that same list to the subclass's
 * process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetAllDataCardsCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        java.util.ArrayList<DataVo> _list = new java.util.ArrayList<DataVo>();
        process(HomepageServiceClient.__unpackGetAllDataCards(responseNode, _list), _list);
    }

    protected abstract void process(int __ret, java.util.ArrayList<DataVo> _list);
}
