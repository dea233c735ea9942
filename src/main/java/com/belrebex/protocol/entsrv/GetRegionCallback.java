/*
 * Handles the region response for an organisation. EntSrvClient.__unpackGetRegion writes into a
 * MutableString, and the subclass's process receives the status code and the plain String.
 */
package com.belrebex.protocol.entsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

/**
 * 获取企业/组织所属地区 回调.
 */
public abstract class GetRegionCallback implements AaceCallback {

	public void __process(ResponseNode _ansp) {
		MutableString region = new MutableString();
		int _result = EntSrvClient.__unpackGetRegion(_ansp, region);
		// The String is read with get() after unpacking, so process sees whatever value the unpack
		// call stored in the holder.
		process(_result, region.get());
	}

	/**
	 * callback接口定义.
	 * 
	 * @param region
	 *            地区
	 */
	protected abstract void process(int result, String region);
}
