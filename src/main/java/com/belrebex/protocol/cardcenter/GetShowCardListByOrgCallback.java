/*
 * Unpacks a by-org show-card response through CardServiceClient into a new CardATO list and a new
 * Result, then hands the return code, the list and the result to the subclass's process method.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.Result;

import java.util.ArrayList;

public abstract class GetShowCardListByOrgCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        ArrayList<CardATO> cardList = new ArrayList<CardATO>();
        Result result = new Result();
        process(CardServiceClient.__unpackGetShowCardListByOrg(node, cardList, result), cardList, result);
    }

    abstract protected void process(int retCode, ArrayList<CardATO> cardList, Result result);
}
