/*
 * __process creates a blank Work, has HomepageServiceClient.__unpackGetWorkConfigV1 fill it from
 * the ResponseNode, then calls process with the returned int code and that object.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetWorkConfigV1Callback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        Work _work = new Work();
        process(HomepageServiceClient.__unpackGetWorkConfigV1(responseNode, _work), _work);
    }

    protected abstract void process(int __ret, Work _work);
}
