/*
 * An AaceCallback that creates an empty MutableString and hands it, with the response, to
 * IMLoginClient.__unpackScanTwoDimensionCode. It then gives process the returned int and, as uuid,
 * the string the holder contains afterwards.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class ScanTwoDimensionCodeCallback implements AaceCallback
{

	@Override
  public void __process(ResponseNode __response) 
  {
		MutableString uuid = new MutableString();
		int ret = IMLoginClient.__unpackScanTwoDimensionCode(__response, uuid);
		process(ret, uuid.get());
  }
  
  protected abstract void process(int ret, String uuid);
}
