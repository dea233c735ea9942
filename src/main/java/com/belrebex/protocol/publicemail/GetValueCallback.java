/*
 * Async handler for a getValue response. __process decodes it with
 * PublicEmailClient.__unpackGetValue into a new string holder and a new boolean holder. It then
 * passes the return code and the two held values to the subclass's process.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableString;

public abstract class GetValueCallback implements AaceCallback
{
    public void __process(ResponseNode response)
    {
        MutableString out = new MutableString();
        MutableBoolean encrypt = new MutableBoolean();
        int ret = PublicEmailClient.__unpackGetValue(response, out, encrypt);
        process(ret, out.get(), encrypt.get());
    }

    protected abstract void process(int retcode, String out, boolean encrypt);
}
