/*
 * Async reply handler: __process creates an empty ShortCutVo list, passes it with the node to
 * CardCenterServiceClient.__unpackGetAllAppsEdit, then hands process the returned int and that
 * list.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.ShortCutVo;

import java.util.ArrayList;

public abstract class GetAllAppsEditCallback implements AaceCallback
{
	protected abstract void process(int int_return,
			ArrayList<ShortCutVo> return_list);

	public void __process(ResponseNode __rn)
	{
		ArrayList<ShortCutVo> __return_list = new ArrayList<ShortCutVo>();
		process(CardCenterServiceClient.__unpackGetAllAppsEdit(__rn,__return_list), __return_list);
	}
}
