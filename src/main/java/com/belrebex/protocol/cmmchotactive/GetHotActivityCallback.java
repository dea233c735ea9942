/*
 * Adapts an asynchronous getHotActivity reply for a subclass: __process decodes the ResponseNode
 * with HotActivityClient.__unpackGetHotActivity into a new HotActivityResponse and passes the
 * status code and response to process.
 */
package com.belrebex.protocol.cmmchotactive;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetHotActivityCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resp) {
        HotActivityResponse return_ = new HotActivityResponse();
        int retcode = HotActivityClient.__unpackGetHotActivity(resp, return_);
        this.process(retcode, return_);
    }

    protected abstract void process(int ret, HotActivityResponse return_);

}
