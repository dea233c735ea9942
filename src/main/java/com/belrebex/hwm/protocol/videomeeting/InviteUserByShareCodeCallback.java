/*
 * Converts the response to the share-code invite request into a status code and error text, since
 * this reply carries no other payload. __process unpacks, then calls the subclass's process once.
 */
package com.belrebex.hwm.protocol.videomeeting;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class InviteUserByShareCodeCallback implements AaceCallback {

    @Override
    public void __process(ResponseNode resNode) {
        com.belrebex.base.component.aace.wrapper.MutableString err = new com.belrebex.base.component.aace.wrapper.MutableString();
        int ret = VideoMeetingClient.__unpackInviteUserByShareCode(resNode, err);
        // err is read only after unpacking so that process sees the text the unpacker stored. ret
        // is forwarded unchecked.
        this.process(ret, err.get());
    }

    protected abstract void process(int ret, String err);

}
