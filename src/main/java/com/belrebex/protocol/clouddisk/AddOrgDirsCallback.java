/*
 * Hands a new empty list to CloudDiskClient.__unpackAddOrgDirs, then gives the subclass the
 * returned code along with that same list object as msgs.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

public abstract class AddOrgDirsCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		ArrayList<String> _msgs = new ArrayList<String>();
		process(CloudDiskClient.__unpackAddOrgDirs(node, _msgs), _msgs);
	}

	protected abstract void process(int code, ArrayList<String> msgs);
}
