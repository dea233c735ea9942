/*
 * Decodes a response into a TagGroupDetail created for each call. __process hands that object to
 * TagGroupSrvClient.__unpackGetTagGroupDetail, then passes the code and the object to process,
 * which therefore never receives null.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 获取分组详情
 *
 */
public abstract class GetTagGroupDetailCallback implements AaceCallback
{
	
	@Override
	public void __process(ResponseNode rspNode)
  {
		TagGroupDetail tagGroupDetail = new TagGroupDetail();
		int retcode = TagGroupSrvClient.__unpackGetTagGroupDetail(rspNode, tagGroupDetail);
		process(retcode, tagGroupDetail);
  }
	
  /**
   * error_and_result_handle
   *
   * @param retcode 协议调用结果 
   */
	protected abstract void process(int retcode, TagGroupDetail tagGroupDetail);
}
