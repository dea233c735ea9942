/*
 * Turns a raw ResponseNode into a typed result: __process creates an empty DataVo list, lets
 * HomepageServiceClient.__unpackGetAllData fill it and return a code, then passes both to the
 * subclass's process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetAllDataCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        java.util.ArrayList<DataVo> _list = new java.util.ArrayList<DataVo>();
        process(HomepageServiceClient.__unpackGetAllData(responseNode, _list), _list);
    }

    protected abstract void process(int __ret, java.util.ArrayList<DataVo> _list);
}
