/*
 * Hands a new empty list of group infos to CloudDiskClient.__unpackGetOrgAllShareData, then passes
 * the returned code and that same list object to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupInfo;

import java.util.ArrayList;

public abstract class GetOrgAllShareDataCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		ArrayList<CloudDiskOrgShareGroupInfo> _infos = new ArrayList<CloudDiskOrgShareGroupInfo>();
		process(CloudDiskClient.__unpackGetOrgAllShareData(node, _infos), _infos);
	}

	protected abstract void process(int code, ArrayList<CloudDiskOrgShareGroupInfo> infos);
}
