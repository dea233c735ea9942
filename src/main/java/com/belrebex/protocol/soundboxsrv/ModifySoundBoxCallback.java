package com.belrebex.protocol.soundboxsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModifySoundBoxCallback implements AaceCallback {

    /**
     * Invoked when the RPC completes either normally or exceptionally.
     * Subclasses implement this to handle with request result.
     *
     * @param _retcode 0 on success, otherwise an error code
     */
    protected abstract void process(int _retcode);

    @Override
    public void __process(ResponseNode responseNode) {
        // Passes the unpacked return code straight to process; there is no payload, so a nonzero
        // code from transport or server is all the subclass sees.
        process(SoundBoxSrvClient.__unpackModifySoundBox(responseNode));
    }

}
