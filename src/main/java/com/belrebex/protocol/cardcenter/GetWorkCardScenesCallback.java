/*
 * Unpacks a work-card scenes response through CardCenterServiceClient into a new CardATO list,
 * then passes the return code and that list to the subclass's process method.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetWorkCardScenesCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        ArrayList<CardATO> cardList = new ArrayList<CardATO>();
        process(CardCenterServiceClient.__unpackGetWorkCardScenes(node, cardList), cardList);
    }

    abstract protected void process(int retCode, ArrayList<CardATO> cardList);
}
