/*
 * Handles the save-extra-info response by passing only the status code from
 * EntSrvClient.__unpackSaveOrgExtra to the subclass's process.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 保存企业extra信息 回调.
 */
public abstract class SaveOrgExtraCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {

		// No holder object is unpacked here; the int is the whole outcome.
		int _result = EntSrvClient.__unpackSaveOrgExtra(_ansp);
		process(_result);
	}

	/**
	 * callback接口定义.
	 * 
	 */
	protected abstract void process(int result);
}
