/*
 * Handles the response to saving a custom department name. EntSrvClient.__unpackSaveOrgCustom
 * fills an EntAdminResult, and the status code and result go to the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 自定义部门名称 回调
 */
public abstract class SaveOrgCustomCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {

		EntAdminResult entAdminResult = new EntAdminResult();

		// The result holder is created for this response alone and then handed to process.
		int _result = EntSrvClient.__unpackSaveOrgCustom(_ansp, entAdminResult);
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
