/*
 * __process fills a new AppSite through AppPortalServiceClient.__unpackGetMiddleSiteInfo and
 * forwards the returned code and the object to the subclass's process.
 */
package com.belrebex.protocol.portal;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetMiddleSiteInfoCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode rsp) {
        AppSite site = new AppSite();
        int r = 0;
        r = AppPortalServiceClient.__unpackGetMiddleSiteInfo(rsp,site);
        process(r,site);
    }

    protected abstract void process(int r,AppSite site);
}
