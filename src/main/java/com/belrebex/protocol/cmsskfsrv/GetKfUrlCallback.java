/*
 * Adapts an asynchronous getKfUrl reply for a subclass: __process decodes through
 * CmssKfSrvClient.__unpackGetKfUrl into a fresh MutableString and passes the status code and the
 * unwrapped string to process.
 */
package com.belrebex.protocol.cmsskfsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetKfUrlCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resp) {
        MutableString result_ = new MutableString();
        int retcode = CmssKfSrvClient.__unpackGetKfUrl(resp, result_);
        this.process(retcode, result_.get());
    }

    protected abstract void process(int ret, String result_);

}
