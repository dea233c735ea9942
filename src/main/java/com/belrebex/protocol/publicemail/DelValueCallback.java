/*
 * Async handler for delValue. __process decodes the response with
 * PublicEmailBackSrvClient.__unpackDelValue and passes only the resulting return code to the
 * subclass's process.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelValueCallback implements AaceCallback
{
    public void __process(ResponseNode response)
    {
        int ret = PublicEmailBackSrvClient.__unpackDelValue(response);
        process(ret);
    }

    protected abstract void process(int retcode);
}
