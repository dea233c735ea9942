/*
 * Passes each response node to CardCenterServiceClient.__unpackAddWorkcard and hands the int it
 * returns to the subclass's process method.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddWorkcardCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode responseNode) {
        process(CardCenterServiceClient.__unpackAddWorkcard(responseNode));
    }

    protected abstract void process(int result);
}
