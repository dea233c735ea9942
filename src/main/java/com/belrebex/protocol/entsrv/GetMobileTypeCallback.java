/*
 * Handles the mobile-type query response. __process creates a MobileType and an EntAdminResult,
 * lets EntSrvClient.__unpackGetMobileType fill both, and passes its status code and both objects
 * to the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetMobileTypeCallback implements AaceCallback {

    public void __process(ResponseNode _ansp) {

        MobileType mobileType = new MobileType();
        EntAdminResult entAdminResult = new EntAdminResult();
        // Java evaluates arguments left to right, so the unpack call runs before process receives
        // the two objects.
        process(EntSrvClient.__unpackGetMobileType(_ansp, mobileType, entAdminResult), mobileType, entAdminResult);
    }

    protected abstract void process(int result, MobileType mobileType, EntAdminResult entAdminResult);

}
