/*
 * Base for asynchronous getOrgUserLabels replies. __process creates fresh output holders, decodes
 * the reply with UserLabelSrvClient.__unpackGetOrgUserLabels, and gives process the return code,
 * labels and status. When ret is nonzero, labels may be partial and status may still hold a new
 * MutableInteger's starting value.
 */
package com.belrebex.protocol.userlabelsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableInteger;
import com.belrebex.protocol.userlabelstruct.ExLabel;

import java.util.ArrayList;

public abstract class GetOrgUserLabelsCallback implements AaceCallback {

	public void __process(ResponseNode response) {
		ArrayList<ExLabel> labels = new ArrayList<ExLabel>();
		MutableInteger status = new MutableInteger();
		int ret = UserLabelSrvClient.__unpackGetOrgUserLabels(response, labels, status);
		process(ret, labels, status.get());
	}

	protected abstract void process(int ret, ArrayList<ExLabel> labels, int status);
}
