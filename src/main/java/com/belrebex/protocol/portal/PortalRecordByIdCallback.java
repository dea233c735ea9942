/*
 * __process creates an empty AppPortal, lets AppPortalServiceClient.__unpackPortalRecordById fill
 * it from the response, and forwards the returned code and the object to the subclass's process.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class PortalRecordByIdCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode rsp) {
        AppPortal __ret_app_portal = new AppPortal();
        int r = 0;
        r = AppPortalServiceClient.__unpackPortalRecordById(rsp,__ret_app_portal);
        process(r,__ret_app_portal);
    }

    protected abstract void process(int r,AppPortal __ret_app_portal);
}
