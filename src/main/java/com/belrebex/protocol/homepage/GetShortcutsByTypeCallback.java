/*
 * __process creates an empty ShortCutVo list, lets
 * HomepageServiceClient.__unpackGetShortcutsByType decode the ResponseNode into it, and forwards
 * the returned code plus that same list to the subclass's process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetShortcutsByTypeCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        java.util.ArrayList<ShortCutVo> _list = new java.util.ArrayList<ShortCutVo>();
        process(HomepageServiceClient.__unpackGetShortcutsByType(responseNode, _list), _list);
    }

    protected abstract void process(int __ret, java.util.ArrayList<ShortCutVo> _list);
}
