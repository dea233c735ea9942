/*
 * Turns an async saveLoginOrg response into plain values: __process unpacks the result code and
 * message into new holders through BaasAccountClient, then passes them with the status to process.
 */
package com.belrebex.protocol.baasaccount;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class  SaveLoginOrgCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode responseNode) {
		MutableInteger  result = new MutableInteger();
		MutableString  errorMsg = new MutableString();
		int __status = BaasAccountClient.__unpackSaveLoginOrg(responseNode, result,errorMsg);
		// When the status is nonzero, result and errorMsg are the holders' initial values.
		process(__status,result.get(),errorMsg.get());
	}

	protected abstract void process(int __status,int result,String errorMsg);

}
