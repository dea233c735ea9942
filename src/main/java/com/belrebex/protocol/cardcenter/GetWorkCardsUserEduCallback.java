/*
 * Unpacks the edu user work-cards response through CardCenterServiceClient into a new WorkATO,
 * then passes the return code and that object to process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class GetWorkCardsUserEduCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        WorkATO work = new WorkATO();
        process(CardCenterServiceClient.__unpackGetWorkCardsUserEdu(node, work), work);
    }

    abstract protected void process(int retCode, WorkATO work);
}
