/*
 * An AaceCallback that creates an empty LoginStruct and hands it, with the response, to
 * IMLoginClient.__unpackNewTokenLogin. It then passes the returned int and that struct to process.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class NewTokenLoginCallback implements AaceCallback
{

	@Override
  public void __process(ResponseNode __response) 
  {
		LoginStruct st = new LoginStruct();
		int ret = IMLoginClient.__unpackNewTokenLogin(__response, st);
		process(ret, st);
  }
  
  protected abstract void process(int ret, LoginStruct st);
}
