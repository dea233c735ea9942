/*
 * Handles the response to migrating a mobile number. EntSrvClient.__unpackMigrationMobile fills an
 * EntAdminResult, and the subclass's process receives the status code and that result.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 转移手机号码回调. <br>
 */
public abstract class MigrationMobileCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {

		EntAdminResult entAdminResult = new EntAdminResult();

		// Only the status code and the result come back from this call, and no other data is
		// unpacked.
		int _result = EntSrvClient.__unpackMigrationMobile(_ansp, entAdminResult);
		process(_result, entAdminResult);
	}

	/**
	 * callback接口定义.
	 * 
	 * @param entAdminResult
	 *            返回结果
	 */
	protected abstract void process(int result, EntAdminResult entAdminResult);
}
