/*
 * Unpacks a work-card list response through CardCenterServiceClient into a new Result and CardATO
 * list, then hands the return code, the result and the list to the subclass's process method.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.Result;

import java.util.ArrayList;

public abstract class GetWorkCardListCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        Result result = new Result();
        ArrayList<CardATO> cardList = new ArrayList<CardATO>();
        process(CardCenterServiceClient.__unpackGetWorkCardList(node, result, cardList), result, cardList);
    }

    abstract protected void process(int retCode, Result result, ArrayList<CardATO> cardList);
}
