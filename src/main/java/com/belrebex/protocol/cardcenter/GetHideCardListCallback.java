/*
 * Unpacks a hide-card response through CardServiceClient into a new HideCardATO list and a new
 * Result, then hands the return code, the list and the result to the subclass's process
 * implementation.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.Result;

import java.util.ArrayList;

public abstract class GetHideCardListCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        ArrayList<HideCardATO> hideCardList = new ArrayList<HideCardATO>();
        Result result = new Result();
        process(CardServiceClient.__unpackGetHideCardList(node, hideCardList, result), hideCardList, result);
    }

    abstract protected void process(int retCode, ArrayList<HideCardATO> hideCardList, Result result);
}
