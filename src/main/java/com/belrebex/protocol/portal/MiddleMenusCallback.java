/*
 * __process starts an empty AppMenu list, lets AppPortalServiceClient.__unpackMiddleMenus fill it
 * from the response, then calls the subclass's process with the returned code and the list.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class MiddleMenusCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode rsp) {
        ArrayList<AppMenu> __ret_middle_menu = new ArrayList<AppMenu>();
        int r = 0;
        r = AppPortalServiceClient.__unpackMiddleMenus(rsp,__ret_middle_menu);
        process(r,__ret_middle_menu);
    }

    protected abstract void process(int r,ArrayList<AppMenu> __ret_middle_menu);
}
