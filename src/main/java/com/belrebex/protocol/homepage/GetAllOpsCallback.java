/*
 * __process creates an empty ShortCutVo list, lets HomepageServiceClient.__unpackGetAllOps decode
 * the ResponseNode into it, and passes the returned code together with that same list to the
 * abstract process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetAllOpsCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        java.util.ArrayList<ShortCutVo> _list = new java.util.ArrayList<ShortCutVo>();
        process(HomepageServiceClient.__unpackGetAllOps(responseNode, _list), _list);
    }

    protected abstract void process(int __ret, java.util.ArrayList<ShortCutVo> _list);
}
