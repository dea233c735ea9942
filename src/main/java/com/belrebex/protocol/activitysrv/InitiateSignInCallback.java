/*
 * Delivers the result of starting a sign-in. __process creates a MutableString holder and has
 * ActivitySrvClient unpack the result code and password into it. It then passes the plain string
 * to process.
 */
package com.belrebex.protocol.activitysrv;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class InitiateSignInCallback implements AaceCallback {

  @Override
  public void __process(ResponseNode response) {
    MutableString password = new MutableString();
    int ret = ActivitySrvClient.__unpackInitiateSignIn(response, password);
    process(ret, password.get());
  }

  protected abstract void process(int ret, String password);
}
