/*
 * An AaceCallback that creates an empty WebLoginStruct and an empty MutableString, and passes both
 * with the response to IMLoginClient.__unpackTwoDimensionCodeLogin. It then gives process the
 * returned int, the struct, and the holder's string as token.
 */
package com.belrebex.protocol.imlogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class TwoDimensionCodeLoginCallback implements AaceCallback
{

	@Override
  public void __process(ResponseNode __response) 
  {
		WebLoginStruct st = new WebLoginStruct();
		MutableString token = new MutableString();
		int ret = IMLoginClient.__unpackTwoDimensionCodeLogin(__response, st, token);
		process(ret, st, token.get());
  }
  
  protected abstract void process(int ret, WebLoginStruct st, String token);
}
