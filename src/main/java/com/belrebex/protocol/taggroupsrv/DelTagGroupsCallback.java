/*
 * __process reduces the response to the int returned by TagGroupSrvClient.__unpackDelTagGroups and
 * forwards it unchanged to the subclass's process.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 批量删除分组
 *
 */
public abstract class DelTagGroupsCallback implements AaceCallback
{
	
	@Override
	public void __process(ResponseNode rspNode)
  {
		int retcode = TagGroupSrvClient.__unpackDelTagGroups(rspNode);
		process(retcode);
  }
	
  /**
   * error_and_result_handle
   *
   * @param retcode 协议调用结果 
   */
	protected abstract void process(int retcode);
}
