/*
 * Unpacks a response node into a status code, one PersonalSetting and a long, and passes them to
 * the subclass's process method.
 */
package com.belrebex.protocol.userstoragecenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class GetPersonalSettingCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		// Starts with the flag false; the unpack call gets this object and the subclass receives
		// the same instance afterwards.
		PersonalSetting ps = new PersonalSetting();
		MutableLong ordinal = new MutableLong();
		process(UserStorageCenterClient.__unpackGetPersonalSetting(node, ps, ordinal),
			ps,
			ordinal.get());
	}

	protected abstract void process(int ret, PersonalSetting ps, long ordinal);

}
