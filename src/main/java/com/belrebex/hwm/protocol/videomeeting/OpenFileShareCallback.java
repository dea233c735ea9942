/*
 * Converts the response to the open-file-share request into a file share result object and a
 * status code. VideoMeetingClient fills the result, and the subclass receives it through process.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.hwm.protocol.videomeetingstruct.VideoFileShareResult;

public abstract class OpenFileShareCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        // A new result object is created per response and filled in place by the unpacker. No
        // state carries over between calls.
        VideoFileShareResult _return = new VideoFileShareResult();
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackOpenFileShare(resNode, _return, err);
        // err is read after unpacking, and ret is forwarded unchecked, so the subclass sees both
        // whatever the outcome.
        this.process(ret, _return, err.get());
    }

    protected abstract void process(int ret, VideoFileShareResult _return, String err);

}
