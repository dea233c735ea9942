/*
 * Async reply handler: __process creates an empty WebAppShortcutATO list, passes it with the node
 * to WebShortcutServiceClient.__unpackGetAllWebShortcutByUid, then hands process the returned int
 * and that list.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class GetAllWebShortcutByUidCallback implements AaceCallback
{
	protected abstract void process(int int_return,
			ArrayList<WebAppShortcutATO> return_list);

	public void __process(ResponseNode __rn)
	{
		ArrayList<WebAppShortcutATO> __return_list = new ArrayList<WebAppShortcutATO>();
		process(WebShortcutServiceClient.__unpackGetAllWebShortcutByUid(__rn,__return_list), __return_list);
	}
}
