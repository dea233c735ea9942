/*
 * Handles the organisation extra-info response. __process creates an OrgExtraData, lets
 * EntSrvClient.__unpackGetOrgExtra fill it, and passes the status code and the data to the
 * subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 获取extra信息 回调.
 */
public abstract class GetOrgExtraCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {
		OrgExtraData orgExtraData = new OrgExtraData();
		// This unpack call takes no EntAdminResult, so the int status is the only outcome signal
		// that process receives.
		int result = EntSrvClient.__unpackGetOrgExtra(_ansp, orgExtraData);
		process(result, orgExtraData);
	}

	/**
	 * callback接口定义.
	 * 
	 * @param orgExtraData
	 *            企业扩展信息
	 */
	protected abstract void process(int result, OrgExtraData orgExtraData);
}
