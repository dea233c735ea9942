/*
 * Reduces a response node to the int returned by __unpackModifyOrgShareCreator and passes it
 * straight to the subclass. No other reply data is extracted.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModifyOrgShareCreatorCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        int _return = CloudDiskClient.__unpackModifyOrgShareCreator(responseNode );
        process(_return);
    }

    /**
     * Called synchronously from __process with the unpacked int.
     */
    protected abstract void process(int _return);
}
