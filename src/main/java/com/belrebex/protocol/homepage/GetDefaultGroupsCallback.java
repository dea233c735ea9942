/*
 * __process creates an empty ShortCutGroup list, has
 * HomepageServiceClient.__unpackGetDefaultGroups decode the ResponseNode into it, and hands the
 * returned int code and that same list to the subclass's process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetDefaultGroupsCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        java.util.ArrayList<ShortCutGroup> _list = new java.util.ArrayList<ShortCutGroup>();
        process(HomepageServiceClient.__unpackGetDefaultGroups(responseNode, _list), _list);
    }

    protected abstract void process(int __ret, java.util.ArrayList<ShortCutGroup> _list);
}
