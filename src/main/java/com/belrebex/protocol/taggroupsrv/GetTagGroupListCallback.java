/*
 * __process creates an empty ArrayList, lets TagGroupSrvClient.__unpackGetTagGroupList fill it
 * from the response, and hands the code and the list to process. The list is never null, though it
 * may be empty.
 */
package com.belrebex.protocol.taggroupsrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

import java.util.ArrayList;

/**
 * 获取分组列表
 *
 */
public abstract class GetTagGroupListCallback implements AaceCallback
{
	
	@Override
	public void __process(ResponseNode rspNode)
  {
		ArrayList<TagGroupDetail> tagGroupDetails = new ArrayList<TagGroupDetail>();
		int retcode = TagGroupSrvClient.__unpackGetTagGroupList(rspNode, tagGroupDetails);
		process(retcode, tagGroupDetails);
  }
	
  /**
   * error_and_result_handle
   *
   * @param retcode 协议调用结果 
   */
	protected abstract void process(int retcode, ArrayList<TagGroupDetail> tagGroupDetails);
}
