/*
 * Reduces a response node to the single int from __unpackMoveUserData and forwards it unchanged to
 * the subclass. Nothing else is read from the node.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class MoveUserDataCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        int _return = CloudDiskClient.__unpackMoveUserData(responseNode );
        process(_return);
    }

    /**
     * Runs synchronously inside __process with that int.
     */
    protected abstract void process(int _return);
}
