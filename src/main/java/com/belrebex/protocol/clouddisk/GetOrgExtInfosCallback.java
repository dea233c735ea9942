/*
 * Unpacks a response through CloudDiskClient.__unpackGetOrgExtInfos into a star_orgid long and a
 * list of CloudDiskExtInfo, then passes the code and both values to process.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;
import com.belrebex.protocol.clouddiskstruct.CloudDiskExtInfo;

import java.util.ArrayList;

public abstract class GetOrgExtInfosCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		MutableLong _star_orgid = new MutableLong();
		ArrayList<CloudDiskExtInfo> _exts = new ArrayList<CloudDiskExtInfo>();
		// The unpack call is the first argument, so it runs before _star_orgid.get() reads the
		// holder.
		process(CloudDiskClient.__unpackGetOrgExtInfos(node, _star_orgid, _exts), _star_orgid.get(), _exts);
	}

	protected abstract void process(int code, long star_orgid, ArrayList<CloudDiskExtInfo> exts);
}
