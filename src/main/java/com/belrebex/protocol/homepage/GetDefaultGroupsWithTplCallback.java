/*
 * __process creates an empty ShortCutGroup list, lets
 * HomepageServiceClient.__unpackGetDefaultGroupsWithTpl decode the ResponseNode into it, then
 * calls the abstract process with the returned code and that list.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetDefaultGroupsWithTplCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        java.util.ArrayList<ShortCutGroup> _list = new java.util.ArrayList<ShortCutGroup>();
        process(HomepageServiceClient.__unpackGetDefaultGroupsWithTpl(responseNode, _list), _list);
    }

    protected abstract void process(int __ret, java.util.ArrayList<ShortCutGroup> _list);
}
