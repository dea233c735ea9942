/*
 * Async reply handler: __process creates a new VisibleSetting, passes it with the node to
 * CardCenterServiceClient.__unpackGetAppVisibleSetting, then hands process the returned int and
 * that object.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.homepage.VisibleSetting;

public abstract class GetAppVisibleSettingCallback implements AaceCallback
{
	protected abstract void process(int _return,
			VisibleSetting visible_setting);

	public void __process(ResponseNode __rn)
	{
		VisibleSetting __visible_setting = new VisibleSetting(); 
		process(CardCenterServiceClient.__unpackGetAppVisibleSetting(__rn,__visible_setting), __visible_setting);
	}
}
