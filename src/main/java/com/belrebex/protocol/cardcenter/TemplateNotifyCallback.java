/*
 * Async handler for the template-notify call: __process has CardCenterServiceClient decode the raw
 * response into an int status and passes it to the subclass's process.
 */
package com.belrebex.protocol.cardcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 返回结果
 */
public abstract class TemplateNotifyCallback implements AaceCallback
{
    @Override
    public void __process(ResponseNode rsp) 
    {
		process(CardCenterServiceClient.__unpackTemplateNotify(rsp));
    }

    /**
     * 0,成功,非0,错误码
     */
    protected abstract void process(int arg);
}
