/*
 * Adapts the asynchronous mute reply into a simple callback: __process decodes the response with
 * IcOpenAccountClient.__unpackMute, then passes the status to process.
 */
package com.belrebex.protocol.openaccount;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class MuteCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode response) {
        process(IcOpenAccountClient.__unpackMute(response));
    }

    protected abstract void process(int v);
}
