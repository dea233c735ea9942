/*
 * Unpacks an org-cards response through CardServiceClient into a new HideCardATO list, then passes
 * the return code and that list on to the subclass's process method.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetOrgCardsCallback implements AaceCallback {

    public void __process(ResponseNode node) {
        ArrayList<HideCardATO> orgCards = new ArrayList<HideCardATO>();
        process(CardServiceClient.__unpackGetOrgCards(node, orgCards), orgCards);
    }

    abstract protected void process(int retCode, ArrayList<HideCardATO> orgCards);
}
