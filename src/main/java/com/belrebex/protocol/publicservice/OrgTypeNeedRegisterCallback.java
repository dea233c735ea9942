/*
 * Base for org-type-need-register callbacks: __process decodes the response into a code and a flag
 * and passes both to process.
 */
package com.belrebex.protocol.publicservice;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class OrgTypeNeedRegisterCallback implements AaceCallback {
	@Override
	public void __process(ResponseNode rn) {
		MutableBoolean out = new MutableBoolean();
		// Java evaluates arguments left to right, so unpacking fills out before out.get() reads
		// it.
		this.process(
			PublicServiceClient.__unpackOrgTypeNeedRegister(rn,out)
			,out.get()
			);
	}

	protected abstract void process(int code,boolean needRegister);

}
