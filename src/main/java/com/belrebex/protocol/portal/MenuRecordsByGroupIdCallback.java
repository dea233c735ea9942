/*
 * __process starts an empty AppMenu list, lets AppPortalServiceClient.__unpackMenuRecordsByGroupId
 * fill it from the response, then calls the subclass's process with the returned code and the
 * list, whatever the code is.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class MenuRecordsByGroupIdCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode rsp) {
        ArrayList<AppMenu> __ret_app_menu_set = new ArrayList<AppMenu>();
        int r = 0;
        r = AppPortalServiceClient.__unpackMenuRecordsByGroupId(rsp,__ret_app_menu_set);
        process(r,__ret_app_menu_set);
    }

    protected abstract void process(int r,ArrayList<AppMenu> __ret_app_menu_set);
}
