/*
 * Handles the save-logo response. EntSrvClient.__unpackSaveOrgLogo fills an EntAdminResult, and
 * the subclass's process receives the status code and that result.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 保存logo地址 回调.
 */
public abstract class SaveOrgLogoCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {

		EntAdminResult entAdminResult = new EntAdminResult();

		// The holder is created fresh for each response and is filled by the unpack call before
		// process runs.
		int _result = EntSrvClient.__unpackSaveOrgLogo(_ansp, entAdminResult);
		process(_result, entAdminResult);
	}

	/**
	 * callback接口定义.
	 * 
	 *
	 * @param entAdminResult
	 *            返回结果
	 */
	protected abstract void process(int result, EntAdminResult entAdminResult);
}
