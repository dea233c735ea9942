/*
 * Reduces a response node to the single int from __unpackModifyUserFileName and forwards it
 * unchanged to the subclass. No other reply data is extracted.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModifyUserFileNameCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        int _return = CloudDiskClient.__unpackModifyUserFileName(responseNode );
        process(_return);
    }

    /**
     * Runs synchronously inside __process with the unpacked int.
     */
    protected abstract void process(int _return);
}
