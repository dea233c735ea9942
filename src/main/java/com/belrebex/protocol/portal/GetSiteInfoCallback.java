/*
 * __process fills a new AppSite through AppPortalServiceClient.__unpackGetSiteInfo and forwards
 * the returned code and the object to the subclass's process.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetSiteInfoCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode rsp) {
        AppSite appSite = new AppSite();
        int r = 0;
        r = AppPortalServiceClient.__unpackGetSiteInfo(rsp,appSite);
        process(r,appSite);
    }

    protected abstract void process(int r,AppSite appSite);
}
