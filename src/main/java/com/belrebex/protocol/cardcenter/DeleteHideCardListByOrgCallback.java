/*
 * Async deleteHideCardListByOrg reply handler: __process decodes into a fresh Result with
 * CardServiceClient's decoder, then gives process the status and that Result.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.Result;

public abstract class DeleteHideCardListByOrgCallback implements AaceCallback
{
	protected abstract void process(int _return,
			Result out);

	public void __process(ResponseNode __rn)
	{
		Result __out = new Result(); 
		process(CardServiceClient.__unpackDeleteHideCardListByOrg(__rn,__out), __out);
	}
}
