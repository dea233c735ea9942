/*
 * Gives separate new user and dept lists to CloudDiskClient.__unpackGetOrgShareInfo, then passes
 * the code and both of those same list objects to process, users first and depts second.
 */
package com.belrebex.protocol.clouddisk;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupDept;
import com.belrebex.protocol.clouddiskstruct.CloudDiskOrgShareGroupUser;

import java.util.ArrayList;

public abstract class GetOrgShareInfoCallback implements AaceCallback {

	@Override
	public void __process(ResponseNode node) {
		ArrayList<CloudDiskOrgShareGroupUser> _user_infos = new ArrayList<CloudDiskOrgShareGroupUser>();
		ArrayList<CloudDiskOrgShareGroupDept> _dept_infos = new ArrayList<CloudDiskOrgShareGroupDept>();
		// Arguments are evaluated left to right, so both lists hold whatever the unpack call added
		// to them by the time process runs.
		process(CloudDiskClient.__unpackGetOrgShareInfo(node, _user_infos, _dept_infos), _user_infos, _dept_infos);
	}

	protected abstract void process(int code, ArrayList<CloudDiskOrgShareGroupUser> user_infos, ArrayList<CloudDiskOrgShareGroupDept> dept_infos);
}
