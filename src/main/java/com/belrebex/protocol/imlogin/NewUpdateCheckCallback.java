/*
 * An AaceCallback that creates an empty UpdateStruct and hands it, with the response, to
 * IMLoginClient.__unpackNewUpdateCheck. It then passes the returned int and that same struct to
 * the subclass's process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class NewUpdateCheckCallback implements AaceCallback
{

	@Override
  public void __process(ResponseNode __response) 
  {
		UpdateStruct byteString = new UpdateStruct();
		int ret = IMLoginClient.__unpackNewUpdateCheck(__response, byteString);
		process(ret, byteString);
  }
  
  protected abstract void process(int ret, UpdateStruct byteString);
}
