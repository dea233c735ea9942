/*
 * Adapts a response to a single long result. __process lets TagGroupSrvClient.__unpackAddTagGroup
 * fill a fresh MutableLong, then passes the returned code and that long's value to the subclass's
 * process.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

/**
 * 添加分组
 *
 */
public abstract class AddTagGroupCallback implements AaceCallback
{
	
	@Override
	public void __process(ResponseNode rspNode)
  {
		MutableLong bId = new MutableLong();
		int retcode = TagGroupSrvClient.__unpackAddTagGroup(rspNode, bId);
		process(retcode, bId.get());
  }
	
  /**
   * error_and_result_handle
   *
   * @param retcode 协议调用结果 
   */
	protected abstract void process(int retcode, long bId);
}
