/*
 * __process creates an empty ShortCutVo list, has HomepageServiceClient.__unpackGetAllShortcut
 * decode the ResponseNode into it, then calls the subclass's process with the returned int code
 * and that list.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetAllShortcutCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        java.util.ArrayList<ShortCutVo> _list = new java.util.ArrayList<ShortCutVo>();
        process(HomepageServiceClient.__unpackGetAllShortcut(responseNode, _list), _list);
    }

    protected abstract void process(int __ret, java.util.ArrayList<ShortCutVo> _list);
}
