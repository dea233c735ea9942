/*
 * __process forwards the int returned by TagGroupSrvClient.__unpackModTagGroup unchanged to the
 * subclass's process. Nothing else is decoded from the response.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 修改分组信息
 *
 */
public abstract class ModTagGroupCallback implements AaceCallback
{
	
	@Override
	public void __process(ResponseNode rspNode)
  {
		int retcode = TagGroupSrvClient.__unpackModTagGroup(rspNode);
		process(retcode);
  }
	
  /**
   * error_and_result_handle
   *
   * @param retcode 协议调用结果 
   */
	protected abstract void process(int retcode);
}
