/*
 * An AaceCallback whose __process decodes the response with IMLoginClient.__unpackModifyName and
 * passes the returned int to the subclass's process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class ModifyNameCallback implements AaceCallback
{

	@Override
  public void __process(ResponseNode __response) 
  {
		int ret = IMLoginClient.__unpackModifyName(__response);
		process(ret);
  }
  
  protected abstract void process(int ret);
}
