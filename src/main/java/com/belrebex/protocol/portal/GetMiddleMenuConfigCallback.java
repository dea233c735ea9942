/*
 * __process creates an empty AppSite, lets AppPortalServiceClient.__unpackGetMiddleMenuConfig fill
 * it from the response, then calls the subclass's process with the returned code and the object,
 * whatever the code is.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetMiddleMenuConfigCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode rsp) {
        AppSite menuConfig = new AppSite();
        int r = 0;
        r = AppPortalServiceClient.__unpackGetMiddleMenuConfig(rsp,menuConfig);
        process(r,menuConfig);
    }

    protected abstract void process(int r,AppSite menuConfig);
}
