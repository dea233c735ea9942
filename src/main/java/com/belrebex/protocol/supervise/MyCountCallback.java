/*
 * Turns a myCount response into a call on subclass code. __process decodes the response node with
 * SuperviseClient.__unpackMyCount into objects it creates itself, then passes the result code, the
 * filled SuperviseMyCountVo and the message text to process.
 */
package com.belrebex.protocol.supervise;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

/**
 * 获取我的督办中各类别的数量
 *
 */
public abstract class MyCountCallback implements AaceCallback
{
	
	@Override
	public void __process(ResponseNode rspNode)
  {
		// Both outputs are created for each response, so process always gets a non-null counts
		// object. Its counters stay zero when the node already carries an error code or decoding
		// stops early.
		SuperviseMyCountVo rspdata_value = new SuperviseMyCountVo();
		MutableString errmsg_monitor = new MutableString();
		int retcode = SuperviseClient.__unpackMyCount(rspNode, rspdata_value, errmsg_monitor);
		process(retcode, rspdata_value, errmsg_monitor.get());
  }
	
  /**
   * error_and_result_handle
   *
   * @param retcode 协议调用结果 
   */
	protected abstract void process(int retcode, SuperviseMyCountVo rspdata_value, String errmsg_monitor);
}
