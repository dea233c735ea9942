/*
 * Response handler for AddNewUser: it decodes the response node through IMLoginClient and hands
 * the int result and error text to a subclass.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class AddNewUserCallback implements AaceCallback
{
	@Override
	public void __process(ResponseNode responseNode) {
	    MutableString err = new MutableString();

	    // Java evaluates arguments left to right, so the unpack call fills err before err.get()
	    // reads it.
	    process(IMLoginClient.__unpackAddNewUser(responseNode, err), err.get());
	}

	protected abstract void process(
	                int retBuf,
	                String err);

};// class AddNewUserCallback
