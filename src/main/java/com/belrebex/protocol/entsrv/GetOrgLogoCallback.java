/*
 * Handles the response that lists logos of subordinate organisations.
 * EntSrvClient.__unpackGetOrgLogo fills an EntAdminResult and a map from org id to logo address,
 * and both reach the subclass's process together with the status code.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.TreeMap;

/**
 * 获取下属企业/组织logo .
 */
public abstract class GetOrgLogoCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {
		EntAdminResult result = new EntAdminResult();
		// A TreeMap keyed by org id means process iterates the logos in ascending id order, for
		// example ids 7, 3, 9 come out as 3, 7, 9.
		TreeMap<Long, String> orgLogoList = new TreeMap<Long, String>();
		int _result = EntSrvClient.__unpackGetOrgLogo(_ansp, result, orgLogoList);
		process(_result, result, orgLogoList);
	}

	/**
	 * callback接口定义.
	 * 
	 * @param entResult
	 *            返回结果
	 * @param orgLogoList
	 *            orgId -> logoAddress
	 */
	protected abstract void process(int result, EntAdminResult entResult, TreeMap<Long, String> orgLogoList);
}
