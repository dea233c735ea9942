/*
 * Receives friend-center modify notifications and, only for modify types 1 and 2, asks the shared
 * friend manager to reload friends; other types are ignored.
 */
package com.belrebex.qoffice.biz.friends.data.impl;

import com.belrebex.protocol.friendcenter.FriendCenterInterface;
import com.belrebex.qoffice.common.ServiceManager;

public class PushFriend extends FriendCenterInterface {

    @Override
    protected void notifyModify(int i, String s) {
        // modify types 1 and 2 change the friend list
        if (i == 2 || i == 1) {
            ServiceManager.getInstance().getFriendManager().refreshFriends();
        }
    }

}
