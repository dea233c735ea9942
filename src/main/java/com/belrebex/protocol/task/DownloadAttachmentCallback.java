/*
 * Unpacks the response through TaskClient into a MutableByteArray holder, then passes the int
 * result and the byte array read from that holder to process, so the subclass receives both.
 */
package com.belrebex.protocol.task;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableByteArray;

public abstract class DownloadAttachmentCallback implements AaceCallback
{
    public void __process(ResponseNode _os_)
    {
        MutableByteArray content = new MutableByteArray();
        int ret = TaskClient.__unpackDownloadAttachment(_os_, content);
        process(ret, content.get());
    }

    protected abstract void process(int __result, byte[] content);
}
