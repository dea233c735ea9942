/*
 * Turns a raw asynchronous reply into typed results. __process decodes the reply into fresh
 * LoginStruct and LoginResponseHuaWeiPrivate objects through __unpackLogin and hands them with the
 * code to the subclass's process, which gets them even when the code is non-zero.
 */
package com.belrebex.protocol.huaweiprivatelogin;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.protocol.imlogin.LoginStruct;

public abstract class LoginCallback implements AaceCallback{
    public void __process(ResponseNode response) {
        LoginStruct loginStruct = new LoginStruct();
        LoginResponseHuaWeiPrivate loginResponse = new LoginResponseHuaWeiPrivate();
        int retcode = HuaWeiPrivateLoginClient.__unpackLogin(response,loginStruct,loginResponse);
        process(retcode,loginStruct,loginResponse);
    }

    protected abstract void process(int retcode,LoginStruct loginStruct,LoginResponseHuaWeiPrivate loginResponse);
}
