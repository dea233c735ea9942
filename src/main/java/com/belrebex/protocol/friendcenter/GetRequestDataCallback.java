/*
 * Handles the reply to a get-request-data request. __process creates an empty request list, an
 * empty list of deleted source uids and holders for a delete time and a more-data flag, and passes
 * them with the response to FriendCenterClient.__unpackGetRequestData. It then forwards the return
 * code and the holders' contents to the subclass's process.
 */
package com.belrebex.protocol.friendcenter;

import com.belrebex.base.component.aace.callback.AaceCallback;
import com.belrebex.base.component.aace.model.ResponseNode;
import com.belrebex.base.component.aace.wrapper.MutableBoolean;
import com.belrebex.base.component.aace.wrapper.MutableLong;

import java.util.ArrayList;

public abstract class GetRequestDataCallback implements AaceCallback {    
    
    public void __process(ResponseNode responseNode) {
        
        
        ArrayList<FriendRequestInfo> requests_ = new ArrayList<FriendRequestInfo>();
        ArrayList<String> deletedSourceUid_ = new ArrayList<String>();
        MutableLong deleteTime_ = new MutableLong();
        MutableBoolean isMore_ = new MutableBoolean();
        
        int ret = FriendCenterClient.__unpackGetRequestData(responseNode, requests_, deletedSourceUid_, deleteTime_, isMore_);
        // Called for every ret value, so the lists and holders arrive exactly as the unpack call
        // left them.
        process( ret, requests_, deletedSourceUid_, deleteTime_.get(), isMore_.get() );
    }
    
    
        //获取好友请求数据
    protected abstract void process( int ret, ArrayList<FriendRequestInfo> requests, ArrayList<String> deletedSourceUid, long deleteTime, boolean isMore );
  
}
