/*
 * Handles the response to fetching a shared edit file. Unlike most callbacks here, it has no
 * message holder: the unpacker fills a file id and a content string, and process receives them
 * with the return code.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

abstract public class GetEditShareFileCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        MutableString fileId = new MutableString();
        MutableString content = new MutableString();
        process(VideoMeetingClient.__unpackGetEditShareFile(msg, fileId, content),
                fileId.get(), content.get());
    }
    protected abstract void process(int retcode, String fileId, String content);
}
