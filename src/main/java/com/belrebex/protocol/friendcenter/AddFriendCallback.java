/*
 * Turns a raw response node into a result code through FriendCenterClient's unpacker, then passes
 * that code alone to the subclass's process.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;

public abstract class AddFriendCallback implements AaceCallback {
    @Override
    public void __process(ResponseNode node) {
        int ret = FriendCenterClient.__unpackAddFriend(node);
        process(ret);
    }

    protected abstract void process(int ret);
}
