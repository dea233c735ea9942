/*
 * Adapts a raw response node for subclasses: FriendCenterClient's unpacker writes a uid into a
 * MutableLong and returns a result code, and both are handed to process.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class AcceptFriendCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode node) {
        MutableLong uid = new MutableLong();
        int ret = FriendCenterClient.__unpackAcceptFriend(node, uid);
        process(ret, uid.get());
    }

    protected abstract void process(int ret, long uid);
}
