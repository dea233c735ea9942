/*
 * Decodes an async reply into a MutableString with Sso139ServiceClient.__unpackGetSsoUrl, then
 * passes the returned code and the string that wrapper holds afterwards to the subclass's process.
 */
package com.belrebex.protocol.modem;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetSsoUrlCallback implements AaceCallback
{
    public void __process(ResponseNode response)
    {
        MutableString _return = new MutableString();
        int retcode = Sso139ServiceClient.__unpackGetSsoUrl(response, _return);
        process(retcode, _return.get());
    }

    protected abstract void process(int retcode, String _return);
}
