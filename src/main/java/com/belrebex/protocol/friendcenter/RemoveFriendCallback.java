/*
 * Turns a remove-friend reply into a call to process: FriendCenterClient.__unpackRemoveFriend
 * fills a long holder with the delete time, and its return code and that value are forwarded to
 * the subclass.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableLong;

public abstract class RemoveFriendCallback implements AaceCallback {    
    
    public void __process(ResponseNode responseNode) {
        
        
        MutableLong deleteTime_ = new MutableLong();
        
        int ret = FriendCenterClient.__unpackRemoveFriend(responseNode, deleteTime_);
        process( ret, deleteTime_.get() );
    }
    
    
        //删除好友
    protected abstract void process( int ret, long deleteTime );
  
}
