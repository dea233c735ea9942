/*
 * __process creates a blank Work, lets HomepageServiceClient.__unpackGetWorkConfigEdu fill it from
 * the ResponseNode, and hands the returned code and that object to process.
 */
package com.belrebex.protocol.homepage;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetWorkConfigEduCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode responseNode) {
        Work _work = new Work();
        process(HomepageServiceClient.__unpackGetWorkConfigEdu(responseNode, _work), _work);
    }

    protected abstract void process(int __ret, Work _work);
}
