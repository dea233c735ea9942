/*
 * Turns an update-setting response into a callback: __process lets SignInSettingClient fill a
 * MutableInteger with the setting id while returning the code, then hands both values to process.
 */
package com.belrebex.protocol.signinsetting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;

public abstract class UpdateSignInSettingCallback implements AaceCallback	
{
	protected abstract void process(int int_code, int settingId_);
	
	public void __process(ResponseNode nodeData)
	{
		MutableInteger _mint_settingId_ = new MutableInteger();
		int _int_code_ = SignInSettingClient.__unpackUpdateSignInSetting(nodeData, _mint_settingId_);
		process(_int_code_, _mint_settingId_.get());
	}
}
