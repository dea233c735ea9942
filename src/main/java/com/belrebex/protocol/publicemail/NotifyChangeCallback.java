/*
 * Async handler for notifyChange. __process decodes the response with
 * PublicEmailBackSrvClient.__unpackNotifyChange and passes only the return code to the subclass's
 * process.
 */
package com.belrebex.protocol.publicemail;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class NotifyChangeCallback implements AaceCallback
{
    public void __process(ResponseNode response)
    {
        int ret = PublicEmailBackSrvClient.__unpackNotifyChange(response);
        process(ret);
    }

    protected abstract void process(int retcode);
}
