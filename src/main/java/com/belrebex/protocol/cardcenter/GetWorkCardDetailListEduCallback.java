/*
 * Unpacks the edu work-card detail response through CardCenterServiceClient into a new Result and
 * WorkATO, then passes the return code with both objects to process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.Result;

public abstract class GetWorkCardDetailListEduCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        Result result = new Result();
        WorkATO work = new WorkATO();
        process(CardCenterServiceClient.__unpackGetWorkCardDetailListEdu(node, result, work), result, work);
    }

    abstract protected void process(int retCode, Result result, WorkATO work);
}
