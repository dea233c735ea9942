/*
 * Turns a raw response node into a result code through FriendCenterClient's unpacker, then passes
 * that code alone to the subclass's process.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class DelRequestDataCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode node) {
        int ret = FriendCenterClient.__unpackDelRequestData(node);
        process(ret);
    }

    protected abstract void process(int ret);
}
