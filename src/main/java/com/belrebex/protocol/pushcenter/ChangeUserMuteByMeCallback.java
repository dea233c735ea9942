/*
 * Turns a response for the change-mute call into one int, unpacked by IosTokenClient, and passes
 * it to the subclass's process method.
 */
package com.belrebex.protocol.pushcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ChangeUserMuteByMeCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		final int ret = IosTokenClient.__unpackChangeUserMuteByMe(responseNode);
		process(ret);
	}

	protected abstract void process(final int ret);


}
