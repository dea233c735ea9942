/*
 * Converts the response to the open-edit-share request into an edit share result object and a
 * status code. __process fills a fresh result through VideoMeetingClient, then calls the
 * subclass's process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoEditShareResult;

public abstract class OpenEditShareCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        // A new result object is filled in place for each response. It is handed on even if
        // unpacking does not populate it.
        VideoEditShareResult _return = new VideoEditShareResult();
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackOpenEditShare(resNode, _return, err);
        // ret is not checked before this call, so the subclass must check it before relying on
        // _return.
        this.process(ret, _return, err.get());
    }

    protected abstract void process(int ret, VideoEditShareResult _return, String err);

}
