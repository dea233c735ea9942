/*
 * Handles the response to closing voice-to-text. __process unpacks the return code and a message
 * into a new MutableString, then calls process with both.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableString;

abstract public class CloseVoiceToTextCallback implements AaceCallback {
    public void __process(ResponseNode msg) {
        MutableString message = new MutableString();
        process(VideoMeetingClient.__unpackCloseVoiceToText(msg, message), message.get());
    }
    protected abstract void process(int retcode, String message);
}
