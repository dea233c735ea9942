/*
 * Handles the reply to a get-friend-data request. __process creates an empty friend list, an empty
 * unfriend list and holders for a delete time and a more-data flag, and passes them with the
 * response to FriendCenterClient.__unpackGetFriendData. It then forwards that method's return code
 * and the holders' contents to the subclass's process.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class GetFriendDataCallback implements AaceCallback {    
    
    public void __process(ResponseNode responseNode) {
        
        
        ArrayList<FriendInfo> allFriend_ = new ArrayList<FriendInfo>();
        ArrayList<UnfiendInfo> unfiendIds_ = new ArrayList<UnfiendInfo>();
        MutableLong deleteTime_ = new MutableLong();
        MutableBoolean isMore_ = new MutableBoolean();
        
        int ret = FriendCenterClient.__unpackGetFriendData(responseNode, allFriend_, unfiendIds_, deleteTime_, isMore_);
        // process runs whatever ret is, so it receives the lists and holders in whatever state the
        // unpack call left them.
        process( ret, allFriend_, unfiendIds_, deleteTime_.get(), isMore_.get() );
    }
    
    
        //获取好友
    protected abstract void process( int ret, ArrayList<FriendInfo> allFriend, ArrayList<UnfiendInfo> unfiendIds, long deleteTime, boolean isMore );
  
}
