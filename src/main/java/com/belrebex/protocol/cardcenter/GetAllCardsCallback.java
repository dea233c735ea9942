/*
 * Async getAllCards reply handler: __process decodes into a new CardATO list with
 * CardServiceClient.__unpackGetAllCards and gives process the status and the list, which may be
 * partial on failure.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetAllCardsCallback implements AaceCallback
{
	protected abstract void process(int _return,
			ArrayList<CardATO> card_list);

	public void __process(ResponseNode __rn)
	{
		ArrayList<CardATO> __card_list = new ArrayList<CardATO>();
		process(CardServiceClient.__unpackGetAllCards(__rn,__card_list), __card_list);
	}
}
