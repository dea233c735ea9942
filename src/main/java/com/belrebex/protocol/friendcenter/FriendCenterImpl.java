/*
 * Overrides notifyModify with an empty body, so calls do nothing.
 */
package com.belrebex.protocol.friendcenter;

public class FriendCenterImpl extends FriendCenterInterface {

    @Override
    public void notifyModify(int type_, String modifyId) {
    }
}
