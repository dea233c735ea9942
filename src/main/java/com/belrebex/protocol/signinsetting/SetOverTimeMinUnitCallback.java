/*
 * Adapts the overtime minimum-unit response: __process unpacks the result code through
 * SignInSettingClient and hands it to the subclass's process method.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class SetOverTimeMinUnitCallback implements AaceCallback	
{
	protected abstract void process(int int_code);
	
	public void __process(ResponseNode nodeData)
	{
		int _int_code_ = SignInSettingClient.__unpackSetOverTimeMinUnit(nodeData);
		process(_int_code_);
	}
}
