/*
 * Base for asynchronous getUserAllLabels replies. __process creates two fresh lists and a status
 * holder, decodes the reply with UserLabelSrvClient.__unpackGetUserAllLabels, and passes
 * everything to process. When ret is nonzero, either list may be partial and status may still hold
 * a new MutableInteger's starting value.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.protocol.userlabelstruct.Label;

import java.util.ArrayList;

public abstract class GetUserAllLabelsCallback implements AaceCallback {

	public void __process(ResponseNode response) {
		ArrayList<Label> labels = new ArrayList<Label>();
		ArrayList<Label> others = new ArrayList<Label>();
		MutableInteger status = new MutableInteger();
		int ret = UserLabelSrvClient.__unpackGetUserAllLabels(response, labels, others, status);
		process(ret, labels, others, status.get());
	}

	protected abstract void process(int ret, ArrayList<Label> labels, ArrayList<Label> others, int status);
}
