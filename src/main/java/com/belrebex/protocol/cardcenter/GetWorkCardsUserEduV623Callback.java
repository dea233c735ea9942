/*
 * Unpacks the edu V623 user work-cards response through CardCenterServiceClient into a new
 * WorkATO, then passes the return code and object to process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetWorkCardsUserEduV623Callback implements AaceCallback {

    public void __process(ResponseNode node) {
        WorkATO work = new WorkATO();
        process(CardCenterServiceClient.__unpackGetWorkCardsUserEduV623(node, work), work);
    }

    abstract protected void process(int retCode, WorkATO work);
}
