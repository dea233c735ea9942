/*
 * Unpacks a default-cards response through CardCenterServiceClient into a new CardATO list, then
 * passes the return code and that list on to the subclass's process method.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetDefaultCardsAdminCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        ArrayList<CardATO> cardList = new ArrayList<CardATO>();
        process(CardCenterServiceClient.__unpackGetDefaultCardsAdmin(node, cardList), cardList);
    }

    abstract protected void process(int retCode, ArrayList<CardATO> cardList);
}
