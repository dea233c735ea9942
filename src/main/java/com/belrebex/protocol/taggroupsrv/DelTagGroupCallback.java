/*
 * Handles a response that yields only a result code: __process takes it from
 * TagGroupSrvClient.__unpackDelTagGroup and passes it straight to process.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 删除分组
 *
 */
public abstract class DelTagGroupCallback implements AaceCallback
{
	
	@Override
	public void __process(ResponseNode rspNode)
  {
		int retcode = TagGroupSrvClient.__unpackDelTagGroup(rspNode);
		process(retcode);
  }
	
  /**
   * error_and_result_handle
   *
   * @param retcode 协议调用结果 
   */
	protected abstract void process(int retcode);
}
