/*
 * Delivers the result of async_apply: __process decodes the node with the same __unpackApply that
 * the blocking call uses. It then passes the return code and the isRecommend flag to process.
 */
package com.belrebex.protocol.orgadminapplycenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;

public abstract class ApplyCallback implements AaceCallback
{
	public void __process(ResponseNode node)
	{
		final MutableBoolean isRecommend = new MutableBoolean();
		int __ret = OrgAdminApplyCenterClient.__unpackApply(node, isRecommend);
		process(__ret, isRecommend.get());
	}
	protected abstract void process(int retValue, boolean isRecommend);
}
